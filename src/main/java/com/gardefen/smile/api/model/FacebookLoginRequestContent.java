/*
 * Carries a Facebook access token as the content of a login request; serialization writes the
 * private field under its own name, facebookAccessToken, into the request body.
 */
package com.gardefen.smile.api.model;

public class FacebookLoginRequestContent {

    private String facebookAccessToken;

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public void setFacebookAccessToken(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }

    public FacebookLoginRequestContent(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }
}
