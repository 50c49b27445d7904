package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google's mobile ads SDK start-up (no registry here serves it). It contacts no
 * server.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
