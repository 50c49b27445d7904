package com.example.jean.jcplayer;

/**
 * Stand-in for the media player library's player listener (no registry here serves the library).
 * The player reports a song that cannot be played through onJcpError.
 */
public interface JcPlayerManagerListener {

    void onJcpError(Throwable e);

    void k();
}
