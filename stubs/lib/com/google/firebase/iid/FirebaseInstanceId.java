/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase instance id). The only line
 * the registry serves is the AndroidX one, which needs AndroidX and Google Play services beside
 * this support-library app, so it is written here from the one call the app makes:
 * getInstance().getId().
 *
 * The id is made once per install and kept in the application's SharedPreferences. The real
 * library gets its context from FirebaseApp, which a content provider sets up at start; this
 * stand-in takes the context the app itself keeps, SmileApplication.getInstance(), when the id
 * is asked for.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardefen.smile.SmileApplication;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFERENCES = "com.google.firebase.iid";
    private static final String KEY_ID = "id";

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * Returns this install's id, making and storing it on the first call.
     */
    public synchronized String getId() {
        SharedPreferences preferences = SmileApplication.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }
}
