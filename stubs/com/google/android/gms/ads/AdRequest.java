package com.google.android.gms.ads;

/**
 * Stand-in for Google's ad request (no registry here serves it). It carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
