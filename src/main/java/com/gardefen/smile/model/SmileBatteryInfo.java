/*
 * Value holder for a battery display: colour and image resource ids, plus the level already
 * formatted as text.
 */
package com.gardefen.smile.model;

import com.gardefen.smile.R;
import com.gardefen.smile.SmileApplication;

public class SmileBatteryInfo {
    private int colorResId;
    private String batteryLevel;
    private int imageResId;

    public SmileBatteryInfo(int colorResId, double batteryLevel, int imageResId) {
        setColorResId(colorResId);
        // Any negative level, such as -1, gives the localized not-available string; otherwise the
        // level is rounded to a whole number with a percent sign, so 87.6 gives "88 %" and 0 gives
        // "0 %".
        this.batteryLevel = batteryLevel >= 0 ?
                String.format("%.0f %%", batteryLevel) : SmileApplication.localize(R.string.general_na);

        setImageResId(imageResId);
    }

    public int getColorResId() {
        return colorResId;
    }

    public void setColorResId(int colorResId) {
        this.colorResId = colorResId;
    }

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }
}
