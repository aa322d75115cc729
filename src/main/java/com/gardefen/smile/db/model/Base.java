package com.gardefen.smile.db.model;

import com.gardefen.smile.db.DataManager;
import com.orm.SugarRecord;

import java.util.Date;
import java.util.UUID;

/**
 * Common columns of every synchronized row. ApiSyncTask sends them through the Entity setters, so
 * they are not among the fields a subclass declares. A new row starts active.
 */
public class Base extends SugarRecord {
    private String uuid;
    private String userUuid;
    private String modifierUuid;
    private Date cTime;
    private Date mTime;
    private Boolean active = true;

    public Base() {
    }

    /**
     * Marks the row as changed on this device, so the next sync exports it: a missing uuid and
     * cTime are created, mTime becomes now, modifierUuid is this device's, and a missing userUuid
     * is the logged-in user's.
     */
    @Override
    public long save() {
        Configuration configuration = DataManager.getSharedInstance().getConfiguration();
        Date now = new Date();

        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        if (cTime == null) {
            cTime = now;
        }
        mTime = now;
        modifierUuid = configuration.getModifierUuid();
        if (userUuid == null) {
            userUuid = configuration.getUserUuid();
        }

        return super.save();
    }

    /**
     * Saves the row as it is, without stamping. Used for rows that come from a sync.
     */
    public long saveImported() {
        return super.save();
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getModifierUuid() {
        return modifierUuid;
    }

    public void setModifierUuid(String modifierUuid) {
        this.modifierUuid = modifierUuid;
    }

    public Date getcTime() {
        return cTime;
    }

    public void setcTime(Date cTime) {
        this.cTime = cTime;
    }

    public Date getmTime() {
        return mTime;
    }

    public void setmTime(Date mTime) {
        this.mTime = mTime;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
