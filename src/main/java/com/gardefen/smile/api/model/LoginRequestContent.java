package com.gardefen.smile.api.model;

/**
 * Request body for email login at user/login.
 */
public class LoginRequestContent {

    private String email;
    private String plaintextPassword;

    public LoginRequestContent(String email, String plaintextPassword) {
        this.email = email;
        this.plaintextPassword = plaintextPassword;
    }
}
