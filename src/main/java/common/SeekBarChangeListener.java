package common;

import android.widget.SeekBar;

import com.rennovik.TikttoSongs.MainActivity;

/**
 * Progress updates stop while the user drags the bar. On release the player moves to the same
 * share of the song as the bar's 0..10000 progress, and the updater redraws the times.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public SeekBarChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        activity.handler.removeCallbacks(activity.progressUpdater);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        activity.handler.removeCallbacks(activity.progressUpdater);
        int position = (int) ((long) activity.player.getDuration() * seekBar.getProgress() / 10000);
        activity.player.seekTo(position);
        activity.handler.post(activity.progressUpdater);
    }
}
