package com.gardefen.smile.api.model;

/**
 * result is true when an account with the email exists, and false when the reply leaves it out.
 */
public class UserExistsResponseContent {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
