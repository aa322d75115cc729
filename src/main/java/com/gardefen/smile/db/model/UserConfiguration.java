/*
 * Holds per-user preferences as one synchronized row: profile details, which alarms are on, a
 * night shift window, the sound scheme and the policy acceptance date. DataManager caches this
 * row, and purgeAllObjects deletes it along with the other synchronized tables.
 */
package com.gardefen.smile.db.model;

import java.util.Date;

public class UserConfiguration extends Base {
    private String fullName;
    private String email;
    /**
     * The night shift alarm starts off, and its window is stored as seconds from midnight.
     */
    private Boolean nightShiftAlarm = false;
    /**
     * 22*60*60 = 79200 seconds is 22:00 and 6*60*60 = 21600 is 06:00, so the default window runs
     * across midnight with from greater than to.
     */
    private Double nightShiftFrom = (double)(22 * 60 * 60);
    private Double nightShiftTo = (double)(6 * 60 * 60);
    /**
     * Every alarm flag and the background GPS flag start false, so a new row turns nothing on
     * until the user enables it.
     */
    private Boolean phoneConnectionAlarm = false;
    private Boolean phoneDisconnectionAlarm = false;
    private Boolean safeZoneAlarm = false;
    private Boolean smileDisconnectionAlarm = false;
    private Boolean useGPSOnBackground = false;
    /**
     * Defaults to index 0.
     */
    private Integer soundSchemeIndex = 0;
    /**
     * Null until set, meaning no acceptance date is recorded.
     */
    private Date policyAccepted = null;
    /**
     * Null until set.
     */
    private String shareCode = null;

    public Boolean getUseGPSOnBackground() {
        return useGPSOnBackground;
    }

    public void setUseGPSOnBackground(Boolean useGPSOnBackground) {
        this.useGPSOnBackground = useGPSOnBackground;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Boolean getNightShiftAlarm() {
        return nightShiftAlarm;
    }

    public void setNightShiftAlarm(Boolean nightShiftAlarm) {
        this.nightShiftAlarm = nightShiftAlarm;
    }

    public Double getNightShiftTo() {
        return nightShiftTo;
    }

    public void setNightShiftTo(Double nightShiftTo) {
        this.nightShiftTo = nightShiftTo;
    }

    public Double getNightShiftFrom() {
        return nightShiftFrom;
    }

    public void setNightShiftFrom(Double nightShiftFrom) {
        this.nightShiftFrom = nightShiftFrom;
    }

    public Boolean getPhoneConnectionAlarm() {
        return phoneConnectionAlarm;
    }

    public void setPhoneConnectionAlarm(Boolean phoneConnectionAlarm) {
        this.phoneConnectionAlarm = phoneConnectionAlarm;
    }

    public Boolean getPhoneDisconnectionAlarm() {
        return phoneDisconnectionAlarm;
    }

    public void setPhoneDisconnectionAlarm(Boolean phoneDisconnectionAlarm) {
        this.phoneDisconnectionAlarm = phoneDisconnectionAlarm;
    }

    public Boolean getSafeZoneAlarm() {
        return safeZoneAlarm;
    }

    public void setSafeZoneAlarm(Boolean safeZoneAlarm) {
        this.safeZoneAlarm = safeZoneAlarm;
    }

    public Boolean getSmileDisconnectionAlarm() {
        return smileDisconnectionAlarm;
    }

    public void setSmileDisconnectionAlarm(Boolean smileDisconnectionAlarm) {
        this.smileDisconnectionAlarm = smileDisconnectionAlarm;
    }

    public Integer getSoundSchemeIndex() {
        return soundSchemeIndex;
    }

    public void setSoundSchemeIndex(Integer soundSchemeIndex) {
        this.soundSchemeIndex = soundSchemeIndex;
    }

    public Date getPolicyAccepted() {
        return policyAccepted;
    }

    public void setPolicyAccepted(Date policyAccepted) {
        this.policyAccepted = policyAccepted;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }
}
