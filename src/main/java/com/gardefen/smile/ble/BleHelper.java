package com.gardefen.smile.ble;

import java.util.UUID;

/**
 * Bluetooth helper.
 */
public class BleHelper {

    /**
     * Expands a 16-bit short code into the Bluetooth base UUID, so "1802" gives
     * 00001802-0000-1000-8000-00805f9b34fb. A blank code gives 00000000-0000-1000-8000-00805f9b34fb,
     * which matches no service or characteristic of the smile.
     */
    public static UUID uuidFromShortCode16(String shortCode16) {
        return UUID.fromString("0000" + shortCode16 + "-0000-1000-8000-00805f9b34fb");
    }
}
