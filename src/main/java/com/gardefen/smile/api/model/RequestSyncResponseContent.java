/*
 * Reply content of push/request-sync, exposing count as an Integer that stays null when the reply
 * omits it.
 */
package com.gardefen.smile.api.model;

public class RequestSyncResponseContent {

    private Integer count;

    public Integer getCount() {
        return count;
    }
}
