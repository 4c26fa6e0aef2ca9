package common;

import java.util.List;

public final class SongCatalog {
    /**
     * Adds the song with this title and number at the end of the list.
     */
    public static void add(String title, int number, List<Song> songs) {
        songs.add(new Song(title, number));
    }
}
