package com.gardefen.smile.api.model;

import java.util.Date;

/**
 * Envelope of every API reply. error is null on success. datetime is the server time, read by
 * GmtDateTypeAdapter. statusCode is not in the JSON: it is transient, so Gson skips it, and
 * ApiManager sets it from the HTTP reply.
 */
public class Response<T> {

    private T content;
    private Error error;
    private Date datetime;
    private transient int statusCode;

    public T getContent() {
        return content;
    }

    public Error getError() {
        return error;
    }

    public Date getDatetime() {
        return datetime;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
