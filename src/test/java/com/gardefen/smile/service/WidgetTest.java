/*
 * Tests the home-screen widget: a list row for each smile, the tap that opens a smile's detail,
 * redraws after a connection or a rename, and the request to pin a widget when a tag is paired.
 * LauncherListAdapter keeps the launcher's own list adapter unbound. rowsOf therefore fills the
 * list from SmileRemoteViewsService's factory and lays it out, and row reads four texts from one
 * laid-out child. The tests drive the app through the inherited login, tag and fix helpers and
 * through the view models on screen.
 */
package com.gardefen.smile.service;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.ble.model.DummySmileDevice;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.MainViewModel;
import com.gardefen.smile.viewmodel.SmileDetailCompositeViewModel;
import com.gardefen.smile.viewmodel.SmileDetailSettingsViewModel;
import com.gardefen.smile.viewmodel.SmileListViewModel;
import com.gardefen.smile.widget.SmileAppWidgetProvider;
import com.gardefen.smile.widget.SmileRemoteViewsService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = LauncherListAdapter.class)
public class WidgetTest extends BackgroundJobTest {

    /**
     * Robolectric's AppWidgetManager shadow, which creates widgets and keeps the view each one
     * last drew.
     */
    private static ShadowAppWidgetManager launcher() {
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    /**
     * The launcher fills the widget's list from the app's RemoteViewsService, as its collection
     * host does: one row per item the factory gives, laid out inside the list.
     */
    private static ListView rowsOf(int widgetId) {
        // The list is taken from the widget's last drawn view, so after a redraw rowsOf must be
        // called again.
        ListView list = launcher().getViewFor(widgetId).findViewById(R.id.smile_widget_listview);
        Intent intent = new Intent(app(), SmileRemoteViewsService.class);
        RemoteViewsService.RemoteViewsFactory factory =
                Robolectric.buildService(SmileRemoteViewsService.class, intent).create().get().onGetViewFactory(intent);
        // onDataSetChanged runs once before the adapter reads anything, so getCount and getViewAt
        // see the current rows.
        factory.onDataSetChanged();
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return factory.getCount();
            }

            @Override
            public Object getItem(int position) {
                // ListView needs no item object for its layout or item clicks here, only views and
                // ids.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return factory.getItemId(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RemoteViews row = factory.getViewAt(position);
                // Marks the row as a collection child, as the launcher does, so the row's fill-in
                // click intent applies when the list is tapped.
                row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                return row.apply(app(), parent);
            }
        });
        // ListView makes child views only during layout; 1000 by 2000 pixels leaves room for the
        // rows these tests check, and getChildAt returns null for a row not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static List<String> row(ListView list, int position) {
        // The position is a child index, which equals the adapter position only while the list is
        // not scrolled.
        View row = list.getChildAt(position);
        // Title, location, state and last-change texts, in that order; callers pick them by these
        // indexes.
        return Arrays.asList(text(row, R.id.smile_widget_title), text(row, R.id.smile_widget_location),
                text(row, R.id.smile_widget_state), text(row, R.id.smile_widget_changed));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theWidgetListsEverySmileWithItsState() {
        loggedIn();
        storedTag("tag-1", "Keys");
        storedTag("tag-2", "Wallet");
        tagConnects("tag-1");
        PhoneGeocoder.answer("Main St 1", "County");
        // tag-1 is connected and has a geocoded address before the widget exists, so the widget's
        // first draw already shows both.
        gpsFix(48.2, 16.37);

        int widget = launcher().createWidget(SmileAppWidgetProvider.class, R.layout.smile_appwidget);
        ListView list = rowsOf(widget);

        assertEquals(2, list.getChildCount());
        assertEquals("Keys", row(list, 0).get(0));
        assertEquals("Main St 1, County", row(list, 0).get(1));
        assertEquals(app().getString(R.string.smile_connected), row(list, 0).get(2));
        // The last-change text is checked only for being set.
        assertFalse(row(list, 0).get(3).isEmpty());
        assertEquals("Wallet", row(list, 1).get(0));
        assertEquals(app().getString(R.string.smile_disconnected), row(list, 1).get(2));
        assertNotNull(((BitmapDrawable) ((ImageView) list.getChildAt(0).findViewById(R.id.smile_widget_image)).getDrawable()).getBitmap());
    }

    @Test
    public void tappingARowOpensThatSmilesDetail() {
        loggedIn();
        storedTag("tag-1", "Keys");
        storedTag("tag-2", "Wallet");
        int widget = launcher().createWidget(SmileAppWidgetProvider.class, R.layout.smile_appwidget);
        ListView list = rowsOf(widget);
        // Clears the activity starts left over from login and widget creation, so the next started
        // activity is the one the tap fires.
        shadowOf(app()).clearNextStartedActivities();

        // Taps the second row, tag-2; the intent must open MainActivity with that tag's id, and
        // launching it must show Wallet's detail.
        list.performItemClick(list.getChildAt(1), 1, 0);

        Intent tapped = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("tag-2", tapped.getStringExtra(SmileAppWidgetProvider.SMILE_ID));
        SmileDetailCompositeViewModel detail = (SmileDetailCompositeViewModel) Screens.top(launch(tapped).get());
        assertEquals("Wallet", detail.title.get());
    }

    @Test
    public void aConnectionAndARenameRedrawTheWidget() {
        ActivityController<MainActivity> controller = loggedIn();
        storedTag("tag-1", "Keys");
        int widget = launcher().createWidget(SmileAppWidgetProvider.class, R.layout.smile_appwidget);
        // Every update now makes a new view, so assertNotSame below proves that an update
        // happened.
        launcher().setAlwaysRecreateViewsDuringUpdate(true);
        View drawn = launcher().getViewFor(widget);

        tagConnects("tag-1");
        assertNotSame(drawn, launcher().getViewFor(widget));
        // A connection alone must redraw the widget and show the connected state.
        assertEquals(app().getString(R.string.smile_connected), row(rowsOf(widget), 0).get(2));
        drawn = launcher().getViewFor(widget);

        MainViewModel main = (MainViewModel) Screens.top(controller.get());
        ((SmileListViewModel) main.childViewModels.get(0)).onItemClick(null, null, 0, 0);
        idle();
        SmileDetailCompositeViewModel detail = (SmileDetailCompositeViewModel) Screens.top(controller.get());
        ((SmileDetailSettingsViewModel) detail.childViewModels.get(2)).onSmileNameClick(null);
        AlertDialog prompt = (AlertDialog) latestDialog();
        // The new name goes into the prompt's first EditText before the positive button saves it.
        editText(prompt.getWindow().getDecorView()).setText("House keys");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertNotSame(drawn, launcher().getViewFor(widget));
        assertEquals("House keys", row(rowsOf(widget), 0).get(0));
    }

    @Test
    public void pairingATagAsksTheLauncherToPinTheWidgetWhenThereIsNone() {
        ActivityController<MainActivity> controller = loggedIn();
        // Without this the shadow reports pinning as unsupported, and no widget would be added.
        launcher().setRequestPinAppWidgetSupported(true);
        ComponentName provider = new ComponentName(app(), SmileAppWidgetProvider.class);

        pair(controller, "new-1");
        // The first pairing, with no widget yet, adds one.
        assertEquals(1, AppWidgetManager.getInstance(app()).getAppWidgetIds(provider).length);

        controller.get().onBackPressed();
        idle();
        // Back closes the new tag's settings page, so pairing starts again from the list; a widget
        // now exists, so the count stays at one.
        pair(controller, "new-2");
        assertEquals(1, AppWidgetManager.getInstance(app()).getAppWidgetIds(provider).length);
    }

    /** The user adds a Smile from the list page and a new tag in pairing mode connects. */
    private static void pair(ActivityController<MainActivity> controller, String identifier) {
        MainViewModel main = (MainViewModel) Screens.top(controller.get());
        ((SmileListViewModel) main.childViewModels.get(0)).onAddSmileClick(null);
        idle();
        DummySmileDevice tag = new DummySmileDevice();
        tag.identifier.set(identifier);
        tag.connect();
        waitUntil("the pairing", () -> DataManager.getSharedInstance().loadSmileForIdentifier(identifier) != null);
        // Three seconds on the main looper let the settings page replace the add page, which the
        // next line requires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(Screens.top(controller.get()) instanceof SmileDetailSettingsViewModel);
    }

    /**
     * Depth-first search that returns the first EditText under the view, or null if there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
