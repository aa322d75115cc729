/*
 * Starts SmileService each time this receiver gets a broadcast, whatever the intent's action, and
 * logs each receipt first.
 */
package com.gardefen.smile.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BootReceiver extends BroadcastReceiver {

    private Logger log = LoggerFactory.getLogger(getClass());
    private static final String TAG = "SMILEBootReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        log.info("BootReceiver received on boot");

        // From Android 8.0 (API 26) a background start must use startForegroundService, and
        // SmileService must then call startForeground, which it does in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, SmileService.class));
        } else {
            context.startService(new Intent(context, SmileService.class));
        }
    }
}
