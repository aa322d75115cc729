/*
 * Tests adding a tag from the list page: pairing mode and the BLE scan the add page starts,
 * storing a new tag and replacing the page with its settings, dropping a tag another user owns
 * with a support email on offer, and ending pairing when the page is left. openAddPage taps the
 * list's floating button and checks that pairing started before it returns the add page's view
 * model. The tests connect tags through connect and wait for pairing through the view model's
 * flags or the screen stack.
 */
package com.gardefen.smile.tags;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;

import com.gardefen.smile.R;
import com.gardefen.smile.ble.SmileConnectionTask;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.MainViewModel;
import com.gardefen.smile.viewmodel.SmileAddExistingViewModel;
import com.gardefen.smile.viewmodel.SmileAddNewViewModel;
import com.gardefen.smile.viewmodel.SmileDetailSettingsViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddSmileTest extends TagAppTest {

    private SmileAddNewViewModel openAddPage() {
        // The floating button on the list page opens the add page; idle runs what the click
        // posted.
        find(page(list()), FloatingActionButton.class).performClick();
        idle();
        assertTrue(SmileConnectionTask.getInstance().isPairing());
        // Once pairing starts, a scan callback must be registered with the LE scanner.
        assertFalse(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        return (SmileAddNewViewModel) Screens.top(activity);
    }

    @Test
    public void aNewTagIsStoredAndItsSettingsReplaceTheAddPage() {
        loggedIn();
        // Counted first, so that the check made during pairing adds exactly one find-smile
        // request.
        int checks = server.received("user/find-smile").size();
        SmileAddNewViewModel add = openAddPage();
        View pairedImage = find(page(add).findViewById(R.id.main), ImageView.class);
        // The paired image stays hidden until a tag pairs.
        assertEquals(View.GONE, pairedImage.getVisibility());

        connect("C0FFEE");
        waitUntil("the pairing", () -> add.isPaired.get());
        assertEquals(checks + 1, server.received("user/find-smile").size());
        // The new tag is stored under a default name, together with a matching info row.
        assertEquals("Smile Mockup", DataManager.getSharedInstance().loadSmileForIdentifier("C0FFEE").getName());
        assertNotNull(DataManager.getSharedInstance().loadSmileInfoForIdentifier("C0FFEE"));
        assertEquals(View.VISIBLE, pairedImage.getVisibility());

        // After three seconds the new tag's settings page replaces the add page, leaving two
        // screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, Screens.shown(activity).size());
        SmileDetailSettingsViewModel settings = (SmileDetailSettingsViewModel) Screens.top(activity);
        assertEquals("C0FFEE", settings.smileModel.get().getIdentifier());
    }

    @Test
    public void theAddPageSaysWhatToDoAndShowsThePairedTag() {
        loggedIn();
        View page = page(openAddPage()).findViewById(R.id.main);
        assertTrue(texts(page).contains(activity.getString(R.string.smile_add_new_instruction)));
        assertNotNull(((ImageView) find(page, ImageView.class)).getDrawable());
    }

    @Test
    public void aNewlyPairedTagGetsThePhonesNextFix() {
        loggedIn();
        SmileAddNewViewModel add = openAddPage();
        connect("FEED01");
        waitUntil("the pairing", () -> add.isPaired.get());

        // A tag paired in this session takes the next fix, as a connected tag does.
        gpsFix(48.2, 16.37);
        assertEquals(48.2, DataManager.getSharedInstance().loadSmileInfoForIdentifier("FEED01").getLatitude(), 1e-9);
    }

    @Test
    public void aTagOfAnotherUserIsDroppedAndSupportCanBeAsked() throws Exception {
        loggedIn();
        // Another account owns BEEF01 on the server, so the pairing check finds it taken.
        new OtherUser().owns("BEEF01", "Their keys");
        openAddPage();

        connect("BEEF01");
        waitUntil("the add-existing page", () -> Screens.top(activity) instanceof SmileAddExistingViewModel);
        idle();
        // The foreign tag is neither kept as a device nor stored.
        assertNull(SmileManager.getInstance().smileDeviceWithId("BEEF01"));
        assertNull(DataManager.getSharedInstance().loadSmileForIdentifier("BEEF01"));
        View page = page(Screens.top(activity));
        assertTrue(texts(page).contains("BEEF01"));

        click(page, activity.getString(R.string.settings_support_email));
        Intent email = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Skips other started activities until the chooser that the support button opens.
        while (!Intent.ACTION_CHOOSER.equals(email.getAction())) {
            email = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        email = email.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a mail intent addressed to the support address; the subject and the
        // body end with the tag's id.
        assertEquals(activity.getString(R.string.settings_support_email_address), email.getData().getSchemeSpecificPart());
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(" - BEEF01"));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\nBEEF01"));
    }

    @Test
    public void leavingTheAddPageEndsPairingMode() {
        loggedIn();
        SmileAddNewViewModel add = openAddPage();

        // Back from the add page returns to the main page and turns pairing off.
        activity.onBackPressed();
        idle();
        assertTrue(Screens.top(activity) instanceof MainViewModel);
        assertFalse(SmileConnectionTask.getInstance().isPairing());
        // A tag that connects after that is not taken as a device.
        connect("C0FFEE");
        assertNull(SmileManager.getInstance().smileDeviceWithId("C0FFEE"));
        // the page left takes no tag: nothing is checked, stored or pushed
        assertNull(add.smileDevice.get());
        // Even after the three-second delay that would bring up a settings page, nothing is stored
        // and only the main page is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(DataManager.getSharedInstance().loadSmileForIdentifier("C0FFEE"));
        assertEquals(1, Screens.shown(activity).size());
    }
}
