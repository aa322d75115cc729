package com.gardefen.smile.api.model;

/**
 * userIdentity is null when no other user owns the smile.
 */
public class CheckSmileResponseContent {

    private UserIdentity userIdentity;

    public UserIdentity getUserIdentity() {
        return userIdentity;
    }
}
