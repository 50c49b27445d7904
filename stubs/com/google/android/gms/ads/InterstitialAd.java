package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google's full-screen ad (no registry here serves it). It fetches and shows nothing.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
