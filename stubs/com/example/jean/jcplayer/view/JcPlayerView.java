package com.example.jean.jcplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.model.JcAudio;

import java.util.ArrayList;

/**
 * Stand-in for the media player library's view (no registry here serves the library): it holds a
 * playlist, plays one song at a time from res/raw with android.media.MediaPlayer and shows the
 * title of the current one.
 */
public class JcPlayerView extends TextView {

    private ArrayList<JcAudio> playlist = new ArrayList<>();
    private JcPlayerManagerListener listener;
    private JcAudio currentAudio;
    private MediaPlayer player;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(24);
    }

    public void initPlaylist(ArrayList<JcAudio> audios, JcPlayerManagerListener playerListener) {
        playlist = audios;
        listener = playerListener;
        for (int i = 0; i < audios.size(); i++) {
            audios.get(i).setPosition(i);
        }
    }

    public ArrayList<JcAudio> getMyPlaylist() {
        return playlist;
    }

    public JcAudio getCurrentAudio() {
        return currentAudio;
    }

    /** Plays the song from res/raw and makes it the current one; a failure goes to the listener. */
    public void playAudio(JcAudio audio) {
        kill();
        currentAudio = audio;
        setText(audio.getTitle());
        try {
            player = MediaPlayer.create(getContext(), audio.getRawId());
            if (player != null) {
                player.start();
                return;
            }
        } catch (RuntimeException failure) {
            kill();
        }
        listener.onJcpError(new IllegalStateException("Cannot play " + audio.getTitle()));
    }

    /** Stops and releases the player. */
    public void kill() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
