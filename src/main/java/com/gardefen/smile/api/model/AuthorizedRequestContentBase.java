package com.gardefen.smile.api.model;

/**
 * Request body that carries only the credentials: the auth token and the user uuid as uuid. Used
 * for user/request-backup and user/delete-forever.
 */
public class AuthorizedRequestContentBase {

    private String uuid;
    private String authToken;

    public AuthorizedRequestContentBase(String authToken, String uuid) {
        this.authToken = authToken;
        this.uuid = uuid;
    }
}
