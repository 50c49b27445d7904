package com.example.jean.jcplayer.a.a;

/**
 * Stand-in for the media player library's player listener (no registry here serves the library).
 * The player reports a song that cannot be played through a(Throwable).
 */
public interface g {

    void a(Throwable e);

    void k();
}
