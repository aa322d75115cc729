/*
 * Tests the safe zone list and detail pages through their views. Each test logs in and may fake a
 * GPS fix through locatedAt. It then opens the list from the Settings tab and drives detail pages
 * with add, open and nameField, which push a page by the toolbar's first action or a row tap and
 * fill its first EditText. Results are read from the list's row names, the stack of shown screens
 * and the stored SafeZone records.
 */
package com.gardefen.smile.pages;

import android.widget.EditText;

import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.SafeZone;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.SafeZoneDetailViewModel;
import com.gardefen.smile.viewmodel.SafeZonesListViewModel;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SafeZonesTest extends PagesTest {

    @Test
    public void newZoneIsStoredAtTheLastKnownLocationAndListed() {
        logIn();
        locatedAt(48.2082, 16.3738);
        SafeZonesListViewModel list = openSafeZones();

        SafeZoneDetailViewModel detail = add(list, "Home");
        // A zone that saved closes its detail page, so that view model is no longer among the
        // shown screens.
        assertFalse(Screens.shown(activity).contains(detail));
        assertEquals(Collections.singletonList("Home"), names(list));
        // The stored coordinates must equal the fix given to locatedAt, within 1e-9 degrees.
        SafeZone zone = SafeZone.find(SafeZone.class, "name = ?", "Home").get(0);
        assertEquals(48.2082, zone.getLatitude(), 1e-9);
        assertEquals(16.3738, zone.getLongitude(), 1e-9);
    }

    @Test
    public void tappingAZoneRenamesItAndDeleteMarksItInactive() {
        logIn();
        locatedAt(48.2082, 16.3738);
        SafeZonesListViewModel list = openSafeZones();
        add(list, "Home");
        add(list, "Office");

        SafeZoneDetailViewModel detail = open(list, 0);
        assertEquals("Edit safe zone", detail.title.get());
        assertEquals("Home", nameField(detail).getText().toString());
        nameField(detail).setText("HOME"); // only the case changes
        tap(pageOf(detail), "Done");
        // A new name that differs only in case is accepted for the zone itself, and the list keeps
        // the order HOME, Office.
        assertEquals(Arrays.asList("HOME", "Office"), names(list));

        // Delete on the second row drops it from the list, but the record stays in the database
        // with isActive false.
        tap(pageOf(open(list, 1)), "Delete");
        assertEquals(Collections.singletonList("HOME"), names(list));
        assertFalse(SafeZone.find(SafeZone.class, "name = ?", "Office").get(0).isActive());
    }

    @Test
    public void emptyOrDuplicateNameShowsItsAlert() {
        logIn();
        locatedAt(48.2082, 16.3738);
        SafeZonesListViewModel list = openSafeZones();
        add(list, "Home");

        // A single space counts as an empty name. "hOME" then clashes with "Home" whatever the
        // case, so the duplicate alert shows, the page stays on top and only one zone is stored.
        SafeZoneDetailViewModel detail = add(list, " ");
        assertTrue(dialogTexts().contains("Please enter a safe zone name."));
        nameField(detail).setText("hOME");
        tap(pageOf(detail), "Done");
        assertTrue(dialogTexts().contains("This safe zone already exists."));
        assertEquals(detail, Screens.top(activity));
        assertEquals(1, DataManager.getSharedInstance().loadSafeZones().size());
    }

    @Test
    public void withoutAKnownLocationTheZoneIsNotStored() {
        logIn();
        SafeZonesListViewModel list = openSafeZones();

        // No locatedAt here, so no fix is known and saving a new zone ends in the alert.
        SafeZoneDetailViewModel detail = add(list, "Home");
        assertTrue(dialogTexts().contains("Your current location is not known yet."));
        assertEquals(detail, Screens.top(activity));
        assertEquals(0, SafeZone.listAll(SafeZone.class).size());
    }

    @Test
    public void withoutAKnownLocationAnExistingZoneIsRenamed() {
        logIn();
        // The zone is saved straight to the database, so renaming it is tested without any
        // location fix.
        SafeZone home = new SafeZone();
        home.setName("Home");
        home.setLatitude(48.2082);
        home.setLongitude(16.3738);
        home.save();
        SafeZonesListViewModel list = openSafeZones();

        SafeZoneDetailViewModel detail = open(list, 0);
        nameField(detail).setText("Flat");
        tap(pageOf(detail), "Done");
        assertEquals(Collections.singletonList("Flat"), names(list));
    }

    /**
     * Taps the row on the Settings tab and takes whatever page is then on top as the list.
     */
    private SafeZonesListViewModel openSafeZones() {
        tap(settingsPage(), "Edit safe zones");
        return (SafeZonesListViewModel) Screens.top(activity);
    }

    /**
     * Pushes a new detail page by the list's first toolbar action, types the name and taps Done.
     * The detail is returned even when saving failed and its page stays on top.
     */
    private SafeZoneDetailViewModel add(SafeZonesListViewModel list, String name) {
        toolbarAction(list, 0);
        SafeZoneDetailViewModel detail = (SafeZoneDetailViewModel) Screens.top(activity);
        nameField(detail).setText(name);
        tap(pageOf(detail), "Done");
        return detail;
    }

    /** Taps the zone's row in the list. */
    private SafeZoneDetailViewModel open(SafeZonesListViewModel list, int position) {
        tapRow(list, position);
        return (SafeZoneDetailViewModel) Screens.top(activity);
    }

    /**
     * The name field is the first EditText of the detail page, searched depth first.
     */
    private EditText nameField(SafeZoneDetailViewModel detail) {
        return first(pageOf(detail), EditText.class);
    }
}
