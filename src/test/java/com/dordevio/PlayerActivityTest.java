/*
 * Robolectric tests of PlayerActivity, started the way ItemAdapter starts it, with an "audio"
 * extra. mediaPlays registers media info for every data source and records each MediaPlayer that
 * is created, so a test can take the newest one. The error test leaves it out. The tests cover
 * playback of the chosen raw resource and its release on destroy, the error toast, and the three
 * image views that set the song as alarm, ringtone or notification sound: with the write grant,
 * without it, and below API 23.
 */
package com.dordevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.dordevio.content.ItemContent;
import com.example.jean.jcplayer.view.JcPlayerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * Filled by the create listener in creation order, so the last entry is the player made by the
     * most recent open.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /** Registers playable media for every song and records each player that is made. */
    private void mediaPlays() {
        // Every data source gets a 250 ms duration and no preparation delay, which makes all songs
        // playable.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** Starts PlayerActivity the way ItemAdapter does. */
    private static ActivityController<PlayerActivity> open(int audio) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, PlayerActivity.class).putExtra("audio", audio);
        // setup runs the activity up to resumed and visible, so playback has already begun when
        // this returns.
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    /** The chosen song plays from res/raw, is the current audio, and is released on destroy. */
    @Test
    public void playsTheChosenSong() {
        mediaPlays();
        // Each pair holds a playlist index and the raw resource its song must play; index 2 maps
        // to cardeal_da_amazonia.
        for (int[] song : new int[][]{{2, R.raw.cardeal_da_amazonia}, {7, R.raw.cardeal_do_sul}}) {
            ActivityController<PlayerActivity> controller = open(song[0]);
            JcPlayerView view = controller.get().findViewById(R.id.jcplayer);
            MediaPlayer player = players.get(players.size() - 1);
            assertTrue(player.isPlaying());
            // The player's source is the android.resource URI built from the numeric raw id.
            assertEquals(DataSource.toDataSource("android.resource://com.dordevio/" + song[1]),
                    shadowOf(player).getDataSource());
            // The current audio's position must equal the requested extra, and its title must
            // match the ItemContent title at that index.
            assertEquals(song[0], view.getCurrentAudio().getPosition());
            assertEquals(ItemContent.ITEMS.get(song[0]).title, view.getCurrentAudio().getTitle());
            controller.destroy();
            // END is the state after release(), so destroying the activity must free the player.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    /** A song that cannot be played shows the player's error as a toast. */
    @Test
    public void unplayableSongShowsTheError() {
        // No media info is registered here, and the test expects that to leave song 3 unplayable.
        open(3);

        // The toast only has to name the song, which is index 3's title.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Clássico"));
    }

    /** With the grant, each image view writes the current song as its sound. */
    @Test
    public void setsTheSongAsEachSound() {
        mediaPlays();
        PlayerActivity activity = open(4).get();
        // Each row pairs an image view with the sound type a tap on it must set.
        int[][] targets = {
                {R.id.imageView3, RingtoneManager.TYPE_ALARM},
                {R.id.imageView4, RingtoneManager.TYPE_RINGTONE},
                {R.id.imageView6, RingtoneManager.TYPE_NOTIFICATION}};
        for (int[] target : targets) {
            activity.findViewById(target[0]).performClick();
            // The expected sound URI uses the raw/name form; for index 4 that is
            // cardeal_do_nordeste.
            assertEquals(Uri.parse("android.resource://com.dordevio/raw/cardeal_do_nordeste"),
                    RingtoneManager.getActualDefaultRingtoneUri(activity, target[1]));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Canto Nordeste definido"));
        }
    }

    /** Without the grant, a tap opens the write-settings screen and writes nothing. */
    @Test
    public void withoutTheGrantAsksForIt() {
        mediaPlays();
        PlayerActivity activity = open(0).get();
        // Denies the write-settings app op to this package, so the activity sees no grant.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(),
                AppOpsManager.MODE_ERRORED);

        activity.findViewById(R.id.imageView3).performClick();

        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.getAction());
        // The request names this package, so the settings screen opens on this app's own toggle.
        assertEquals("package:com.dordevio", request.getDataString());
        assertEquals("Permitir modificar as configurações do sistema ==> ON ",
                ShadowToast.getTextOfLatestToast());
        // Null shows that the denied path wrote no alarm sound.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
    }

    /** Below API 23 the manifest's grant suffices and the sound is written. */
    @Test
    public void belowApi23TheManifestGrantSuffices() {
        mediaPlays();
        PlayerActivity activity = open(1).get();
        // The real SDK level is saved and restored in finally, so later code does not run at the
        // forced level even if the click throws.
        int sdk = Build.VERSION.SDK_INT;
        // LOLLIPOP_MR1 is API 22, below the level where the write grant is checked at runtime.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            activity.findViewById(R.id.imageView3).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // No settings request may be started on this path.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Uri.parse("android.resource://com.dordevio/raw/cardeal_amarelo"),
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
    }
}
