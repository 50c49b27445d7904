/*
 * Stores whether the app is launching for the first time as one boolean in a private preferences
 * file, so the value survives between launches.
 */
package com.dordevio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the first-launch flag in the app's SharedPreferences, so it lasts between launches.
 */
public class PrefManager {

    private static final String PREF_NAME = "welcome";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    private final SharedPreferences pref;

    public PrefManager(Context context) {
        // MODE_PRIVATE limits the file to this app.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isFirstTimeLaunch() {
        // A missing key reads as true, so a fresh install counts as a first launch.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        // apply() writes to disk asynchronously but updates the in-memory value at once, so an
        // immediate read sees the new flag.
        pref.edit().putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime).apply();
    }
}
