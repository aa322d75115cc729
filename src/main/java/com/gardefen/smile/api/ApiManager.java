/*
 * Sends every backend call as an asynchronous JSON POST and hands the parsed reply back through a
 * callback. Each public endpoint method wraps its content object in a Request envelope. It then
 * passes call a controller name, an action name and a Gson TypeToken for the expected Response
 * type. call stamps the envelope with language, device, app version, platform and email, and
 * builds the URL from the format string kept in SharedPreferences. It enqueues the request on
 * OkHttp, parses the reply into a Response carrying the HTTP status, and delivers it on OkHttp's
 * worker thread or via the main looper. A 401 also raises unauthorizedEvent.
 */
package com.gardefen.smile.api;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gardefen.smile.SmileApplication;
import com.gardefen.smile.api.model.AuthorizedRequestContentBase;
import com.gardefen.smile.api.model.BeepRequestContent;
import com.gardefen.smile.api.model.BeepResponseContent;
import com.gardefen.smile.api.model.ChangePasswordRequestContent;
import com.gardefen.smile.api.model.CheckSmileRequestContent;
import com.gardefen.smile.api.model.CheckSmileResponseContent;
import com.gardefen.smile.api.model.EmptyResponseContent;
import com.gardefen.smile.api.model.FacebookLoginRequestContent;
import com.gardefen.smile.api.model.LoginRequestContent;
import com.gardefen.smile.api.model.LoginResponseContent;
import com.gardefen.smile.api.model.Request;
import com.gardefen.smile.api.model.RequestBackupResponseContent;
import com.gardefen.smile.api.model.RequestSyncRequestContent;
import com.gardefen.smile.api.model.RequestSyncResponseContent;
import com.gardefen.smile.api.model.ResetPasswordRequestContent;
import com.gardefen.smile.api.model.ShareRequestContent;
import com.gardefen.smile.api.model.SyncRequestContent;
import com.gardefen.smile.api.model.SyncResponseContent;
import com.gardefen.smile.api.model.UnshareRequestContent;
import com.gardefen.smile.api.model.UpdateTokenRequestContent;
import com.gardefen.smile.api.model.UpdateTokenResponseContent;
import com.gardefen.smile.api.model.UserExistsRequestContent;
import com.gardefen.smile.api.model.UserExistsResponseContent;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.utils.Event;
import com.gardefen.smile.utils.GmtDateTypeAdapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reached through getSharedInstance; the private constructor keeps callers from creating further
 * instances.
 */
public class ApiManager {

    /**
     * Receives the parsed reply, or null when the transport failed or the body did not parse as a
     * Response. The returnOnUiThread flag of the call decides whether it runs on the main thread
     * or on OkHttp's worker thread.
     */
    public interface ApiCompletion<T> {
        void onApiCompleted(com.gardefen.smile.api.model.Response<T> response);
    }

    private Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Content type of every request body, since call always posts serialized JSON.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Both format strings take the controller as the first %s and the action as the second, so
     * call("user", "find-smile", ...) posts to a path ending in api/user/find-smile.
     */
    public static final String DEBUG_BASE_URL_FORMAT = "https://api-debug.example/api/%s/%s";
    public static final String PRODUCTION_BASE_URL_FORMAT = "https://api.example/api/%s/%s";

    /**
     * Key and file name shared by setApiUrl and getApiUrl, which read and write the same private
     * SharedPreferences entry.
     */
    private final String apiUrlKey = "key_api_url";
    private final String prefsId = "smile_api_prefs";

    /**
     * Raised with true on the main thread for any reply with status 401, from any endpoint; the
     * completion of that call still runs as well, with whatever parsed.
     */
    public Event<Boolean> unauthorizedEvent = new Event<>();

    private static ApiManager sharedInstance = new ApiManager();

    public static ApiManager getSharedInstance() {
        return sharedInstance;
    }

    private ApiManager() {

    }

    /**
     * T is the request content type and U the content type the caller expects. type must be the
     * Gson type of Response<U>, because fromJson with a Type is not checked against U at compile
     * time. returnOnUiThread must be non-null, since it is unboxed inside both callbacks. The
     * method returns as soon as the request is enqueued.
     */
    private <T, U> void call(String controllerName, String actionName, Request<T> requestData, final ApiCompletion<U> completion, final Type type, final Boolean returnOnUiThread) {
        // set platform and language
        requestData.setLanguage(Locale.getDefault().getLanguage());

        // getDefaultAdapter returns null on devices without Bluetooth, and then the device name is
        // simply not set.
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            requestData.setDeviceName(BluetoothAdapter.getDefaultAdapter().getName());
        }

        // The same version string goes out with every request, whatever the endpoint.
        requestData.setAppVersion("1.3.8(138)");
        // Joins manufacturer, model and OS release, so a device on release 13 reports
        // "<manufacturer> <model> (Android 13)".
        requestData.setPlatform(String.format("%s %s (Android %s)", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE));

        // Email is added only when DataManager holds a user configuration; otherwise setEmail is
        // not called.
        if (DataManager.getSharedInstance().getUserConfiguration() != null) {
            requestData.setEmail(DataManager.getSharedInstance().getUserConfiguration().getEmail());
        }

        // GmtDateTypeAdapter is registered for Date, so Date fields such as mTimeSince are written
        // in its format, and reply dates are read in it. The instance is final so the callback
        // below can reuse it for parsing.
        final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new GmtDateTypeAdapter()).create();

        String requestBodyContent = null;
        // Read from preferences on every call, so a value stored by setApiUrl applies from the
        // next request on.
        String url = String.format(getApiUrl(), controllerName, actionName);

        // Connect, write and read each time out after 120 seconds; exceeding any of them ends in
        // onFailure and a null response.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build();

        gson.getAdapter(Date.class);
        // The whole envelope, both the metadata set above and the content, becomes the POST body.
        requestBodyContent = gson.toJson(requestData);

       // Every endpoint is sent as a POST, whatever the action does.
       Call call = client.newCall(new okhttp3.Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, requestBodyContent))
                .build());

        // enqueue runs the request on OkHttp's worker pool, so both callbacks below run off the
        // main thread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Reached on transport errors such as no connection or a timeout; there is no
                // status code then, so completion gets null.
                e.printStackTrace();
                log.error("ApiManager failure:", e);
                if (returnOnUiThread)
                    runOnUiThread(completion, null);
                else
                    completion.onApiCompleted(null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response resp) throws IOException {
                // The 401 check runs before parsing, so the event fires even when the body cannot
                // be parsed. When returnOnUiThread is true the event is posted first, so on the
                // main looper it runs before the completion.
                if (resp.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            unauthorizedEvent.raise(true);
                        }
                    });
                }

                String bodyString = resp.body().string();
                // Parsed for every status code. A body that is no Response envelope, such as an
                // empty one or a proxy's error page, reaches completion as null, like a failure.
                com.gardefen.smile.api.model.Response<U> data = null;
                try {
                    data = gson.fromJson(bodyString, type);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }

                // The status code lives on the parsed object, so it survives only when parsing
                // succeeded. A 500 reply with a valid envelope still reaches completion, with
                // statusCode 500, so callers must check the code rather than rely on null.
                if (data != null)
                    data.setStatusCode(resp.code());

                if (returnOnUiThread)
                    runOnUiThread(completion, data);
                else
                    completion.onApiCompleted(data);
            }
        });
    }

    /**
     * Posts the completion to the main looper; data may be null and is passed through unchanged.
     */
    private <T> void runOnUiThread(final ApiCompletion<T> completion, final com.gardefen.smile.api.model.Response<T> data) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                completion.onApiCompleted(data);
            }
        });
    }

    // users

    public void login(String email, String plaintextPassword, ApiCompletion<LoginResponseContent> completion, Boolean returnOnUiThread) {
        // Sends email and password in LoginRequestContent to user/login; the token overload below
        // uses the same action and reply type.
        LoginRequestContent requestContent = new LoginRequestContent(email, plaintextPassword);
        Request<LoginRequestContent> request = new Request<LoginRequestContent>(requestContent);

        call("user", "login", request, completion, new TypeToken<com.gardefen.smile.api.model.Response<LoginResponseContent>>(){}.getType(), returnOnUiThread);
    }

    /**
     * Sends a Facebook access token to the same user/login action as the password overload,
     * expecting the same LoginResponseContent.
     */
    public void login(String facebookAccessToken, ApiCompletion<LoginResponseContent> completion, Boolean returnOnUiThread) {
        FacebookLoginRequestContent requestContent = new FacebookLoginRequestContent(facebookAccessToken);
        Request<FacebookLoginRequestContent> request = new Request<>(requestContent);

        call("user", "login", request, completion, new TypeToken<com.gardefen.smile.api.model.Response<LoginResponseContent>>(){}.getType(), returnOnUiThread);
    }

    /**
     * Posts the data string together with mTimeSince to entity/sync; userUuid and modifierUuid
     * travel in the content, and the reply's data string comes back in SyncResponseContent.
     */
    public void sync(String data, Date mTimeSince, String userUuid, String authToken, String modifierUuid, ApiCompletion<SyncResponseContent> completion, Boolean returnOnUiThread) {
        SyncRequestContent requestContent = new SyncRequestContent(data, mTimeSince, userUuid, authToken, modifierUuid);
        Request<SyncRequestContent> request = new Request<>(requestContent);

        call("entity", "sync", request, completion, new TypeToken<com.gardefen.smile.api.model.Response<SyncResponseContent>>(){}.getType(), returnOnUiThread);
    }

    /**
     * Sends the smile string to user/find-smile and expects CheckSmileResponseContent.
     */
    public void checkSmile(String smile, ApiCompletion<CheckSmileResponseContent> completion, Boolean returnOnUiThread) {
        CheckSmileRequestContent requestContent = new CheckSmileRequestContent(smile);
        Request<CheckSmileRequestContent> request = new Request<CheckSmileRequestContent>(requestContent);

        call("user", "find-smile", request, completion, new TypeToken<com.gardefen.smile.api.model.Response<CheckSmileResponseContent>>(){}.getType(), returnOnUiThread);
    }

    /**
     * The reply type is EmptyResponseContent, so only the envelope and its status code carry
     * information.
     */
    public void resetPassword(String email, ApiCompletion<EmptyResponseContent> completion, Boolean returnOnUiThread) {
        ResetPasswordRequestContent requestContent = new ResetPasswordRequestContent(email);
        Request<ResetPasswordRequestContent> request = new Request<ResetPasswordRequestContent>(requestContent);

        call("user", "lost-password", request, completion, new TypeToken<com.gardefen.smile.api.model.Response<EmptyResponseContent>>(){}.getType(), returnOnUiThread);
    }

    /**
     * Sends the email to user/exists; the answer comes back in UserExistsResponseContent.
     */
    public void userExists(String email, ApiCompletion<UserExistsResponseContent> completion, Boolean returnOnUiThread) {
        UserExistsRequestContent requestContent = new UserExistsRequestContent(email);
        Request<UserExistsRequestContent> request = new Request<UserExistsRequestContent>(requestContent);

        call("user", "exists", request, completion, new TypeToken<com.gardefen.smile.api.model.Response<UserExistsResponseContent>>(){}.getType(), returnOnUiThread);
    }

    /**
     * Token and user uuid come from DataManager's configuration rather than from parameters. If
     * getConfiguration returns null, this throws before any request is made. The reply is parsed
     * as LoginResponseContent, as for login.
     */
    public void changePassword(String email, String plaintextPassword, ApiCompletion<LoginResponseContent> completion, Boolean returnOnUiThread) {
        ChangePasswordRequestContent requestContent = new ChangePasswordRequestContent(email, plaintextPassword,
                DataManager.getSharedInstance().getConfiguration().getAuthToken(),
                DataManager.getSharedInstance().getConfiguration().getUserUuid());
        Request<ChangePasswordRequestContent> request = new Request<ChangePasswordRequestContent>(requestContent);

        call("user", "change-password", request, completion, new TypeToken<com.gardefen.smile.api.model.Response<LoginResponseContent>>(){}.getType(), returnOnUiThread);
    }

    /**
     * Sends only the stored token and user uuid, read from DataManager's configuration at call
     * time, to user/request-backup.
     */
    public void requestBackup(ApiCompletion<RequestBackupResponseContent> completion, Boolean returnOnUiThread) {
        AuthorizedRequestContentBase requestContent = new AuthorizedRequestContentBase(DataManager.getSharedInstance().getConfiguration().getAuthToken(),
                DataManager.getSharedInstance().getConfiguration().getUserUuid());
        Request<AuthorizedRequestContentBase> request = new Request<>(requestContent);

        call("user", "request-backup", request, completion, new TypeToken<com.gardefen.smile.api.model.Response<RequestBackupResponseContent>>(){}.getType(), returnOnUiThread);
    }

    /**
     * Same authorized body as requestBackup, sent to user/delete-forever; the reply has no content
     * beyond the envelope.
     */
    public void deleteAccount(ApiCompletion<EmptyResponseContent> completion, Boolean returnOnUiThread) {
        AuthorizedRequestContentBase requestContent = new AuthorizedRequestContentBase(DataManager.getSharedInstance().getConfiguration().getAuthToken(),
                DataManager.getSharedInstance().getConfiguration().getUserUuid());
        Request<AuthorizedRequestContentBase> request = new Request<>(requestContent);

        call("user", "delete-forever", request, completion, new TypeToken<com.gardefen.smile.api.model.Response<EmptyResponseContent>>(){}.getType(), returnOnUiThread);
    }

    // push

    public void updateToken(String firebaseToken, String userUuid, String authToken, String modifierUuid, ApiCompletion<UpdateTokenResponseContent> completion, Boolean returnOnUiThread) {
        // firebaseToken becomes the content's fcmToken; this action sits under the push
        // controller.
        UpdateTokenRequestContent requestContent = new UpdateTokenRequestContent(firebaseToken, userUuid, authToken, modifierUuid);
        Request<UpdateTokenRequestContent> request = new Request<UpdateTokenRequestContent>(requestContent);

        call("push", "update-token", request, completion, new TypeToken<com.gardefen.smile.api.model.Response<UpdateTokenResponseContent>>(){}.getType(), returnOnUiThread);
    }

    /**
     * Posts to push/beep; the constructor takes userUuid, authToken and identifier in the same
     * order as this method's parameters.
     */
    public void beep(String userUuid, String authToken, String identifier, ApiCompletion<BeepResponseContent> completion, Boolean returnOnUiThread) {
        BeepRequestContent requestContent = new BeepRequestContent(userUuid, authToken, identifier);
        Request<BeepRequestContent> request = new Request<BeepRequestContent>(requestContent);

        call("push", "beep", request, completion, new TypeToken<com.gardefen.smile.api.model.Response<BeepResponseContent>>(){}.getType(), returnOnUiThread);
    }

    // entity api

    public void share(String authToken, String userUuid, String identifier, String recipient, ApiCompletion<EmptyResponseContent> completion, Boolean returnOnUiThread) {
        // The constructor takes userUuid before authToken, the reverse of this method's
        // parameters. identifier goes last.
        ShareRequestContent requestContent = new ShareRequestContent(userUuid, authToken, recipient, identifier);
        Request<ShareRequestContent> request = new Request<ShareRequestContent>(requestContent);

        // The reply content is empty, so success is judged from the envelope and status code.
        call("entity", "share", request, completion, new TypeToken<com.gardefen.smile.api.model.Response<EmptyResponseContent>>(){}.getType(), returnOnUiThread);
    }

    public void unshare(String authToken, String userUuid, String identifier, ApiCompletion<EmptyResponseContent> completion, Boolean returnOnUiThread) {
        // The constructor takes userUuid before authToken, the reverse of this method's
        // parameters.
        UnshareRequestContent requestContent = new UnshareRequestContent(userUuid, authToken, identifier);
        Request<UnshareRequestContent> request = new Request<UnshareRequestContent>(requestContent);

        call("entity", "unshare", request, completion, new TypeToken<com.gardefen.smile.api.model.Response<EmptyResponseContent>>(){}.getType(), returnOnUiThread);
    }

    /**
     * Goes to the push controller, not entity, with the same identity fields as sync but no data;
     * the reply carries a count.
     */
    public void requestSync(String userUuid, String authToken, String modifierUuid, ApiCompletion<RequestSyncResponseContent> completion, Boolean returnOnUiThread) {
        RequestSyncRequestContent requestContent = new RequestSyncRequestContent(userUuid, authToken, modifierUuid);
        Request<RequestSyncRequestContent> request = new Request<RequestSyncRequestContent>(requestContent);

        call("push", "request-sync", request, completion, new TypeToken<com.gardefen.smile.api.model.Response<RequestSyncResponseContent>>(){}.getType(), returnOnUiThread);
    }

    /**
     * apply writes to disk in the background, but the in-memory preferences change at once, so the
     * next call already sees the value. The value must be a format string with two %s
     * placeholders, since call fills them with controller and action.
     */
    public void setApiUrl(String value) {
        SharedPreferences prefs = SmileApplication.getInstance().getSharedPreferences(prefsId, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(apiUrlKey, value);
        editor.apply();
    }

    /**
     * Falls back to the production format when nothing has been stored.
     */
    public String getApiUrl() {
        SharedPreferences prefs = SmileApplication.getInstance().getSharedPreferences(prefsId, Context.MODE_PRIVATE);
        return prefs.getString(apiUrlKey, PRODUCTION_BASE_URL_FORMAT);
    }
}
