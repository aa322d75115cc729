package com.gardefen.smile.api.model;

/**
 * url is where the exported backup can be fetched.
 */
public class RequestBackupResponseContent {

    private String url;

    public String getUrl() {
        return url;
    }
}
