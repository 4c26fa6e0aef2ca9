/*
 * Checks MainActivity's player controls under Robolectric, with every song 200 s long: play and
 * pause, progress updates, seeking, next and previous with wrap-around, repeat and shuffle, song
 * end, time formatting and teardown. Tests click buttons by id and advance the main looper's clock
 * with idle, which runs the posted progressUpdater and lets the shadow player move on. Assertions
 * then read the activity's public fields and views.
 */
package com.rennovik.TikttoSongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void launch() {
        // Every song lasts 200 s.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(200_000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A song counts as playing only when the index, the chosen file, the player state and both
     * title lines all agree.
     */
    void assertPlays(int index) {
        assertEquals(index, activity.currentIndex);
        assertEquals(activity.songFiles[index], activity.currentFile);
        assertTrue(activity.player.isPlaying());
        assertEquals(activity.songs.get(index).title, text(R.id.first));
        assertEquals(activity.songs.get(index).title, text(R.id.second));
    }

    int shownIcon() {
        // The drawable resource the play button's image was created from, which shows which icon
        // is set.
        return shadowOf(activity.playButton.getDrawable()).getCreatedFromResId();
    }

    void assertTint(int color, int id) {
        // The button must be tinted with the given color in SRC_ATOP mode.
        assertEquals(new PorterDuffColorFilter(activity.getResources().getColor(color),
                PorterDuff.Mode.SRC_ATOP), ((ImageButton) activity.findViewById(id)).getColorFilter());
    }

    @Test
    public void playButtonStartsAndPauses() {
        click(R.id.btn_play);
        assertTrue(activity.player.isPlaying());
        assertEquals(R.drawable.ic_pause, shownIcon());
        click(R.id.btn_play);
        assertFalse(activity.player.isPlaying());
        assertEquals(R.drawable.ic_play, shownIcon());
        click(R.id.btn_play);
        // 1100 ms of play is 1 whole second, shown as 0:01.
        idle(1100);
        assertEquals("0:01", text(R.id.tv_song_current_duration));
    }

    @Test
    public void progressFollowsPlaybackAndStopsOnPause() {
        click(R.id.btn_play);
        idle(50_100);
        assertEquals("0:50", text(R.id.tv_song_current_duration));
        assertEquals("3:20", text(R.id.total_duration));
        // 50 100 of 200 000 ms gives 50 100 times 10 000 / 200 000 = 2505, within 10 of 2500.
        assertEquals(2500, activity.seekBar.getProgress(), 10);
        click(R.id.btn_play);
        idle(200);
        // Once paused, the updater does not post itself again, so none waits on the handler.
        assertFalse(activity.handler.hasCallbacks(activity.progressUpdater));
    }

    @Test
    public void seekMovesPlaybackToTheBarsShare() {
        click(R.id.btn_play);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(activity.seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(activity.seekBar);
        activity.seekBar.setProgress(7500);
        idle(1000);
        // no update pulls the bar back while it is dragged
        assertEquals(7500, activity.seekBar.getProgress());
        listener.onStopTrackingTouch(activity.seekBar);
        // Runs the updater posted on release, so the time label catches up.
        idle(0);
        // 7500 of 10 000 is three quarters of 200 000 ms, which is 150 000 ms, shown as 2:30.
        assertEquals(150_000, activity.player.getCurrentPosition(), 100);
        assertEquals("2:30", text(R.id.tv_song_current_duration));
    }

    @Test
    public void nextAndPreviousPlayTheSongAtTheirIndex() {
        click(R.id.btn_next);
        assertPlays(1);
        // From index 1, next goes to 2 and previous goes back to 1.
        click(R.id.btn_next);
        click(R.id.btn_prev);
        assertPlays(1);
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() {
        // Previous from index 0 wraps to the last of the 77 songs, and next from 76 wraps to 0.
        click(R.id.btn_prev);
        assertPlays(76);
        click(R.id.btn_next);
        assertPlays(0);
    }

    @Test
    public void repeatKeepsTheIndexAndShuffleStaysInTheList() {
        click(R.id.btn_next);
        click(R.id.btn_repeat);
        // With repeat on, next and previous both stay at index 1.
        click(R.id.btn_next);
        click(R.id.btn_prev);
        assertPlays(1);
        click(R.id.btn_shuffle);
        // Shuffle turns repeat off, and each random pick must stay within indices 0 to 76.
        for (int i = 0; i < 50; i++) {
            click(R.id.btn_next);
            assertTrue(activity.currentIndex >= 0 && activity.currentIndex < 77);
        }
    }

    @Test
    public void shuffleAndRepeatAreExclusiveWithTintsInStep() {
        click(R.id.btn_shuffle);
        assertTrue(activity.shuffleEnabled);
        // Yellow marks a mode as on and dark orange as off, and turning either mode on turns the
        // other off.
        assertTint(R.color.colorYellow, R.id.btn_shuffle);
        click(R.id.btn_repeat);
        assertTrue(activity.repeatEnabled);
        assertFalse(activity.shuffleEnabled);
        assertTint(R.color.colorYellow, R.id.btn_repeat);
        assertTint(R.color.colorDarkOrange, R.id.btn_shuffle);
        click(R.id.btn_shuffle);
        assertFalse(activity.repeatEnabled);
        assertTint(R.color.colorDarkOrange, R.id.btn_repeat);
        click(R.id.btn_shuffle);
        assertFalse(activity.shuffleEnabled);
        assertTint(R.color.colorDarkOrange, R.id.btn_shuffle);
    }

    @Test
    public void songEndPlaysTheNextWithoutCountingAsAControlClick() {
        click(R.id.btn_play);
        // Playing past the 200 s end fires completion, which moves to index 1 without touching
        // either counter.
        idle(200_100);
        assertPlays(1);
        assertEquals(0, activity.clickCounter);
        assertEquals(0, activity.adCounter);
    }

    @Test
    public void timeTakesHoursFromOneHourUp() {
        // 3 599 999 ms truncates to 3599 s, which is below an hour, so no hours field appears.
        assertEquals("59:59", activity.timeFormatter.format(3_599_999));
        assertEquals("1:00:00", activity.timeFormatter.format(3_600_000));
    }

    @Test
    public void leavingStopsUpdatesAndReleasesThePlayer() {
        click(R.id.btn_play);
        controller.pause().stop().destroy();
        // Teardown leaves no updater queued and the player in END, the state MediaPlayer enters
        // once released.
        assertFalse(activity.handler.hasCallbacks(activity.progressUpdater));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.player).getState());
    }
}
