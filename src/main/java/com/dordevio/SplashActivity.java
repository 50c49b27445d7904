/*
 * Forwards straight to WelcomeActivity and finishes itself, so this screen never stays on the back
 * stack.
 */
package com.dordevio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starting the Welcome activity
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }
}
