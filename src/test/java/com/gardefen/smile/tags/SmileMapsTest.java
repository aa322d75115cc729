/*
 * Tests here check the main page's map tab and the map tab of a tag's detail. They cover markers
 * for tags that have a last location, opening a detail from a marker, and the map-type dialog
 * behind the info button. The texts of a map page are the names on its markers, so the lists
 * compared are marker names.
 */
package com.gardefen.smile.tags;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;

import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.MainViewModel;
import com.gardefen.smile.viewmodel.SmileDetailCompositeViewModel;
import com.gardefen.smile.views.CustomMapView;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SmileMapsTest extends TagAppTest {

    /** Logs in with three stored tags, two of them with a last location. */
    private void threeSmiles() {
        loggedIn();
        store("Keys", "AA01", 48.2, 16.4, null);
        store("Wallet", "AA02", null, null, null);
        store("Bag", "AA03", 47.1, 15.4, null);
        pullToRefresh();
    }

    private View mapTab() {
        // Child view model 1 of the main page is its map tab.
        return page(((MainViewModel) Screens.shown(activity).get(0)).childViewModels.get(1));
    }

    @Test
    public void theMapTabShowsAMarkerPerLocatedSmileAndOpensItsDetail() {
        threeSmiles();
        View map = mapTab();
        // Wallet has no location, so only Bag and Keys get a marker.
        assertEquals(Arrays.asList("Bag", "Keys"), texts(map));

        click(map, "Keys");
        assertEquals("Keys", ((SmileDetailCompositeViewModel) Screens.top(activity)).title.get());
    }

    @Test
    public void theDetailMapShowsThatSmile() {
        threeSmiles();
        SmileDetailCompositeViewModel detail = openRow(1);

        // Row 1 opens Keys here, and its detail map marks only that tag.
        assertEquals(Collections.singletonList("Keys"), texts(page(detail.childViewModels.get(1))));
    }

    @Test
    public void theInfoButtonSwitchesStandardAndSatellite() {
        threeSmiles();
        View map = mapTab();

        find(map, ImageButton.class).performClick();
        // Item 1 of the dialog selects satellite and item 0 selects standard, as the asserted map
        // types show.
        shadowOf((AlertDialog) dialog()).clickOnItem(1);
        idle();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, mapType(map));
        find(map, ImageButton.class).performClick();
        shadowOf((AlertDialog) dialog()).clickOnItem(0);
        idle();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, mapType(map));
    }

    private static int mapType(View page) {
        // The one-element array lets the lambda store the type, and idle runs the callback before
        // the value is read.
        int[] type = new int[1];
        ((CustomMapView) find(page, CustomMapView.class)).getMapAsync(map -> type[0] = map.getMapType());
        idle();
        return type[0];
    }
}
