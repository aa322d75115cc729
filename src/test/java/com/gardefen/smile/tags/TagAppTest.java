/*
 * Helpers shared by the tag tests set up a phone with Bluetooth on and permissions granted, log a
 * fresh user in and store tags. They then find and operate views by walking the fragments and view
 * hierarchy of the current activity. Most helpers need activity, which only loggedIn sets, so a
 * test must log in before it calls list, page or settingsTab. Views are located by text or by type
 * and laid out on a fixed screen before use. OtherUser plays a second account by posting JSON
 * straight to the test server.
 */
package com.gardefen.smile.tags;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.SmileInfo;
import com.gardefen.smile.testing.AppTest;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.MainViewModel;
import com.gardefen.smile.viewmodel.SmileDetailCompositeViewModel;
import com.gardefen.smile.viewmodel.SmileDetailSettingsViewModel;
import com.gardefen.smile.viewmodel.SmileListViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import mvvm.ViewModelBase;
import mvvm.hosts.BaseFragmentHost;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The user's side of the tag jobs: a logged-in user on the main page, tags, pages and dialogs. */
public abstract class TagAppTest extends AppTest {

    /**
     * Set by loggedIn and null before it, so the page helpers cannot be used until a user is
     * logged in.
     */
    protected MainActivity activity;

    /** A phone with Bluetooth on that grants what the app asks for. */
    @Before
    public void preparePhone() {
        // JUnit runs AppTest's @Before methods before this one, which turns the shadowed default
        // adapter on and grants the listed permissions.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECEIVE_BOOT_COMPLETED);
    }

    /** Logs a new user in through the login page, as on a first start; the main page shows. */
    protected MainActivity loggedIn() {
        // A random address per call registers a different account each time.
        activity = register("user-" + UUID.randomUUID() + "@example.com").get();
        return activity;
    }

    protected SmileListViewModel list() {
        // Child 0 of the first shown page, the main page, is the list tab.
        return (SmileListViewModel) ((MainViewModel) Screens.shown(activity).get(0)).childViewModels.get(0);
    }

    /** Stores a tag as pairing does, with a last location and battery when given. */
    protected void store(String name, String identifier, Double latitude, Double longitude, Double battery) {
        DataManager.getSharedInstance().createSmile(identifier, name);
        // The SmileInfo row read back here exists right after createSmile. Longitude is set only
        // together with latitude, so a tag gets both or neither.
        SmileInfo info = DataManager.getSharedInstance().loadSmileInfoForIdentifier(identifier);
        if (latitude != null) {
            info.setLatitude(latitude);
            info.setLongitude(longitude);
        }
        info.setBattery(battery);
        info.save();
    }

    /** Pulls the list to refresh and waits for the indicator to clear. */
    protected void pullToRefresh() {
        list().onRefresh();
        // Waits on the view model's flag, then idles so the list and the spinner catch up.
        waitUntil("the refresh", () -> !list().isRefreshing.get());
        idle();
    }

    protected ListView listView() {
        return (ListView) find(page(list()), ListView.class);
    }

    /** Taps the list row at that position; the smile's detail shows. */
    protected SmileDetailCompositeViewModel openRow(int position) {
        // Positions count the rows laid out on screen, because the row view comes from getChildAt.
        tapRow(listView(), position);
        return (SmileDetailCompositeViewModel) Screens.top(activity);
    }

    protected static void tapRow(ListView listView, int position) {
        layout(listView);
        // The row position also serves as the item id.
        listView.performItemClick(listView.getChildAt(position), position, position);
        idle();
    }

    /** Taps the row of the list on that page that shows the text. */
    protected void tapRow(ViewModelBase viewModel, String text) {
        ListView listView = (ListView) find(page(viewModel), ListView.class);
        // Only laid-out rows are searched. The first row that contains the text is tapped, and
        // finding none fails the test.
        for (int i = 0; i < listView.getChildCount(); i++) {
            if (texts(listView.getChildAt(i)).contains(text)) {
                tapRow(listView, i);
                return;
            }
        }
        fail("no row shows " + text);
    }

    /** Switches the detail to its settings tab. */
    protected SmileDetailSettingsViewModel settingsTab(SmileDetailCompositeViewModel detail) {
        ((ViewPager) page(detail).findViewById(android.R.id.tabhost)).setCurrentItem(2);
        // idle lets the pager show item 2 before child view model 2, the settings tab, is
        // returned.
        idle();
        return (SmileDetailSettingsViewModel) detail.childViewModels.get(2);
    }

    /** The view of the page that shows that view model, tab pages included. */
    protected View page(ViewModelBase viewModel) {
        // Fails the test when no fragment hosts the view model, and lays the view out so list rows
        // exist.
        View view = page(activity.getSupportFragmentManager(), viewModel);
        if (view == null) {
            fail("no page shows " + viewModel);
        }
        layout(view);
        return view;
    }

    private static View page(FragmentManager manager, ViewModelBase viewModel) {
        for (Fragment fragment : manager.getFragments()) {
            // Matching is by identity of the view model, not by equality.
            if (fragment instanceof BaseFragmentHost && ((BaseFragmentHost) fragment).getViewModelBase() == viewModel) {
                return fragment.getView();
            }
            // Child fragments are searched only in added fragments, depth first, so the first
            // match in fragment order wins.
            View view = fragment.isAdded() ? page(fragment.getChildFragmentManager(), viewModel) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    protected static void layout(View view) {
        View root = view.getRootView();
        // The whole window is measured and laid out at a fixed 1080 by 1920 pixels. Without this a
        // ListView has no child rows and getChildAt returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    protected static View find(View root, Class<?> type) {
        // Searches depth first in child order, root included, and returns the first view of that
        // type or null.
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible view showing that text. */
    protected static TextView withText(View root, String text) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden texts
        // never match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match, so Beep does not match a view showing Stop beep.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void click(View root, String text) {
        TextView view = withText(root, text);
        if (view == null) {
            // The failure message lists every text under root.
            fail("nothing shows " + text + " in " + texts(root));
        }
        view.performClick();
        idle();
    }

    /** Taps the settings row with that title. */
    protected static void clickRow(View root, String title) {
        View row = withText(root, title);
        // Climbs from the title's view to its first ancestor that has a click listener, which is
        // the row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    /** Flips the switch of the settings row with that title. */
    protected static void toggle(View root, String title) {
        // The switch is searched for inside the title's parent, so it must sit in the same group
        // as the title.
        find((View) withText(root, title).getParent(), Switch.class).performClick();
        idle();
    }

    /** The dialog shown last: the app shows both framework and support alert dialogs. */
    protected static Dialog dialog() {
        return latestDialog();
    }

    protected static String message(Dialog dialog) {
        // Null when there is no dialog or when the dialog has no android.R.id.message view.
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Types into the prompt shown last and presses its positive button. */
    protected static void answer(String text) {
        ((EditText) find(dialog().getWindow().getDecorView(), EditText.class)).setText(text);
        // The text goes into the first EditText of the dialog's window before the positive button
        // is pressed.
        press(android.R.id.button1);
    }

    /** Presses a button of the dialog shown last: android.R.id.button1 is the positive one. */
    protected static void press(int button) {
        // Idles after the click so the button's action is handled before the test goes on.
        dialog().findViewById(button).performClick();
        idle();
    }

    /** Another user's phone, talking to the server. */
    protected static class OtherUser {
        /**
         * uuid and token come from the login response, and shareCode comes from the first sync.
         */
        String uuid;
        String token;
        String shareCode;

        /** Logs in and syncs once, so the server has made the user's share code. */
        OtherUser() throws Exception {
            JsonObject login = new JsonObject();
            login.addProperty("email", "other-" + UUID.randomUUID() + "@example.com");
            login.addProperty("plaintextPassword", "secret");
            JsonObject user = post("user/login", login);
            uuid = user.get("uuid").getAsString();
            token = user.get("authToken").getAsString();
            // Syncing an empty list returns the user's entities. An entity with a shareCode field
            // supplies the code, and the last such entity wins if there are several.
            for (JsonElement entity : sync("[]")) {
                if (field(entity.getAsJsonObject(), "shareCode") != null) {
                    shareCode = field(entity.getAsJsonObject(), "shareCode");
                }
            }
        }

        /** The identifiers of the Smiles shared with this user, as their phone syncs them. */
        List<String> sharedIdentifiers() throws Exception {
            List<String> identifiers = new ArrayList<>();
            for (JsonElement entity : sync("[]")) {
                JsonObject smile = entity.getAsJsonObject();
                // Only Smile entities whose active value is 1 count, so one returned with active 0
                // is left out.
                if ("Smile".equals(smile.get("entity").getAsString()) && smile.get("active").getAsInt() == 1) {
                    identifiers.add(field(smile, "identifier"));
                }
            }
            return identifiers;
        }

        private static String field(JsonObject entity, String name) {
            // Returns the value of the first entry in the entity's fields array whose name matches
            // and that has a value, or null when none does.
            for (JsonElement field : entity.getAsJsonArray("fields")) {
                if (name.equals(field.getAsJsonObject().get("name").getAsString()) && field.getAsJsonObject().has("value")) {
                    return field.getAsJsonObject().get("value").getAsString();
                }
            }
            return null;
        }

        /** The user's phone syncs a Smile with that identifier and name. */
        void owns(String identifier, String name) throws Exception {
            // Sends one active Smile under this user's uuid with a new entity uuid, built as raw
            // JSON text.
            sync("[{\"entity\":\"Smile\",\"uuid\":\"" + UUID.randomUUID() + "\",\"userUuid\":\"" + uuid
                    + "\",\"active\":1,\"fields\":[{\"name\":\"identifier\",\"type\":\"string\",\"value\":\""
                    + identifier + "\"},{\"name\":\"name\",\"type\":\"string\",\"value\":\"" + name + "\"}]}]");
        }

        void sharesWith(String identifier, String recipientShareCode) throws Exception {
            JsonObject share = new JsonObject();
            share.addProperty("authToken", token);
            share.addProperty("identifier", identifier);
            share.addProperty("recipient", recipientShareCode);
            // The share is sent as this user, identified by token, to the recipient's share code.
            post("entity/share", share);
        }

        private JsonArray sync(String entities) throws Exception {
            JsonObject sync = new JsonObject();
            sync.addProperty("authToken", token);
            // The entity array travels Base64-encoded in data, both to the server and back.
            sync.addProperty("data", Base64.getEncoder().encodeToString(entities.getBytes(StandardCharsets.UTF_8)));
            String data = post("entity/sync", sync).get("data").getAsString();
            return new Gson().fromJson(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8), JsonArray.class);
        }
    }

    private static JsonObject post(String action, JsonObject content) throws Exception {
        JsonObject request = new JsonObject();
        // The payload is wrapped as the content member, and the response's content object is what
        // the method returns.
        request.add("content", content);
        // server.url() holds two %s slots that take the action's two parts, so entity/share fills
        // them with entity and share. ApiManager.setApiUrl in the tests takes the same shape.
        HttpURLConnection connection = (HttpURLConnection) new URL(String.format(server.url(), (Object[]) action.split("/"))).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Closing the output stream ends the request body before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class).getAsJsonObject("content");
        }
    }
}
