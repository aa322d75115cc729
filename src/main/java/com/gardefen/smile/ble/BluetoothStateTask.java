/*
 * Listens for Bluetooth adapter state broadcasts on the application context, logs each state, and
 * posts a Bluetooth-off notification through SmileNotificationManager when the adapter reaches
 * STATE_OFF. The receiver is registered in the private constructor, which runs once when the eager
 * instance field is initialised, so listening begins on first use of the class.
 */
package com.gardefen.smile.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.gardefen.smile.SmileApplication;
import com.gardefen.smile.notifications.SmileNotificationManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BluetoothStateTask {
    private Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Initialised with the class, so SmileApplication.getInstance() must already return the
     * application when getInstance is first called.
     */
    private static BluetoothStateTask instance = new BluetoothStateTask();

    private BluetoothStateTask() {
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        SmileApplication.getInstance().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // A missing extra yields BluetoothAdapter.ERROR, which matches no case and is
                    // only logged.
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                            BluetoothAdapter.ERROR);

                    log.info("State changed {}", state);

                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            log.info("Bluetooth adapter turned off");
                            // STATE_OFF is the only state that leads to a user-visible action; the
                            // other states are just logged.
                            SmileNotificationManager.getInstance().notifyBluetoothOff();
                            break;

                        case BluetoothAdapter.STATE_ON:
                            log.info("Bluetooth adapter turned on");
                            break;

                        case BluetoothAdapter.STATE_TURNING_ON:
                            log.info("Bluetooth adapter turning on");
                            break;

                        case BluetoothAdapter.STATE_TURNING_OFF:
                            log.info("Bluetooth adapter turning off");
                            break;

                        default:
                            break;
                    }
                }
            }
        }, filter);
    }

    public static BluetoothStateTask getInstance() {
        return instance;
    }
}
