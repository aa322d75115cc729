/*
 * Tests here exercise the main page's tag list: refreshing, the contents and colours of each row,
 * opening a row's detail, keeping a name saved in the database, and the shop button of the empty
 * list. A Robolectric shadow replaces the platform Geocoder for the whole class, so any stored
 * location resolves to the same address. color reads a colour resource from the test application
 * so it can be compared with a shown text colour.
 */
package com.gardefen.smile.tags;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.gardefen.smile.R;
import com.gardefen.smile.api.ApiManager;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.viewmodel.SmileDetailCompositeViewModel;
import com.gardefen.smile.viewmodel.SmileDetailInfoViewModel;
import com.gardefen.smile.viewmodel.SmileDetailMapViewModel;
import com.gardefen.smile.viewmodel.SmileDetailSettingsViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = SmileListTest.PlaceGeocoder.class)
public class SmileListTest extends TagAppTest {

    /** The phone's geocoder knows one place. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "Main St 1");
            address.setSubAdminArea("Springfield");
            return Collections.singletonList(address);
        }
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    @Test
    public void pullToRefreshShowsEachStoredSmileWithItsStatusAndLocation() {
        loggedIn();
        // Only Keys gets a location and a battery level, so only its row can show the address.
        store("Keys", "AA01", 48.2, 16.4, 72.0);
        store("Wallet", "AA02", null, null, null);

        int asked = server.received("push/request-sync").size();
        pullToRefresh();
        // pullToRefresh waits on the view model's flag, and this checks that the widget's spinner
        // followed it.
        assertFalse(((SwipeRefreshLayout) find(page(list()), SwipeRefreshLayout.class)).isRefreshing());
        // Each refresh asks the server once through push/request-sync.
        assertEquals(asked + 1, server.received("push/request-sync").size());

        connect("AA01");
        // Connecting changes the rows, so the list is laid out again before its children are read.
        layout(listView());
        TextView keysStatus = withText(listView().getChildAt(0), "Connected");
        TextView walletStatus = withText(listView().getChildAt(1), "Disconnected");
        assertEquals("Keys", texts(listView().getChildAt(0)).get(0));
        // The row joins the address line and the sub-admin area with a comma, turning Main St 1
        // and Springfield into Main St 1, Springfield.
        assertTrue(texts(listView().getChildAt(0)).contains("Main St 1, Springfield"));
        assertEquals(color(R.color.green), keysStatus.getCurrentTextColor());
        assertEquals("Wallet", texts(listView().getChildAt(1)).get(0));
        assertEquals(color(R.color.darkGrey), walletStatus.getCurrentTextColor());
    }

    @Test
    public void refreshIndicatorClearsWhenTheServerCannotBeReached() {
        loggedIn();
        ApiManager.getSharedInstance().setApiUrl("http://127.0.0.1:1/api/%s/%s");

        // With the server out of reach the refresh must still end: the view model's flag is
        // awaited first, and after idle the widget's spinner is checked.
        list().onRefresh();
        waitUntil("the failed refresh", () -> !list().isRefreshing.get());
        idle();
        assertFalse(((SwipeRefreshLayout) find(page(list()), SwipeRefreshLayout.class)).isRefreshing());
    }

    @Test
    public void tappingARowOpensThatSmilesDetailWithItsTabs() {
        loggedIn();
        store("Keys", "AA01", null, null, 72.0);
        store("Wallet", "AA02", null, null, 20.0);
        pullToRefresh();

        SmileDetailCompositeViewModel detail = openRow(1);
        assertEquals("Wallet", detail.title.get());
        assertTrue(detail.childViewModels.get(0) instanceof SmileDetailInfoViewModel);
        assertTrue(detail.childViewModels.get(1) instanceof SmileDetailMapViewModel);
        assertTrue(detail.childViewModels.get(2) instanceof SmileDetailSettingsViewModel);
        // The stored battery value 20.0 shows on the info tab as 20 %.
        assertTrue(texts(page(detail.childViewModels.get(0))).contains("20 %"));
    }

    @Test
    public void aRenameStoredElsewhereShowsOnTheListAndStaysWhenTheSmileIsMarkedLost() {
        loggedIn();
        store("Wallet", "AA01", null, null, null);
        pullToRefresh();
        Smile wallet = DataManager.getSharedInstance().loadSmileForIdentifier("AA01");
        // The rename is saved straight to the database, not through the page, so the refresh must
        // show the saved name.
        wallet.setName("Purse");
        wallet.save();

        pullToRefresh();
        assertEquals("Purse", texts(listView().getChildAt(0)).get(0));
        click(page(openRow(0).childViewModels.get(0)), "Mark as lost");
        // Marking as lost saves the Smile again, and the name read back must still be the rename.
        assertEquals("Purse", DataManager.getSharedInstance().loadSmileForIdentifier("AA01").getName());
    }

    @Test
    public void buyButtonOfTheEmptyListOpensTheShop() {
        loggedIn();
        click(page(list()), activity.getString(R.string.settings_support_shop));

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other started activities may be queued before the shop, so the loop skips each intent
        // until it reaches the ACTION_VIEW one.
        while (intent != null && !Intent.ACTION_VIEW.equals(intent.getAction())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(activity.getString(R.string.settings_support_shop_url), intent.getDataString());
    }
}
