/*
 * Tests what MainActivity does at start for an account that is already logged in. Each test logs
 * in through the base class, changes a stored row, an intent or the package's version code,
 * launches again, and checks the server's requests, the screen stack, dialogs or started intents.
 */
package com.gardefen.smile.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Configuration;
import com.gardefen.smile.db.model.UserConfiguration;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.SmileDetailCompositeViewModel;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AccountTest {

    /**
     * The sync count is taken before launch, so only requests from this start are looked at. A
     * sync whose content has no mTimeSince counts as a full one, and |= makes the test pass if any
     * one of them is full.
     */
    @Test
    public void aStartWithATokenButNoShareCodeRunsAFullSync() {
        loggedIn("nocode@example.com", "pass");
        UserConfiguration user = DataManager.getSharedInstance().getUserConfiguration();
        user.setShareCode(null);
        user.save();
        int syncs = server.received("entity/sync").size();

        launch();

        waitUntil("the share code", () -> UserConfiguration.first(UserConfiguration.class).getShareCode() != null);
        boolean fullSync = false;
        for (JsonObject sync : server.received("entity/sync").subList(syncs, server.received("entity/sync").size())) {
            fullSync |= !sync.getAsJsonObject("content").has("mTimeSince");
        }
        assertTrue(fullSync);
    }

    /**
     * Sending a SMILE_ID extra to the running activity must open that tag's detail with the stored
     * name as its title. The detail's parent must be the first shown screen, so the detail sits
     * above the main page instead of replacing it.
     */
    @Test
    public void aSmileIdIntentAfterALoginOnTheLoginPageOpensThatSmilesDetail() {
        MainActivity activity = loggedIn("widget@example.com", "pass");
        DataManager.getSharedInstance().createSmile("C0:FF:EE:00:00:03", "Keys");

        controller.newIntent(new Intent().putExtra("SMILE_ID", "C0:FF:EE:00:00:03"));
        idle();
        SmileDetailCompositeViewModel detail = (SmileDetailCompositeViewModel) Screens.top(activity);
        assertEquals("Keys", detail.title.get());
        assertSame(Screens.shown(activity).get(0), detail.getParentViewModel());
    }

    /**
     * The login page's start counts as start one, so three more starts pass silently and the fifth
     * shows the review prompt. Confirming it opens the store page for the package and records
     * build 1 as reviewed, after which five more starts stay silent. After the version code is set
     * to 2, counting starts again: four silent starts, then the prompt. Its negative button opens
     * a chooser that wraps a mailto SENDTO intent.
     */
    @Test
    public void theReviewPromptShowsOnTheFifthStartOfEachBuild() {
        MainActivity activity = loggedIn("review@example.com", "pass");
        String title = activity.getString(R.string.general_appreview_title);

        // the login page's start was the first
        startsWithoutPrompt(3, title);
        confirm(promptOnNextStart(title));
        Intent store = awaitStartedActivity(Intent.ACTION_VIEW);
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertEquals(1, Configuration.first(Configuration.class).getLastBuildReviewed());
        startsWithoutPrompt(5, title);

        // the next build counts again from its first start
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        startsWithoutPrompt(4, title);
        answer(promptOnNextStart(title), DialogInterface.BUTTON_NEGATIVE);
        Intent email = awaitStartedActivity(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
    }

    /**
     * Launches the given number of times and fails as soon as one start shows a dialog with the
     * title.
     */
    private void startsWithoutPrompt(int starts, String title) {
        for (int i = 0; i < starts; i++) {
            launch();
            assertNull(dialog(title));
        }
    }

    /**
     * One more launch must show the titled dialog, which is returned so the caller can pick a
     * button.
     */
    private AlertDialog promptOnNextStart(String title) {
        launch();
        AlertDialog prompt = dialog(title);
        assertNotNull(prompt);
        return prompt;
    }
}
