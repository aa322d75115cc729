package com.gardefen.smile.api.model;

/**
 * Request body for entity/share. uuid is the user uuid, recipient the share code typed by the user
 * and identifier the shared smile's identifier.
 */
public class ShareRequestContent {

    private String uuid;
    private String authToken;
    private String recipient;
    private String identifier;

    public ShareRequestContent(String uuid, String authToken, String recipient, String identifier) {
        this.uuid = uuid;
        this.authToken = authToken;
        this.recipient = recipient;
        this.identifier = identifier;
    }
}
