/*
 * Shows a permission-request screen. Allow starts the request through Utils.requestPermission,
 * Later closes the screen, and Close closes it after a short delay. The result callback acts only
 * on Constant.PERMISSIONS_REQUEST: when the first permission is granted, it opens MainActivity.
 */
package com.galtetor.mysingleradio.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galtetor.mysingleradio.R;
import com.galtetor.mysingleradio.utils.Constant;
import com.galtetor.mysingleradio.utils.Utils;

public class PermissionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.darkStatusBar(PermissionActivity.this, false);
        setContentView(R.layout.activity_permission);

        Button btnAllow = findViewById(R.id.btnAllow);
        Button btnLater = findViewById(R.id.btnLater);
        TextView txtMessage = findViewById(R.id.txtMessage);

        btnAllow.setOnClickListener(view -> Utils.requestPermission(PermissionActivity.this));
        // Html.fromHtml renders the markup in the message string resource, so the text can carry
        // formatting.
        txtMessage.setText(Html.fromHtml(getString(R.string.permission_message)));

        btnLater.setOnClickListener(view -> finish());

        // Close waits 300 ms on the main looper before finishing, then switches the status bar
        // style.
        findViewById(R.id.btnClose).setOnClickListener(v ->
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    finish();
                    Utils.darkStatusBar(PermissionActivity.this, true);
                }, 300));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Constant.PERMISSIONS_REQUEST) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial
            // and the screen stays open; only the first permission's result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // finishAffinity closes this activity and those below it in the task, so Back from
                // MainActivity does not return to this screen.
                finishAffinity();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
