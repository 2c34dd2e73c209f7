/*
 * Shows a splash screen and, after Constant.DELAY_SPLASH milliseconds on the main looper, starts
 * MainActivity.
 */
package com.galtetor.mysingleradio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.galtetor.mysingleradio.utils.Constant;
import com.galtetor.mysingleradio.utils.Utils;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.darkStatusBar(SplashActivity.this, true);
        new Handler(Looper.getMainLooper()).postDelayed(this::startMainActivity, Constant.DELAY_SPLASH);
    }

    private void startMainActivity() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
