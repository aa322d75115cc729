package com.gardefen.smile.api.model;

/**
 * Request body for user/find-smile. identifier is the smile's identifier.
 */
public class CheckSmileRequestContent {

    private String identifier;

    public CheckSmileRequestContent(String identifier) {
        this.identifier = identifier;
    }
}
