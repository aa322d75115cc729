/*
 * Holds the account email, the only field sent when asking for a password reset.
 */
package com.gardefen.smile.api.model;

/**
 * Request body for user/lost-password.
 */
public class ResetPasswordRequestContent {

    private String email;

    public ResetPasswordRequestContent(String email) {
        this.email = email;
    }
}
