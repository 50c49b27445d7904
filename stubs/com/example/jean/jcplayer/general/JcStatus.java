package com.example.jean.jcplayer.general;

/**
 * Stand-in for the media player library's playback status, which its listener callbacks carry
 * (no registry here serves the library).
 */
public class JcStatus {
}
