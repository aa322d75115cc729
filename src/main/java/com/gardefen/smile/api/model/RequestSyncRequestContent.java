package com.gardefen.smile.api.model;

/**
 * Request body for push/request-sync. uuid is the user uuid and modifierUuid
 * the configuration's modifier uuid.
 */
public class RequestSyncRequestContent {

    private String uuid;
    private String authToken;
    private String modifierUuid;

    public RequestSyncRequestContent(String uuid, String authToken, String modifierUuid) {
        this.uuid = uuid;
        this.authToken = authToken;
        this.modifierUuid = modifierUuid;
    }

}
