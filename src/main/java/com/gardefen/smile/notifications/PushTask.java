/*
 * Sends the stored push token to the server through one shared instance. tryUpdateToken reads the
 * token, user id, auth token and modifier id from the stored configuration and passes them to
 * ApiManager.updateToken along with an empty completion callback.
 */
package com.gardefen.smile.notifications;

import com.gardefen.smile.api.ApiManager;
import com.gardefen.smile.api.model.Response;
import com.gardefen.smile.api.model.UpdateTokenResponseContent;
import com.gardefen.smile.db.DataManager;

public class PushTask {

    private static PushTask instance = new PushTask();
    public static PushTask getInstance() {
        return instance;
    }

    private PushTask() {
    }

    /**
     * Each call re-reads the configuration, so it sends whatever values are stored at that moment,
     * and nothing is done with the response.
     */
    public void tryUpdateToken() {
        ApiManager.getSharedInstance().updateToken(DataManager.getSharedInstance().getConfiguration().getFcmToken(),
                DataManager.getSharedInstance().getConfiguration().getUserUuid(),
                DataManager.getSharedInstance().getConfiguration().getAuthToken(),
                DataManager.getSharedInstance().getConfiguration().getModifierUuid(),
                new ApiManager.ApiCompletion<UpdateTokenResponseContent>() {
                    @Override
                    public void onApiCompleted(Response<UpdateTokenResponseContent> response) {

                    }
                }, true
        );

    }
}
