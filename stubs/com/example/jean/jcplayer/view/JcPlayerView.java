package com.example.jean.jcplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.example.jean.jcplayer.a.a.g;
import com.example.jean.jcplayer.b.a_2;

import java.util.ArrayList;

/**
 * Stand-in for the media player library's view (no registry here serves the library): it holds a
 * playlist, plays one song at a time from res/raw with android.media.MediaPlayer and shows the
 * title of the current one.
 */
public class JcPlayerView extends TextView {

    private ArrayList<a_2> playlist = new ArrayList<>();
    private g listener;
    private a_2 currentAudio;
    private MediaPlayer player;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(24);
    }

    public void a(ArrayList<a_2> audios, g playerListener) {
        playlist = audios;
        listener = playerListener;
        for (int i = 0; i < audios.size(); i++) {
            audios.get(i).setPosition(i);
        }
    }

    public ArrayList<a_2> getMyPlaylist() {
        return playlist;
    }

    public a_2 getCurrentAudio() {
        return currentAudio;
    }

    /** Plays the song from res/raw and makes it the current one; a failure goes to the listener. */
    public void a(a_2 audio) {
        e();
        currentAudio = audio;
        setText(audio.b());
        try {
            player = MediaPlayer.create(getContext(), audio.getRawId());
            if (player != null) {
                player.start();
                return;
            }
        } catch (RuntimeException failure) {
            e();
        }
        listener.a(new IllegalStateException("Cannot play " + audio.b()));
    }

    /** Stops and releases the player. */
    public void e() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
