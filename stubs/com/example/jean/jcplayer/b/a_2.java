package com.example.jean.jcplayer.b;

/**
 * Stand-in for the media player library's song entry (no registry here serves the library): a
 * title, a res/raw id and the position in the playlist that holds it.
 */
public class a_2 {

    private final String title;
    private final int rawId;
    private int position;

    private a_2(String title, int rawId) {
        this.title = title;
        this.rawId = rawId;
    }

    public static a_2 a(String title, int rawId) {
        return new a_2(title, rawId);
    }

    public String b() {
        return title;
    }

    public int c() {
        return position;
    }

    public int getRawId() {
        return rawId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
