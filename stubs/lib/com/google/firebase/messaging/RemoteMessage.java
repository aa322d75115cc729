/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase messaging; the served line
 * is AndroidX only, see FirebaseMessagingService). Holds the extras of a message intent and
 * offers what MyFirebaseMessagingService reads: the sender, the data map and the notification
 * body.
 *
 * As in the real message: "from" is the sender; keys starting with "google." or "gcm." and the
 * keys "from", "message_type" and "collapse_key" are reserved and left out of the data; the
 * notification body is "gcm.n.body" (or the older "gcm.notification.body"), and a message without
 * one has no notification.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }

    public Notification getNotification() {
        String body = bundle.getString("gcm.n.body");
        if (body == null) {
            body = bundle.getString("gcm.notification.body");
        }
        return body != null ? new Notification(body) : null;
    }

    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
