/*
 * Holds the email that the server is asked to look up as an existing account.
 */
package com.gardefen.smile.api.model;

/**
 * Request body for user/exists.
 */
public class UserExistsRequestContent {

    private String email;

    public UserExistsRequestContent(String email) {
        this.email = email;
    }
}
