/*
 * Carries a Smile identifier and a key-press count, passed as the argument of SmileManager's
 * key-press event.
 */
package com.gardefen.smile.ble;

public class SmileKeyPressedArgs {
    String smileId;
    int count;

    public SmileKeyPressedArgs(String smileId, int count) {
        this.smileId = smileId;
        this.count = count;
    }

    public String getSmileId() {
        return smileId;
    }

    public int getCount() {
        return count;
    }
}
