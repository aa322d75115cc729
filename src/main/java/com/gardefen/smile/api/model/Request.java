package com.gardefen.smile.api.model;

/**
 * Envelope of every API request. ApiManager.call sets language, deviceName, appVersion, platform
 * and email; content is the call's own request body.
 */
public class Request<T> {

    private String language;
    private String deviceName;
    private String appVersion;
    private String platform;
    private String email;
    private T content;

    public Request(T content) {
        this.content = content;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
