/*
 * Tests the Settings tab of the main page by tapping its rows and switches, answering the dialogs
 * they open, and checking both the values the rows show and the UserConfiguration held by
 * DataManager. The value helper reads a row's second child after finding the row by its title.
 * Some tests also compare the in-memory configuration with the record reloaded by id, which tells
 * written values apart from saved ones.
 */
package com.gardefen.smile.pages;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.gardefen.smile.R;
import com.gardefen.smile.ble.model.DummySmileDevice;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.UserConfiguration;
import com.gardefen.smile.notifications.SilenceManager;
import com.gardefen.smile.viewmodel.SmileListViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTimePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends PagesTest {

    /** A connected tag that notes the disconnection alarm setting each time the app pushes its configuration. */
    static class Tag extends DummySmileDevice {
        /**
         * One entry for each updateConfiguration call, in call order, holding the alarm flag that
         * SilenceManager reports at that moment.
         */
        final List<Boolean> pushedAlarm = new ArrayList<>();

        @Override
        public void updateConfiguration() {
            pushedAlarm.add(SilenceManager.getInstance().smileDisconnectionAlarm());
        }
    }

    @Test
    public void switchesWriteTheUserConfigurationWhichIsSavedWhenThePageIsLeft() {
        logIn();
        paired("mockup1");
        // The tag is paired and connected before the page opens, so its updateConfiguration calls
        // are recorded during the switch clicks.
        Tag tag = new Tag();
        tag.identifier.set("mockup1");
        tag.connect();
        idle();
        View page = settingsPage();

        for (String title : Arrays.asList("Smile alarm on disconnection", "Notify on connection", "Notify on disconnection",
                "Safe zones", "Night mode", "Location in background")) {
            first(rowOf(page, title), CompoundButton.class).performClick();
        }
        idle();
        // Exactly two pushes reach the tag: the first carries the alarm off and the second carries
        // it on.
        assertEquals(Arrays.asList(false, true), tag.pushedAlarm);
        UserConfiguration configuration = DataManager.getSharedInstance().getUserConfiguration();
        assertTrue(configuration.getSmileDisconnectionAlarm() && configuration.getPhoneConnectionAlarm()
                && configuration.getPhoneDisconnectionAlarm() && configuration.getSafeZoneAlarm()
                && configuration.getNightShiftAlarm() && configuration.getUseGPSOnBackground());
        // The switches change the in-memory configuration at once, while the database row still
        // holds the old alarm value.
        assertFalse(stored().getSmileDisconnectionAlarm());

        // Leaving the Settings tab for the list tab is what stores the configuration, as the
        // reloaded record now has every flag set.
        showTab(0);
        UserConfiguration stored = stored();
        assertTrue(stored.getSmileDisconnectionAlarm() && stored.getPhoneConnectionAlarm() && stored.getPhoneDisconnectionAlarm()
                && stored.getSafeZoneAlarm() && stored.getNightShiftAlarm() && stored.getUseGPSOnBackground());
    }

    @Test
    public void nightShiftTimesArePickedIn24HoursStoredAsSecondsAndShownAsHoursAndMinutes() {
        logIn();
        View page = settingsPage();
        // The rows start at the defaults 22:00 and 06:00.
        assertEquals("22:00", value(page, "From"));
        assertEquals("06:00", value(page, "To"));

        pickTime(page, "From", 22, 23, 30);
        pickTime(page, "To", 6, 7, 5);

        assertEquals("23:30", value(page, "From"));
        assertEquals("07:05", value(page, "To"));
        // 23:30 is 23×3600 + 30×60 = 82800 + 1800 = 84600 seconds, and 07:05 is 7×3600 + 5×60 =
        // 25200 + 300 = 25500.
        assertEquals(84600.0, DataManager.getSharedInstance().getUserConfiguration().getNightShiftFrom(), 0);
        assertEquals(25500.0, DataManager.getSharedInstance().getUserConfiguration().getNightShiftTo(), 0);
    }

    @Test
    public void withoutAStoredNightShiftTimeThePickerStartsAtMidnight() {
        logIn();
        // With no From time stored, the picker opens at hour 0, which pickTime checks as
        // shownHour.
        DataManager.getSharedInstance().getUserConfiguration().setNightShiftFrom(null);
        View page = settingsPage();

        pickTime(page, "From", 0, 23, 30);
        assertEquals("23:30", value(page, "From"));
    }

    @Test
    public void soundSchemeDialogListsTheSchemesStoresTheChoiceAndPlaysItsSound() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Robolectric's media player needs media info for each source it is given, so an empty
        // MediaInfo is supplied for every source. The shadow of each player created is collected.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        logIn();
        View page = settingsPage();
        assertEquals("Default", value(page, "Sound scheme"));

        tap(page, "Sound scheme");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("Default", "Comic", "Game", "Happy", "Morning", "Piano", "Sunshine", "Smile"),
                Arrays.asList(shadowOf(dialog).getItems()));
        // Item 5 is Piano, the sixth in the listed order. The stored scheme index equals this item
        // position.
        shadowOf(dialog).clickOnItem(5);
        idle();

        assertEquals(5, (int) DataManager.getSharedInstance().getUserConfiguration().getSoundSchemeIndex());
        assertEquals("Piano", value(page, "Sound scheme"));
        // The last player created is the one the choice started, and its source must be the piano
        // sound resource.
        ShadowMediaPlayer played = players.get(players.size() - 1);
        assertEquals(R.raw.piano_general, played.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());
    }

    @Test
    public void fullNameRowStoresANonBlankName() {
        logIn();
        View page = settingsPage();

        enterFullName(page, "Ann Smith");
        assertEquals("Ann Smith", DataManager.getSharedInstance().getUserConfiguration().getFullName());
        assertEquals("Ann Smith", value(page, "Full name"));

        // A blank name is refused, and both the stored and the shown name stay as before.
        enterFullName(page, "   ");
        assertEquals("Ann Smith", DataManager.getSharedInstance().getUserConfiguration().getFullName());
        assertEquals("Ann Smith", value(page, "Full name"));
    }

    @Test
    public void lastSyncTimeShowsAsRelativeText() {
        logIn();
        SmileListViewModel list = (SmileListViewModel) main().childViewModels.get(0);
        // the user pulls the list to sync
        list.onRefresh();
        // The test waits for the list's refreshing flag to clear before it reads the row.
        waitUntil("the sync", () -> !list.isRefreshing.get());

        String shown = value(settingsPage(), "Sync now");
        // The relative wording may be past or future, for example "5 seconds ago" or "In 1
        // second", and singular or plural.
        assertTrue(shown, shown.matches("(In )?\\d+ seconds?( ago)?"));
    }

    /**
     * Reloads the configuration row by id from the database, unlike the object from
     * getUserConfiguration, which can hold changes not yet saved.
     */
    private UserConfiguration stored() {
        return UserConfiguration.findById(UserConfiguration.class, DataManager.getSharedInstance().getUserConfiguration().getId());
    }

    /**
     * Opens the row's time picker and checks that it starts at shownHour in 24-hour mode. It then
     * sets hour and minute and confirms with the positive button.
     */
    private void pickTime(View page, String row, int shownHour, int hour, int minute) {
        tap(page, row);
        TimePickerDialog dialog = (TimePickerDialog) latestDialog();
        ShadowTimePickerDialog picker = shadowOf(dialog);
        assertEquals(shownHour, picker.getHourOfDay());
        assertTrue(picker.getIs24HourView());
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The full-name prompt is a support-library AlertDialog. Its first EditText gets the name
     * before the positive button is pressed.
     */
    private void enterFullName(View page, String name) {
        tap(page, "Full name");
        android.support.v7.app.AlertDialog prompt = (android.support.v7.app.AlertDialog) latestDialog();
        first(prompt.getWindow().getDecorView(), EditText.class).setText(name);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** What a row shows beside or below its title. */
    private static String value(View page, String row) {
        // Relies on the row's second child being the TextView that shows the value.
        return ((TextView) rowOf(page, row).getChildAt(1)).getText().toString();
    }
}
