package com.gardefen.smile.api.model;

import java.util.Date;

/**
 * Request body for entity/sync. mTimeSince is written by GmtDateTypeAdapter; uuid is the user uuid
 * and modifierUuid the configuration's modifier uuid.
 */
public class SyncRequestContent {

    private String data;
    private Date mTimeSince;
    private String uuid;
    private String authToken;
    private String modifierUuid;

    public SyncRequestContent(String data, Date mTimeSince, String uuid, String authToken, String modifierUuid) {
        this.data = data;
        this.mTimeSince = mTimeSince;
        this.uuid = uuid;
        this.authToken = authToken;
        this.modifierUuid = modifierUuid;
    }

}
