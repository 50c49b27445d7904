package com.example.jean.jcplayer.service;

/**
 * Stand-in for the media player library's status listener (no registry here serves the library).
 */
public interface a_2 {

    void a(com.example.jean.jcplayer.a.a_2 status);

    void b(com.example.jean.jcplayer.a.a_2 status);

    void c(com.example.jean.jcplayer.a.a_2 status);

    void d(com.example.jean.jcplayer.a.a_2 status);

    void e(com.example.jean.jcplayer.a.a_2 status);
}
