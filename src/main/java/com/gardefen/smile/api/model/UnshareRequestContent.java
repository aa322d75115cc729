package com.gardefen.smile.api.model;

/**
 * Request body for entity/unshare. uuid is the user uuid and identifier the smile's identifier.
 */
public class UnshareRequestContent {

    private String uuid;
    private String authToken;
    private String identifier;

    public UnshareRequestContent(String uuid, String authToken, String identifier) {
        this.uuid = uuid;
        this.authToken = authToken;
        this.identifier = identifier;
    }
}
