/*
 * Plays a fixed playlist of eight bundled audio clips in a JcPlayerView and lets the user make the
 * clip now playing the default alarm, call or notification sound. onCreate loads two banner ads,
 * builds the playlist in a set order, starts playback at the position given by the intent's audio
 * extra, and wires three image buttons to the setter methods. Each setter checks the
 * write-settings permission, maps the current clip's playlist position to a matching raw resource
 * URI, stores that URI through RingtoneManager and reports the outcome in a toast. The player view
 * is told to shut down in onDestroy.
 */
package com.dordevio;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.service.JcPlayerServiceListener;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * This activity is passed to initPlaylist in onCreate as the listener argument.
 */
public class PlayerActivity extends AppCompatActivity  implements JcPlayerManagerListener,
        JcPlayerServiceListener {

    private static final String TAG = "PlayerActivity";
    /**
     * Assigned in onCreate; the three ringtone setters read the current audio from it.
     */
    private JcPlayerView jcPlayerView;


    /**
     * Sets the default notification sound. If the permission is missing,
     * hasWriteSettingsPermission opens the grant screen, only the long instruction toast is shown,
     * and nothing is written.
     */
    private void setNotificationRingtone() {
        try {
            Toast toast;
            if (hasWriteSettingsPermission()) {
                int index = jcPlayerView.getCurrentAudio().getPosition();
                // These android.resource URIs spell out the package name, so they resolve only
                // while the application id is com.dordevio.
                Uri ringtoneUri = null;
                // Positions 0 to 7 follow the playlist order built in onCreate. Position 3, added
                // fourth as Clássico from R.raw.cardeal_classico, maps to raw/cardeal_classico, so
                // reordering either list on its own would set a different sound than the one
                // playing.
                if (index == 0)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_acoite");
                else if (index == 1)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_amarelo");
                else if (index == 2)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_da_amazonia");
                else if (index == 3)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_classico");
                else if (index == 4)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_do_nordeste");
                else if (index == 5)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_do_norte");
                else if (index == 6)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_piado_femea");
                else if (index == 7)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_do_sul");

                // Any position outside 0 to 7 leaves ringtoneUri null, and the system setting is
                // then left unchanged.
                if (ringtoneUri != null)
                    RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, ringtoneUri);

                // The title comes from the same current audio, so the toast names the clip that
                // was chosen.
                toast = Toast.makeText(this, "Canto " + jcPlayerView.getCurrentAudio().getTitle() + " definido como toque de notificação!", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this, "Permitir modificar as configurações do sistema ==> ON ", Toast.LENGTH_LONG);
            }
            toast.show();
        } catch (Exception e) {
            // Any exception thrown while reading the current audio or writing the setting ends
            // here. It is logged under the ringtoon tag and the user sees a short failure toast.
            Log.i("ringtoon", e.toString());
            Toast.makeText(PlayerActivity.this, "Incapaz de definir como toque!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Follows the same steps as setNotificationRingtone, but writes the TYPE_RINGTONE default used
     * for incoming calls.
     */
    private void setCallRingtone() {
        try {
            Toast toast;
            if (hasWriteSettingsPermission()) {
                int index = jcPlayerView.getCurrentAudio().getPosition();
                Uri ringtoneUri = null;
                // Mirrors the mapping in setNotificationRingtone. All three copies must stay in
                // step with each other and with the playlist order.
                if (index == 0)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_acoite");
                else if (index == 1)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_amarelo");
                else if (index == 2)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_da_amazonia");
                else if (index == 3)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_classico");
                else if (index == 4)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_do_nordeste");
                else if (index == 5)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_do_norte");
                else if (index == 6)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_piado_femea");
                else if (index == 7)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_do_sul");

                if (ringtoneUri != null)
                    RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, ringtoneUri);

                toast = Toast.makeText(this, "Canto " + jcPlayerView.getCurrentAudio().getTitle() + " definido como toque de chamada!", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this, "Permitir modificar as configurações do sistema ==> ON ", Toast.LENGTH_LONG);
            }
            toast.show();
        } catch (Exception e) {
            Log.i("ringtoon", e.toString());
            Toast.makeText(PlayerActivity.this, "Incapaz de definir como toque!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Follows the same steps again, writing the TYPE_ALARM default.
     */
    private void setAlarmRingtone() {
        try {
            Toast toast;
            if (hasWriteSettingsPermission()) {
                int index = jcPlayerView.getCurrentAudio().getPosition();
                Uri ringtoneUri = null;
                if (index == 0)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_acoite");
                else if (index == 1)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_amarelo");
                else if (index == 2)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_da_amazonia");
                else if (index == 3)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_classico");
                else if (index == 4)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_do_nordeste");
                else if (index == 5)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_do_norte");
                else if (index == 6)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_piado_femea");
                else if (index == 7)
                    ringtoneUri = Uri.parse("android.resource://com.dordevio/raw/cardeal_do_sul");

                if (ringtoneUri != null)
                    RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, ringtoneUri);

                toast = Toast.makeText(this, "Canto " + jcPlayerView.getCurrentAudio().getTitle() + " definido como toque de alarme!", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this, "Permitir modificar as configurações do sistema ==> ON ", Toast.LENGTH_LONG);
            }
            toast.show();
        } catch (Exception e) {
            Log.i("ringtoon", e.toString());
            Toast.makeText(PlayerActivity.this, "Incapaz de definir como toque!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On API 23 and above this returns Settings.System.canWrite. When that is false it also opens
     * the grant screen and returns false, so the user has to tap again after granting. Below API 23
     * the manifest's WRITE_SETTINGS is granted at install and this returns true.
     */
    private boolean hasWriteSettingsPermission() {
        // canWrite is checked on every call, so a grant made in settings takes effect on the next
        // tap without restarting the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                return true;
            } else {
                requestWriteSettingsPermission();
            }
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
    /**
     * Opens the system screen where the user can allow this app to modify system settings. The
     * package: URI built from getPackageName points that screen at this app. Below API 23 the
     * method does nothing.
     */
    private void requestWriteSettingsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            this.startActivity(intent);
        }
    }


    @Override
    public void a(JcStatus status) {

    }

    @Override
    public void b(JcStatus status) {

    }

    @Override
    public void k() {

    }

    /**
     * Playback errors reported by the player reach the user as a long toast showing the exception
     * message.
     */
    @Override
    public void onJcpError(Throwable e) {
        Toast.makeText(PlayerActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void c(JcStatus status) {

    }

    @Override
    public void d(JcStatus status) {

    }

    @Override
    public void e(JcStatus status) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);


        // The two banner ads in the player layout each load their own request.
        AdView adView2 = (AdView) findViewById(R.id.adViewPlay2);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);

        AdView adView = (AdView) findViewById(R.id.adViewPlay);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView.loadAd(adRequest2);

        jcPlayerView = (JcPlayerView) findViewById(R.id.jcplayer);
        Intent intent = getIntent();


        // Add songs to MyPlayList as you want.
        ArrayList<JcAudio> jcAudios = new ArrayList<>();

        // The insertion order sets each clip's playlist position, which the ringtone setters rely
        // on: Açoite is 0 and Sul is 7.
        jcAudios.add(JcAudio.createFromRaw("Açoite", R.raw.cardeal_acoite));
        jcAudios.add(JcAudio.createFromRaw("Amarelo", R.raw.cardeal_amarelo));
        jcAudios.add(JcAudio.createFromRaw("Amazônia", R.raw.cardeal_da_amazonia));
        jcAudios.add(JcAudio.createFromRaw("Clássico", R.raw.cardeal_classico));
        jcAudios.add(JcAudio.createFromRaw("Nordeste", R.raw.cardeal_do_nordeste));
        jcAudios.add(JcAudio.createFromRaw("Norte", R.raw.cardeal_do_norte));
        jcAudios.add(JcAudio.createFromRaw("Piado da fêmea", R.raw.cardeal_piado_femea));
        jcAudios.add(JcAudio.createFromRaw("Sul", R.raw.cardeal_do_sul));

        // The playlist must be initialized before getMyPlaylist is read on the next lines.
        jcPlayerView.initPlaylist(jcAudios, this);
        // The audio extra picks the starting clip and defaults to 0, the first clip. It must be a
        // valid index into the eight-entry playlist, 0 to 7.
        int itemPlaylist = intent.getIntExtra("audio", 0);
        jcPlayerView.playAudio(jcPlayerView.getMyPlaylist().get(itemPlaylist));

        // imageView3 sets the alarm, imageView4 sets the call sound and imageView6 sets the
        // notification sound.
        ImageView alarmButton = (ImageView) findViewById(R.id.imageView3);
        ImageView callButton = (ImageView) findViewById(R.id.imageView4);
        ImageView notificationButton = (ImageView) findViewById(R.id.imageView6);

        alarmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAlarmRingtone();
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCallRingtone();
            }
        });


        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNotificationRingtone();

            }
        });


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the player view to shut down through kill() whenever this activity is destroyed.
        jcPlayerView.kill();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }


}
