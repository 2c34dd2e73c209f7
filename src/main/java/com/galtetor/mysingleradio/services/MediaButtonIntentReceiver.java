/*
 * Turns a media-button press into a toggle command for RadioPlayerService, sent only while that
 * service reports a live instance.
 */
package com.galtetor.mysingleradio.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Toast;

public class MediaButtonIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Shows a short toast for every broadcast received, before the action is checked.
        Toast.makeText(context, "Received!", Toast.LENGTH_SHORT).show();
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            final KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null) {
                return;
            }
            // Reacting only to ACTION_DOWN keeps a single press, which sends a down and an up
            // event, from toggling twice.
            if (event.getAction() == KeyEvent.ACTION_DOWN && RadioPlayerService.get() != null) {
                Intent serviceIntent = new Intent(context, RadioPlayerService.class);
                serviceIntent.setAction(RadioPlayerService.ACTION_TOGGLE);
                context.startService(serviceIntent);
            }
            abortBroadcast();
        }
    }
}
