package com.gardefen.smile.sync.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Entity network model. entity is the simple class name of the row; the common Base columns are
 * properties here, active as 1 or 0, and the class's own fields are in fields. A new instance has
 * an empty field list.
 */
public class Entity {

    private String entity;
    private String uuid;
    private String userUuid;
    private String modifierUuid;
    private Date cTime;
    private Date mTime;
    private int active;
    private List<EntityField> fields = new ArrayList<>();

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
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

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public List<EntityField> getFields() {
        return fields;
    }
}
