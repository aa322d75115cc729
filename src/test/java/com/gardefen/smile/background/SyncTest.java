/*
 * Checks the app's entity sync against the test API server from the base class: rows stored on the
 * phone reach a second phone of the same user, and changes made there come back. SecondPhone logs
 * in through the app's own ApiManager and sends Base64 JSON arrays of rows under modifier
 * "second-phone". The row, value and change helpers read and edit rows as entity, uuid, mTime and
 * a list of name/value fields. Relay is an HTTP server placed between the app and the server with
 * setApiUrl; it runs a one-shot step just before one action is forwarded, to force an order of
 * events. The app's syncs are started through refresh and counted with appSyncs and the recorded
 * results.
 */
package com.gardefen.smile.background;

import android.support.v4.view.ViewPager;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.api.ApiManager;
import com.gardefen.smile.api.model.LoginResponseContent;
import com.gardefen.smile.api.model.Response;
import com.gardefen.smile.api.model.SyncResponseContent;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Configuration;
import com.gardefen.smile.db.model.SafeZone;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.db.model.SmileCategory;
import com.gardefen.smile.db.model.SmileInfo;
import com.gardefen.smile.db.model.SmilePhoto;
import com.gardefen.smile.db.model.UserConfiguration;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.MainViewModel;
import com.gardefen.smile.viewmodel.SettingsViewModel;
import com.gardefen.smile.viewmodel.SmileListViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SyncTest extends EventAppTest {

    /**
     * Shared for encoding rows and field values as JSON.
     */
    private static final Gson GSON = new Gson();
    /**
     * Set only when a test calls relay(); stopRelay shuts its server after that test.
     */
    private Relay relay;

    @After
    public void stopRelay() {
        if (relay != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            relay.http.stop(0);
        }
    }

    @Test
    public void rowsSavedOnOnePhoneReachAnotherPhoneOfTheUserAndBack() throws Exception {
        String email = newEmail();
        ActivityController<MainActivity> app = loggedIn(email);
        // Builds one row of each synced kind with distinct values, so the server copy of every
        // kind can be checked.
        SmileCategory bags = new SmileCategory();
        bags.setName("Bags");
        bags.setImageIndex(3);
        bags.save();
        Smile keys = storedTag("tag-1", "Keys");
        keys.setCategoryUuid(bags.getUuid());
        keys.setLost(true);
        keys.save();
        SmileInfo info = DataManager.getSharedInstance().loadSmileInfoForIdentifier("tag-1");
        info.setBattery(66.5);
        // 1700000000000 ms is 2023-11-14T22:13:20Z, the string expected on the server below.
        info.setConnected(new Date(1700000000000L));
        info.save();
        SmilePhoto photo = new SmilePhoto();
        photo.setIdentifier("tag-1");
        photo.setBlob(new byte[] {1, 2, 3, (byte) 0xFF});
        photo.save();
        SafeZone home = new SafeZone();
        home.setName("Home");
        home.setLatitude(50.5);
        home.setLongitude(14.25);
        home.save();
        settings().setSoundSchemeIndex(5);
        settings().save();
        // One refresh sends all of these rows in a single sync.
        refresh(app);

        // Each row() call below is a full sync that returns every row of the user from the server.
        SecondPhone phone = new SecondPhone(email);
        JsonObject smile = phone.row("Smile");
        JsonObject smileInfo = phone.row("SmileInfo");
        JsonObject category = phone.row("SmileCategory");
        JsonObject smilePhoto = phone.row("SmilePhoto");
        JsonObject zone = phone.row("SafeZone");
        JsonObject user = phone.row("UserConfiguration");
        assertEquals("Keys", value(smile, "name").getAsString());
        assertEquals(bags.getUuid(), value(smile, "categoryUuid").getAsString());
        assertTrue(value(smile, "isLost").getAsBoolean());
        assertEquals(66.5, value(smileInfo, "battery").getAsDouble(), 0);
        // Dates go over the wire as ISO-8601 text in UTC with a +0000 offset.
        assertEquals("2023-11-14T22:13:20+0000", value(smileInfo, "connected").getAsString());
        assertEquals(3, value(category, "imageIndex").getAsInt());
        // The blob travels as Base64; the MIME decoder skips any line breaks in the text.
        assertArrayEquals(new byte[] {1, 2, 3, (byte) 0xFF}, Base64.getMimeDecoder().decode(value(smilePhoto, "blob").getAsString()));
        assertEquals(5, value(user, "soundSchemeIndex").getAsInt());

        // Each change also sets mTime to now and the modifier to second-phone, so these rows are
        // newer than the app's copies.
        change(smile, "name", "Car keys");
        change(smile, "isLost", false);
        change(smileInfo, "battery", 12.5);
        change(smileInfo, "connected", "2024-01-02T03:04:05+0000");
        change(category, "imageIndex", 7);
        change(smilePhoto, "blob", Base64.getEncoder().encodeToString(new byte[] {9, 8, 7}));
        change(zone, "name", "Office");
        change(user, "soundSchemeIndex", 1);
        // All six rows go in one request; the reply is not used here.
        phone.sync(smile, smileInfo, category, smilePhoto, zone, user);
        refresh(app);

        Smile imported = DataManager.getSharedInstance().loadSmileForIdentifier("tag-1");
        assertEquals("Car keys", imported.getName());
        assertFalse(imported.getLost());
        info = DataManager.getSharedInstance().loadSmileInfoForIdentifier("tag-1");
        assertEquals(12.5, info.getBattery(), 0);
        // The connected column has no getter used here, so it is read by reflection.
        assertEquals(Instant.parse("2024-01-02T03:04:05Z"), ((Date) column(info, "connected")).toInstant());
        assertEquals(7, DataManager.getSharedInstance().loadSmileCategoryForIdentifier(bags.getUuid()).getImageIndex());
        assertArrayEquals(new byte[] {9, 8, 7}, DataManager.getSharedInstance().loadPhotoForIdentifier("tag-1").getBlob());
        assertEquals("Office", DataManager.getSharedInstance().loadSafeZones().get(0).getName());
        assertEquals(1, (int) UserConfiguration.first(UserConfiguration.class).getSoundSchemeIndex());
        // stored as the other phone sent it, not stamped as a change made here
        assertEquals("second-phone", imported.getModifierUuid());
        // The imported mTime must equal the one sent, not a local time of import.
        assertEquals(Instant.parse(smile.get("mTime").getAsString()), imported.getmTime().toInstant());
    }

    @Test
    public void aTagComesBackWithItsDatesAndEmptyFieldsAfterLoggingOutAndInAgain() throws Exception {
        String email = newEmail();
        ActivityController<MainActivity> app = loggedIn(email);
        storedTag("tag-1", "Keys"); // no battery, location or disconnection yet
        SmileInfo info = DataManager.getSharedInstance().loadSmileInfoForIdentifier("tag-1");
        info.setConnected(new Date(1700000000000L));
        info.save();
        refresh(app);
        ((SettingsViewModel) ((MainViewModel) Screens.top(app.get())).childViewModels.get(2)).onLogoutClick(null);
        idle();

        // Logging in again pulls the rows back from the server; connected must keep its value and
        // disconnected must stay null rather than gain one.
        register(email);
        info = DataManager.getSharedInstance().loadSmileInfoForIdentifier("tag-1");
        assertEquals(new Date(1700000000000L), column(info, "connected"));
        assertNull(column(info, "disconnected"));
    }

    @Test
    public void aChangeFromAnotherPhoneReachesAPhoneWestOfGreenwich() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Runs with a default zone behind UTC; the finally restores it because the default is
        // JVM-wide and would reach later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            String email = newEmail();
            ActivityController<MainActivity> app = loggedIn(email);
            storedTag("tag-1", "Keys");
            refresh(app);
            SecondPhone phone = new SecondPhone(email);
            JsonObject smile = phone.row("Smile");
            change(smile, "name", "Car keys");
            phone.sync(smile);

            refresh(app);
            assertEquals("Car keys", DataManager.getSharedInstance().loadSmileForIdentifier("tag-1").getName());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void anImportedRowOlderThanTheLocalCopyKeepsTheLocalCopyAndSendsItAgain() throws Exception {
        String email = newEmail();
        ActivityController<MainActivity> app = loggedIn(email);
        Smile keys = storedTag("tag-1", "Keys");
        refresh(app);
        SecondPhone phone = new SecondPhone(email);
        JsonObject smile = phone.row("Smile");
        change(smile, "name", "Other name");
        // The remote mTime is only 1 ms after the local one, so the local rename made below is
        // newer still.
        smile.addProperty("mTime", keys.getmTime().toInstant().plusMillis(1).toString());
        phone.sync(smile);

        CountDownLatch renamed = new CountDownLatch(1);
        // Holds the app's entity/sync request until the latch opens, so the rename lands after the
        // export but before the server's reply.
        relay().before.put("entity/sync", () -> renamed.await(10, TimeUnit.SECONDS));
        SmileListViewModel list = smileList(app);
        list.onRefresh(); // exports before the rename, which happens while the sync is on its way
        keys.setName("Local name");
        keys.save();
        renamed.countDown();
        refreshed(list);
        // The older remote row must not replace the renamed local copy.
        assertEquals("Local name", DataManager.getSharedInstance().loadSmileForIdentifier("tag-1").getName());

        refresh(app);
        // The next sync sends the local copy again, so the server now holds the local name.
        assertEquals("Local name", value(phone.row("Smile"), "name").getAsString());
    }

    @Test
    public void aSettingChangedOnAnotherPhoneShowsOnTheSettingsPageAndStaysAfterItIsLeft() throws Exception {
        String email = newEmail();
        ActivityController<MainActivity> app = loggedIn(email);
        refresh(app);
        SecondPhone phone = new SecondPhone(email);
        JsonObject user = phone.row("UserConfiguration");
        change(user, "nightShiftAlarm", true);
        phone.sync(user);
        refresh(app);

        // The tab pager is found by the tabhost id; item 2 is the settings page.
        ViewPager tabs = app.get().findViewById(android.R.id.tabhost);
        tabs.setCurrentItem(2);
        idle();
        // The page shows the value imported from the other phone.
        assertTrue(((SettingsViewModel) ((MainViewModel) Screens.top(app.get())).childViewModels.get(2)).nightShiftAlarm.get());
        tabs.setCurrentItem(0);
        idle();
        refresh(app);
        // After the page is left and the app syncs again, the server still holds true, so leaving
        // the page did not send the old value back.
        assertTrue(value(phone.row("UserConfiguration"), "nightShiftAlarm").getAsBoolean());
    }

    @Test
    public void aPendingCountFromRequestSyncMakesTheRefreshSyncAgain() throws Exception {
        String email = newEmail();
        ActivityController<MainActivity> app = loggedIn(email);
        storedTag("tag-1", "Keys");
        // appSyncs counts only requests with this app's modifier uuid, so the second phone's syncs
        // are left out.
        int before = appSyncs();
        refresh(app);
        assertEquals(before + 1, appSyncs());

        SecondPhone phone = new SecondPhone(email);
        JsonObject smile = phone.row("Smile");
        change(smile, "name", "Car keys");
        // The step runs once, before the app asks for the pending count, so the count reports the
        // other phone's change and the refresh syncs again.
        relay().before.put("push/request-sync", () -> phone.sync(smile)); // between the app's sync and its count
        refresh(app);
        // The first sync plus the two syncs of the second refresh make three.
        assertEquals(before + 3, appSyncs());
        assertEquals("Car keys", DataManager.getSharedInstance().loadSmileForIdentifier("tag-1").getName());
    }

    @Test
    public void aFailedSyncCallsErrorAndStoresNeitherRowsNorSyncTimes() throws Exception {
        String email = newEmail();
        ActivityController<MainActivity> app = loggedIn(email);
        storedTag("tag-1", "Keys");
        refresh(app);
        Configuration configuration = DataManager.getSharedInstance().getConfiguration();
        Date clientSyncTime = configuration.getClientSyncTime();
        Date serverSyncTime = configuration.getServerSyncTime();
        assertNotNull(clientSyncTime);
        assertNotNull(serverSyncTime);
        SecondPhone phone = new SecondPhone(email);
        JsonObject smile = phone.row("Smile");
        change(smile, "name", "Car keys");
        phone.sync(smile);

        // Binds a free port and closes it when the try ends, so the URL points at a port nothing
        // listens on and requests to it fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            ApiManager.getSharedInstance().setApiUrl("http://127.0.0.1:" + closed.getLocalPort() + "/api/%s/%s");
        }
        // The failed sync must leave both the row and both sync times as they were.
        failedRefresh(app);
        assertEquals("Keys", DataManager.getSharedInstance().loadSmileForIdentifier("tag-1").getName());
        assertEquals(clientSyncTime, configuration.getClientSyncTime());
        assertEquals(serverSyncTime, configuration.getServerSyncTime());

        // Points the app back at the real server, so only the unknown row below can make the sync
        // fail.
        ApiManager.getSharedInstance().setApiUrl(server.url());
        JsonObject unknown = new JsonObject(); // a kind of row this version doesn't know
        unknown.addProperty("entity", "SmileAlarm");
        unknown.addProperty("uuid", UUID.randomUUID().toString());
        // The server keeps the row and hands it to the app, whose import of it must fail the whole
        // sync.
        phone.sync(unknown);
        failedRefresh(app);
        assertEquals(clientSyncTime, configuration.getClientSyncTime());
        assertEquals(serverSyncTime, configuration.getServerSyncTime());
    }

    /** The list's refresh ends on the sync's thread before the sync's result is raised. */
    private void failedRefresh(ActivityController<MainActivity> app) {
        // Counted first, because the refreshing flag clears before the sync's result is recorded.
        int before = syncs.size();
        refresh(app);
        waitUntil("the sync's result", () -> syncs.size() > before);
        // The latest result must be a failure.
        assertFalse(syncs.get(syncs.size() - 1));
    }

    @Test
    public void trySyncRunsOnceInFiveMinutesUnlessForced() throws Exception {
        ActivityController<MainActivity> app = loggedIn(newEmail());
        int before = appSyncs();
        fix(50.0, 14.0, 10f); // each new fix ends in an unforced trySync
        // Waits for the request and also for its result to be recorded, so the next step starts
        // after the sync ends.
        waitUntil("the first sync", () -> appSyncs() == before + 1 && syncs.size() >= appSyncs());

        fix(50.1, 14.0, 10f); // within five minutes of it
        // Nothing signals a sync that never starts, so only a pause can show its absence.
        Thread.sleep(300); // room for a sync that must not start
        assertEquals(before + 1, appSyncs());

        app.pause(); // leaving the app forces one
        waitUntil("the forced sync", () -> appSyncs() == before + 2);
    }

    /**
     * Each call builds a new Relay, which redirects the app's API URL to itself; the field lets
     * stopRelay shut it.
     */
    private Relay relay() throws IOException {
        relay = new Relay();
        return relay;
    }

    private static JsonElement value(JsonObject row, String name) {
        // Returns the value of the first field with that name; a missing field fails the test.
        for (JsonElement field : row.getAsJsonArray("fields")) {
            if (name.equals(field.getAsJsonObject().get("name").getAsString())) {
                return field.getAsJsonObject().get("value");
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The other phone changes a field of the row, now. */
    private static void change(JsonObject row, String name, Object value) {
        // Every field with that name gets the value; mTime and the modifier change even when no
        // field matches.
        for (JsonElement field : row.getAsJsonArray("fields")) {
            if (name.equals(field.getAsJsonObject().get("name").getAsString())) {
                field.getAsJsonObject().add("value", GSON.toJsonTree(value));
            }
        }
        // Instant.toString gives ISO-8601 in UTC ending in Z.
        row.addProperty("mTime", Instant.ofEpochMilli(System.currentTimeMillis()).toString());
        // The app must store this modifier as sent, as the first test asserts.
        row.addProperty("modifierUuid", "second-phone");
    }

    /** Another phone of the same user: the app's own API client, under another modifier uuid. */
    private static class SecondPhone {
        /**
         * Holds the user uuid and auth token sent with each sync.
         */
        private final LoginResponseContent login;

        SecondPhone(String email) throws Exception {
            CompletableFuture<Response<LoginResponseContent>> reply = new CompletableFuture<>();
            // Completes the future from the callback and blocks for up to 10 seconds for the login
            // reply.
            ApiManager.getSharedInstance().login(email, "secret", reply::complete, false);
            login = reply.get(10, TimeUnit.SECONDS).getContent();
        }

        /** Sends the rows; answers every row of the user, as a phone syncing for the first time gets them. */
        List<JsonObject> sync(JsonObject... rows) throws Exception {
            // Rows go as a JSON array encoded in Base64, the form the sync call takes.
            String data = Base64.getEncoder().encodeToString(GSON.toJson(rows).getBytes(StandardCharsets.UTF_8));
            CompletableFuture<Response<SyncResponseContent>> reply = new CompletableFuture<>();
            ApiManager.getSharedInstance().sync(data, null, login.getUuid(), login.getAuthToken(), "second-phone", reply::complete, false);
            // The reply data is Base64 of a JSON array of rows.
            byte[] json = Base64.getDecoder().decode(reply.get(10, TimeUnit.SECONDS).getContent().getData());
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement row : GSON.fromJson(new String(json, StandardCharsets.UTF_8), JsonArray.class)) {
                list.add(row.getAsJsonObject());
            }
            return list;
        }

        /** The user's own row of that kind. */
        JsonObject row(String kind) throws Exception {
            // An empty sync sends nothing and gets every row of the user back.
            for (JsonObject row : sync()) {
                // Rows without a userUuid are skipped; the first matching row is returned.
                if (kind.equals(row.get("entity").getAsString()) && row.has("userUuid")) {
                    return row;
                }
            }
            throw new AssertionError("no " + kind + " on the server");
        }
    }

    /**
     * Stands between the app and the API replacement, to run a step just before a request of one
     * action goes on, as timing on a real network may have it.
     */
    private static class Relay {
        final HttpServer http;
        final Map<String, Callable<?>> before = new ConcurrentHashMap<>();

        Relay() throws IOException {
            // Port 0 lets the system pick a free port on the loopback address.
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            // A thread pool, so a request held by a step does not stop other requests through the
            // relay.
            http.setExecutor(Executors.newCachedThreadPool());
            http.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                // The action is the path after /api/, such as entity/sync; remove makes each step
                // run only once.
                Callable<?> step = before.remove(path.substring("/api/".length()));
                try {
                    if (step != null) {
                        step.call();
                    }
                } catch (Exception e) {
                    // A failing step fails the exchange, and the request never reaches the server.
                    throw new IOException(e);
                }
                // Forwards the same path and body as a JSON POST to the server, then copies its
                // status and body back.
                okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder()
                        .url("http://127.0.0.1:" + server.port() + path)
                        .post(RequestBody.create(MediaType.parse("application/json"), exchange.getRequestBody().readAllBytes()))
                        .build()).execute();
                byte[] reply = response.body().bytes();
                exchange.sendResponseHeaders(response.code(), reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            });
            http.start();
            // The format keeps the two %s slots the app fills in for each request.
            ApiManager.getSharedInstance().setApiUrl("http://127.0.0.1:" + http.getAddress().getPort() + "/api/%s/%s");
        }
    }
}
