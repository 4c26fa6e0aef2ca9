/*
 * Launches MainActivity with every source 185 000 ms long and checks the start state. Both title
 * lines show the first song, the slide has moved them after 3750 ms, the list holds the 77 titles,
 * and the time labels are formatted.
 */
package com.rennovik.TikttoSongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void startShowsFirstSongListAndPreparedFile() {
        // 185 000 ms is 185 s, which is 3 min 5 s, so the total label should read 3:05.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(185_000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TextView first = activity.findViewById(R.id.first);
        TextView second = activity.findViewById(R.id.second);
        assertEquals("ربما.", first.getText().toString());
        assertEquals("ربما.", second.getText().toString());
        // The slide has moved the first line right, with the second one width to its left.
        ShadowLooper.idleMainLooper(3750, TimeUnit.MILLISECONDS);
        assertTrue(first.getTranslationX() > 0);
        // The second line trails the first by exactly the first line's width, within 0.01 px.
        assertEquals(first.getTranslationX() - first.getWidth(), second.getTranslationX(), 0.01f);

        RecyclerView list = activity.findViewById(R.id.news_rv);
        SongAdapter adapter = (SongAdapter) list.getAdapter();
        // The 77 songs span indices 0 to 76, and the two ends are checked below.
        assertEquals(77, adapter.getItemCount());
        assertEquals("ربما.", adapter.songs.get(0).title);
        assertEquals(" قلبي.", adapter.songs.get(76).title);

        assertEquals("3:05", activity.totalDurationView.getText().toString());
        assertEquals("0:00", activity.currentDurationView.getText().toString());
    }
}
