package common;

/**
 * One bundled song: the title that the list and the title lines show, and the number it is given.
 */
public final class Song {
    public final String title;
    public final int number;

    public Song(String title, int number) {
        this.title = title;
        this.number = number;
    }
}
