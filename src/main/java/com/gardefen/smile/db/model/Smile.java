/*
 * Describes one smile as a stored row: a display name, an identifier shared with its SmileInfo and
 * SmilePhoto rows, an optional category link and per-smile alarm flags.
 */
package com.gardefen.smile.db.model;

public class Smile extends Base {
    private String name;
    private String identifier;
    /**
     * DataManager.loadSmilesForCategory matches this against a SmileCategory uuid; null means the
     * smile has no category.
     */
    private String categoryUuid;
    /**
     * A new smile starts not ignored, not lost, and with the phone motion alarm on.
     */
    private Boolean ignore = false;
    private Boolean isLost = false;
    private Boolean phoneMotionAlarm = true;
    /**
     * Null unless set.
     */
    private String shareOwnerName = null;

    public String getCategoryUuid() {
        return categoryUuid;
    }

    public void setCategoryUuid(String categoryUuid) {
        this.categoryUuid = categoryUuid;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Boolean getLost() {
        return isLost;
    }

    public void setLost(Boolean lost) {
        isLost = lost;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getIgnore() {
        return ignore;
    }

    public void setIgnore(Boolean ignore) {
        this.ignore = ignore;
    }

    public Boolean getPhoneMotionAlarm() {
        return phoneMotionAlarm;
    }

    public void setPhoneMotionAlarm(Boolean phoneMotionAlarm) {
        this.phoneMotionAlarm = phoneMotionAlarm;
    }

    public String getShareOwnerName() {
        return shareOwnerName;
    }

    public void setShareOwnerName(String shareOwnerName) {
        this.shareOwnerName = shareOwnerName;
    }
}
