package com.example.jean.jcplayer.model;

/**
 * Stand-in for the media player library's song entry (no registry here serves the library): a
 * title, a res/raw id and the position in the playlist that holds it.
 */
public class JcAudio {

    private final String title;
    private final int rawId;
    private int position;

    private JcAudio(String title, int rawId) {
        this.title = title;
        this.rawId = rawId;
    }

    public static JcAudio createFromRaw(String title, int rawId) {
        return new JcAudio(title, rawId);
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public int getRawId() {
        return rawId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
