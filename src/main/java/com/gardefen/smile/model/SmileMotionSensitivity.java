/*
 * Defines three fixed motion sensitivity presets, each with a numeric value, a localized caption,
 * a detect period, a movement count and a recording interval. Lookups turn a stored value, or a
 * set of device parameters, back into one of the presets. getSubtitle formats a preset's detect
 * period and recording interval for display.
 */
package com.gardefen.smile.model;

import com.gardefen.smile.R;
import com.gardefen.smile.SmileApplication;

public class SmileMotionSensitivity {

    /**
     * Captions are localized once, when the class first loads. The presets share a detect period
     * of 5 s and a movement count of 4, and differ only in recording interval: 90, 45 and 10
     * seconds.
     */
    public static SmileMotionSensitivity low = new SmileMotionSensitivity(1, SmileApplication.localize(R.string.smile_settings_motion_sensitivity_low), 5, 4, 90);
    public static SmileMotionSensitivity medium = new SmileMotionSensitivity(2, SmileApplication.localize(R.string.smile_settings_motion_sensitivity_medium), 5, 4, 45);
    public static SmileMotionSensitivity high = new SmileMotionSensitivity(3, SmileApplication.localize(R.string.smile_settings_motion_sensitivity_high), 5, 4, 10);


    /**
     * Numeric code read by getSensitivityForValue: 1 low, 2 medium, 3 high.
     */
    private int value;
    private String caption;
    private int detectPeriodSec;
    private int movingTimesInDetectingPeriodCount;
    private int recordingIntervalSec;

    public SmileMotionSensitivity(int value, String caption, int detectPeriodSec, int movingTimes, int recordingIntervalSec) {
        this.value = value;
        this.caption = caption;
        this.detectPeriodSec = detectPeriodSec;
        this.movingTimesInDetectingPeriodCount = movingTimes;
        this.recordingIntervalSec = recordingIntervalSec;
    }

    public String getTitle() {
        return caption;
    }

    /**
     * For medium this gives "<detect period label>: 5s, <recording interval label>: 45s".
     */
    public String getSubtitle() {
        return String.format("%s, %s", String.format("%s: %ds", SmileApplication.localize(R.string.smile_settings_motion_sensitivity_detectperiod), detectPeriodSec), String.format("%s: %ds", SmileApplication.localize(R.string.smile_settings_motion_sensitivity_recordinginterval), recordingIntervalSec));
    }

    public int getValue() {
        return value;
    }

    public int getDetectPeriodSec() {
        return detectPeriodSec;
    }

    public int getMovingTimesInDetectingPeriodCount() {
        return movingTimesInDetectingPeriodCount;
    }

    public int getRecordingIntervalSec() {
        return recordingIntervalSec;
    }

    /**
     * Any value outside 1 to 3 maps to low.
     */
    public static SmileMotionSensitivity getSensitivityForValue(int value) {
        switch (value) {
            case 1:
                return low;
            case 2:
                return medium;
            case 3:
                return high;
            default:
                // should be never getting here
                return low;
        }
    }

    /**
     * All three parameters must match a preset exactly, checked in the order low, medium, high.
     * For example, (5, 4, 10) gives high, while an unmatched set such as (5, 4, 30) falls back to
     * medium, not low.
     */
    public static SmileMotionSensitivity getSensitivityForParameters(int detectPeriodSec, int movingTimesInDetectingPeriod, int recordingIntervalSec) {
        SmileMotionSensitivity sensitivity = SmileMotionSensitivity.low;
        if(sensitivity.detectPeriodSec == detectPeriodSec && sensitivity.movingTimesInDetectingPeriodCount == movingTimesInDetectingPeriod  && sensitivity.recordingIntervalSec == recordingIntervalSec ) {
            return sensitivity;
        }

        sensitivity = SmileMotionSensitivity.medium;
        if(sensitivity.detectPeriodSec == detectPeriodSec && sensitivity.movingTimesInDetectingPeriodCount == movingTimesInDetectingPeriod  && sensitivity.recordingIntervalSec == recordingIntervalSec ) {
            return sensitivity;
        }

        sensitivity = SmileMotionSensitivity.high;
        if(sensitivity.detectPeriodSec == detectPeriodSec && sensitivity.movingTimesInDetectingPeriodCount == movingTimesInDetectingPeriod  && sensitivity.recordingIntervalSec == recordingIntervalSec ) {
            return sensitivity;
        }

        return SmileMotionSensitivity.medium;
    }
}
