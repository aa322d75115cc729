package com.gardefen.smile.api.model;

/**
 * Request body for push/beep. uuid is the user uuid.
 */
public class BeepRequestContent {

    private String uuid;
    private String authToken;
    private String identifier;

    public BeepRequestContent(String uuid, String authToken, String identifier) {
        this.uuid = uuid;
        this.authToken = authToken;
        this.identifier = identifier;
    }
}
