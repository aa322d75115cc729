/*
 * Tests in this file drive a tag's settings tab through sharing, unsharing and removal. Each test
 * checks the result in three places: the dialogs the app shows, the requests the test server
 * received, and what a second account, OtherUser, gets back when it syncs. Every test starts from
 * settingsOfKeys, which logs in and stores and connects tag AA01. It then counts the server's
 * earlier requests, so later counts are compared against that baseline rather than against
 * absolute numbers.
 */
package com.gardefen.smile.tags;

import android.view.View;

import com.gardefen.smile.R;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.db.model.SmileInfo;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.MainViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShareAndRemoveTest extends TagAppTest {

    /** Logs in with the stored tag "Keys" (AA01), known to the server, and opens its settings tab. */
    private View settingsOfKeys() {
        loggedIn();
        store("Keys", "AA01", null, null, null);
        pullToRefresh();
        connect("AA01");
        // openRow(0) reaches Keys because it is the only stored tag.
        return page(settingsTab(openRow(0)));
    }

    private void shareWith(View page, String code) {
        click(page, activity.getString(R.string.settings_smile_share_title));
        answer(code);
    }

    private void waitForAlert(int message) {
        // The wait matches the alert's message text exactly, so a different alert shown in the
        // meantime keeps it waiting rather than passing.
        waitUntil(activity.getString(message), () -> activity.getString(message).equals(message(dialog())));
    }

    @Test
    public void shareCodesAreCheckedThenTheSmileIsSharedAndUnshared() throws Exception {
        View page = settingsOfKeys();
        OtherUser other = new OtherUser();
        int shares = server.received("entity/share").size();

        // Sharing with one's own code is refused on the phone at once, with no wait, and the count
        // below shows it sends no share request.
        shareWith(page, DataManager.getSharedInstance().getUserConfiguration().getShareCode());
        assertEquals(activity.getString(R.string.settings_smile_share_mycode_message), message(dialog()));
        shareWith(page, "000000");
        waitForAlert(R.string.settings_smile_share_notfound_message);

        shareWith(page, other.shareCode);
        waitForAlert(R.string.settings_smile_share_success_message);
        // The unknown code and the other user's code each reach entity/share, and the own code
        // does not, so a baseline of 5 must become 7.
        assertEquals(shares + 2, server.received("entity/share").size());
        assertEquals("AA01", other.sharedIdentifiers().get(0));

        click(page, activity.getString(R.string.settings_smile_unshare_title));
        press(android.R.id.button1);
        waitForAlert(R.string.settings_smile_unshare_success_message);
        assertTrue(other.sharedIdentifiers().isEmpty());
    }

    @Test
    public void removeTurnsTheRowsInactiveShutsTheTagDownAndSyncsIt() {
        View page = settingsOfKeys();
        int syncs = server.received("entity/sync").size();

        click(page, activity.getString(R.string.settings_smile_remove));
        press(android.R.id.button1);
        // Removal keeps both rows and clears their active flag, so find still returns one row
        // each.
        assertFalse(Smile.find(Smile.class, "identifier = ?", "AA01").get(0).isActive());
        assertFalse(SmileInfo.find(SmileInfo.class, "identifier = ?", "AA01").get(0).isActive());
        assertNull(SmileManager.getInstance().smileDeviceWithId("AA01"));
        assertTrue(Screens.top(activity) instanceof MainViewModel);
        assertTrue(list().getItems().isEmpty());
        assertTrue(texts(page(list())).contains(activity.getString(R.string.settings_support_shop)));

        waitUntil("the sync", () -> server.received("entity/sync").size() > syncs);
        // The first sync sent after the baseline must carry the Smile with active 0.
        assertEquals(0, sentSmile(server.received("entity/sync").get(syncs)).get("active").getAsInt());
    }

    /** The Smile entity in a sync request's data. */
    private static JsonObject sentSmile(JsonObject request) {
        // The recorded request keeps the phone's payload under content, and data is Base64 of a
        // JSON array of entities. The MIME decoder ignores line breaks in the encoded text, which
        // the basic decoder would reject.
        String data = request.getAsJsonObject("content").get("data").getAsString();
        JsonArray entities = new Gson().fromJson(new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8), JsonArray.class);
        for (JsonElement entity : entities) {
            if ("Smile".equals(entity.getAsJsonObject().get("entity").getAsString())) {
                return entity.getAsJsonObject();
            }
        }
        // A sync without a Smile entity cannot show the removal, so reaching this line fails the
        // test.
        throw new AssertionError("no Smile sent");
    }
}
