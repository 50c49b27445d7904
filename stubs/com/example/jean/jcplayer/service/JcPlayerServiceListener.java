package com.example.jean.jcplayer.service;

import com.example.jean.jcplayer.general.JcStatus;

/**
 * Stand-in for the media player library's status listener (no registry here serves the library).
 */
public interface JcPlayerServiceListener {

    void a(JcStatus status);

    void b(JcStatus status);

    void c(JcStatus status);

    void d(JcStatus status);

    void e(JcStatus status);
}
