package common;

import android.media.MediaPlayer;

import com.rennovik.TikttoSongs.MainActivity;

/**
 * When a song ends, plays the next one by the next button's rules. It is no control click, so it
 * does not count toward the interstitial cadence.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MainActivity activity;

    public PlaybackCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        activity.playNext();
    }
}
