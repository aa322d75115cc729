package com.gardefen.smile.db.model;

/**
 * Photo of the smile with the same identifier, as encoded image bytes. A null blob means no photo.
 */
public class SmilePhoto extends Base {
    private String identifier;
    private byte[] blob;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public byte[] getBlob() {
        return blob;
    }

    public void setBlob(byte[] blob) {
        this.blob = blob;
    }
}
