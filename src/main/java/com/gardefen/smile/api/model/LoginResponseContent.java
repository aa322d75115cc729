package com.gardefen.smile.api.model;

/**
 * Reply of user/login and user/change-password. uuid is the user's uuid.
 */
public class LoginResponseContent {

    private String authToken;
    private String uuid;

    public String getAuthToken() {
        return authToken;
    }

    public String getUuid() {
        return uuid;
    }
}
