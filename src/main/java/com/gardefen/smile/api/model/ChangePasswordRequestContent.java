package com.gardefen.smile.api.model;

/**
 * Request body for user/change-password. SettingsViewModel passes the old password and the new
 * one; ApiManager adds the user uuid as uuid.
 */
public class ChangePasswordRequestContent {

    private String oldPlaintextPassword;
    private String plaintextPassword;
    private String authToken;
    private String uuid;

    public ChangePasswordRequestContent(String oldPlaintextPassword, String plaintextPassword, String authToken, String uuid) {
        this.oldPlaintextPassword = oldPlaintextPassword;
        this.plaintextPassword = plaintextPassword;
        this.authToken = authToken;
        this.uuid = uuid;
    }
}
