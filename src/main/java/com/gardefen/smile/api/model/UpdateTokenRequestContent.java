/*
 * Body for push/update-token, carrying the caller's FCM token, user uuid, auth token and modifier
 * uuid. Every instance also sets platform to Android and reads its id from FirebaseInstanceId
 * during construction, so the default Firebase app must already be initialized.
 */
package com.gardefen.smile.api.model;

import com.google.firebase.iid.FirebaseInstanceId;

public class UpdateTokenRequestContent {

    private String id = FirebaseInstanceId.getInstance().getId();
    private String platform = "Android";
    private String fcmToken;
    private String uuid;
    private String authToken;
    private String modifierUuid;

    public UpdateTokenRequestContent(String fcmToken, String uuid, String authToken, String modifierUuid) {
        this.fcmToken = fcmToken;
        this.uuid = uuid;
        this.authToken = authToken;
        this.modifierUuid = modifierUuid;
    }

}
