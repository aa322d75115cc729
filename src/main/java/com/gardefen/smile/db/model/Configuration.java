/*
 * Holds app-wide settings stored as one Sugar ORM row: push and auth tokens, sync timestamps, user
 * identifiers and launch counters, each read and written through plain accessors.
 */
package com.gardefen.smile.db.model;

import com.orm.SugarRecord;

import java.util.Date;

public class Configuration extends SugarRecord {
    private String fcmToken;
    /**
     * A non-null value is what DataManager.isLogged treats as logged in.
     */
    private String authToken;
    /**
     * Client and server sync times are kept as separate values, and both stay null until set.
     */
    private Date clientSyncTime;
    private Date serverSyncTime;
    /**
     * Starts true on a freshly created row, such as the default row that
     * DataManager.getConfiguration saves when none exists.
     */
    private Boolean isFirstStart = true;
    private String modifierUuid;
    private String userUuid;
    /**
     * Both counters start at 0 and change only through their setters; nothing here increments
     * them.
     */
    private int lastBuildReviewed = 0;
    private int numberOfLaunches = 0;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public Date getClientSyncTime() {
        return clientSyncTime;
    }

    public void setClientSyncTime(Date clientSyncTime) {
        this.clientSyncTime = clientSyncTime;
    }

    public Date getServerSyncTime() {
        return serverSyncTime;
    }

    public void setServerSyncTime(Date serverSyncTime) {
        this.serverSyncTime = serverSyncTime;
    }

    public boolean isFirstStart() {
        return isFirstStart;
    }

    public void setFirstStart(boolean firstStart) {
        isFirstStart = firstStart;
    }

    public String getModifierUuid() {
        return modifierUuid;
    }

    public void setModifierUuid(String modifierUuid) {
        this.modifierUuid = modifierUuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public int getLastBuildReviewed() {
        return lastBuildReviewed;
    }

    public void setLastBuildReviewed(int lastBuildReviewed) {
        this.lastBuildReviewed = lastBuildReviewed;
    }

    public int getNumberOfLaunches() {
        return numberOfLaunches;
    }

    public void setNumberOfLaunches(int numberOfLaunches) {
        this.numberOfLaunches = numberOfLaunches;
    }
}
