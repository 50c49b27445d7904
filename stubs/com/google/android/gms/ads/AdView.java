package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Google's banner ad view (no registry here serves it): a grey placeholder banner
 * that fetches no ad.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("Anúncio");
    }

    public void loadAd(AdRequest adRequest) {
    }
}
