package common;

import android.view.View;

import com.rennovik.TikttoSongs.MainActivity;
import com.rennovik.TikttoSongs.R;

/**
 * Pauses the player when it plays, and starts it otherwise. Progress updates stop by themselves on
 * pause and are posted again on start.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PlayClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.player.isPlaying()) {
            activity.player.pause();
            activity.playButton.setImageResource(R.drawable.ic_play);
        } else {
            activity.player.start();
            activity.playButton.setImageResource(R.drawable.ic_pause);
            activity.handler.post(activity.progressUpdater);
        }
    }
}
