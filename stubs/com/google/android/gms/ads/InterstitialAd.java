package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google's full-screen ad (no registry here serves it). It keeps its unit id and
 * request, fetches and shows nothing.
 */
public class InterstitialAd {

    private String adUnitId;
    private AdRequest request;

    public InterstitialAd(Context context) {
    }

    public void a(String unitId) {
        adUnitId = unitId;
    }

    public void a(AdRequest adRequest) {
        request = adRequest;
    }
}
