package com.gardefen.smile.api.model;

/**
 * Request body for push/request-sync. ApiManager passes the user uuid as modifierUuid.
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
