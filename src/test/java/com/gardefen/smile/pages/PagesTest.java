package com.gardefen.smile.pages;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.ble.model.DummySmileDevice;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.model.SmileModelList;
import com.gardefen.smile.testing.AppTest;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.MainViewModel;
import com.gardefen.smile.viewmodel.SettingsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mvvm.ViewModelBase;
import mvvm.hosts.BaseFragmentHost;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the page tests: a user logged in through the login page, and the pages' views. */
abstract class PagesTest extends AppTest {

    protected MainActivity activity;

    /**
     * Starts the app, closes the tutorial and registers a new user on the login page (an address
     * of its own for each test, as the server lives through the class); the main page shows.
     */
    protected void logIn() {
        activity = register(UUID.randomUUID() + "@example.com").get();
    }

    /** Shows the main page's tab at that index (0 list, 1 map, 2 settings, 3 FAQ). */
    protected void showTab(int index) {
        ViewPager pager = pageOf(Screens.top(activity)).findViewById(android.R.id.tabhost);
        pager.setCurrentItem(index);
        idle();
    }

    protected MainViewModel main() {
        return (MainViewModel) Screens.shown(activity).get(0);
    }

    /** Shows the main page's Settings tab and gives its view. */
    protected View settingsPage() {
        showTab(2);
        return pageOf(settings());
    }

    protected SettingsViewModel settings() {
        return (SettingsViewModel) main().childViewModels.get(2);
    }

    /** A tag was paired: the smile is stored and listed, as pairing does. */
    protected void paired(String identifier) {
        DataManager.getSharedInstance().createSmile(identifier, "Bag");
        SmileModelList.getInstance().refreshList();
    }

    /**
     * The phone knows where it is: a paired tag connects, the app asks the location providers for
     * a fix and the phone's GPS gives it.
     */
    protected void locatedAt(double latitude, double longitude) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        paired("mockup1");
        DummySmileDevice tag = new DummySmileDevice();
        tag.identifier.set("mockup1");
        tag.connect();
        idle();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    /** The view of the page (a pushed page or a tab) that shows this view model. */
    protected View pageOf(ViewModelBase viewModel) {
        View view = find(activity.getSupportFragmentManager(), viewModel);
        assertNotNull("no page shows " + viewModel, view);
        return view;
    }

    private static View find(FragmentManager manager, ViewModelBase viewModel) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof BaseFragmentHost && ((BaseFragmentHost) fragment).getViewModelBase() == viewModel) {
                return fragment.getView();
            }
            View inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), viewModel) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Runs the toolbar action at that index of the page, as a tap on it does. */
    protected void toolbarAction(ViewModelBase viewModel, int index) {
        Toolbar toolbar = pageOf(viewModel).findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(index).getItemId(), 0);
        idle();
    }

    /** The visible TextView under root showing exactly that text. */
    protected static TextView withText(View root, String text) {
        TextView found = findText(root, text);
        assertNotNull("no view shows " + text, found);
        return found;
    }

    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or button showing that text: the nearest view that listens to clicks. */
    protected static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The first view of that class under root, depth first. */
    protected static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row (cell) that shows that text. */
    protected static ViewGroup rowOf(View root, String text) {
        return (ViewGroup) withText(root, text).getParent();
    }

    /** The rows of a list page as its adapter draws them. */
    protected List<ViewGroup> rows(ViewModelBase list) {
        ListView listView = first(pageOf(list), ListView.class);
        List<ViewGroup> rows = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            rows.add((ViewGroup) listView.getAdapter().getView(i, null, listView));
        }
        return rows;
    }

    /** Taps the row at that position of a list page. */
    protected void tapRow(ViewModelBase list, int position) {
        first(pageOf(list), ListView.class).performItemClick(null, position, 0);
        idle();
    }

    /** The first text of each row of a list page. */
    protected List<String> names(ViewModelBase list) {
        List<String> names = new ArrayList<>();
        for (ViewGroup row : rows(list)) {
            names.add(((TextView) row.getChildAt(0)).getText().toString());
        }
        return names;
    }

    /** The texts of the dialog shown last. */
    protected static List<String> dialogTexts() {
        return texts(latestDialog().getWindow().getDecorView());
    }
}
