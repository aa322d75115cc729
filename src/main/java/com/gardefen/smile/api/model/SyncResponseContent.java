/*
 * Reply content of entity/sync, carrying the synced data as one string, null if absent.
 */
package com.gardefen.smile.api.model;

public class SyncResponseContent {

    private String data;

    public String getData() {
        return data;
    }

}
