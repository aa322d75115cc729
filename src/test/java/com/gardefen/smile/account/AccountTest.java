package com.gardefen.smile.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.testing.AppTest;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.MainViewModel;
import com.gardefen.smile.viewmodel.TutorialViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: the login page as a user reaches it, and its views. */
abstract class AccountTest extends AppTest {

    /** The activity started last. */
    protected ActivityController<MainActivity> controller;

    @Override
    protected ActivityController<MainActivity> launch(Intent intent) {
        controller = super.launch(intent);
        return controller;
    }

    /** A first start with the tutorial closed: the login page. */
    protected MainActivity loginPage() {
        MainActivity activity = launch().get();
        if (Screens.top(activity) instanceof TutorialViewModel) {
            click(activity, activity.getString(R.string.general_done));
        }
        return activity;
    }

    /** Fills in the login page as a user does: email, password, the terms switch, the button. */
    protected static void submitLogin(MainActivity activity, String email, String password, boolean agree) {
        View root = root(activity);
        List<EditText> fields = views(root, EditText.class);
        fields.get(0).setText(email);
        fields.get(1).setText(password);
        SwitchCompat terms = views(root, SwitchCompat.class).get(0);
        if (terms.isChecked() != agree) {
            terms.performClick();
        }
        loginButton(activity).performClick();
        idle();
    }

    /** The login page's button (a switch is a Button too). */
    protected static Button loginButton(MainActivity activity) {
        for (Button button : views(root(activity), Button.class)) {
            if (!(button instanceof CompoundButton)) {
                return button;
            }
        }
        throw new AssertionError("no login button");
    }

    /** Registers (or logs in) with email and password from the login page, up to the main page. */
    protected MainActivity loggedIn(String email, String password) {
        MainActivity activity = loginPage();
        submitLogin(activity, email, password, true);
        waitUntil("the main page", () -> Screens.top(activity) instanceof MainViewModel);
        return activity;
    }

    /** Opens the main page's settings tab by tapping it. */
    protected static void settingsTab(MainActivity activity) {
        click(activity, activity.getString(R.string.tab_settings));
    }

    /** Makes a user on the API replacement, as another phone would have; gives its uuid. */
    protected static String registerOnServer(String email, String password) throws Exception {
        JsonObject content = new JsonObject();
        content.addProperty("email", email);
        content.addProperty("plaintextPassword", password);
        JsonObject request = new JsonObject();
        request.add("content", content);
        HttpURLConnection connection = (HttpURLConnection) new URL(String.format(server.url(), "user", "login")).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class).getAsJsonObject("content").get("uuid").getAsString();
        }
    }

    protected static View root(MainActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Every view of that class under the root, in layout order, hidden ones too. */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> result = new ArrayList<>();
        collect(root, type, result);
        return result;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> result) {
        if (type.isInstance(view)) {
            result.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, result);
            }
        }
    }

    /** Taps the (last) shown text, or the clickable row around it. */
    protected static void click(MainActivity activity, String text) {
        View target = null;
        for (TextView view : views(root(activity), TextView.class)) {
            if (view.isShown() && text.contentEquals(view.getText())) {
                target = view;
            }
        }
        assertNotNull("no text " + text, target);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    /** The showing alert with that text (its title or message), or null. */
    protected static AlertDialog dialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog
                    && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** Waits for that alert (replies arrive on other threads). */
    protected static AlertDialog awaitDialog(String text) {
        waitUntil("the alert " + text, () -> dialog(text) != null);
        return dialog(text);
    }

    /** Types into the alert's fields, in order, and taps one of its buttons. */
    protected static void answer(AlertDialog dialog, int button, String... typed) {
        assertNotNull("no such alert", dialog);
        List<EditText> fields = views(dialog.getWindow().getDecorView(), EditText.class);
        for (int i = 0; i < typed.length; i++) {
            fields.get(i).setText(typed[i]);
        }
        dialog.getButton(button).performClick();
        idle();
    }

    protected static void confirm(AlertDialog dialog, String... typed) {
        answer(dialog, DialogInterface.BUTTON_POSITIVE, typed);
    }

    /** Waits for the app to start an activity with that action; others started meanwhile are dropped. */
    protected static Intent awaitStartedActivity(String action) {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        waitUntil("an activity for " + action, () -> {
            for (Intent next; started[0] == null && (next = application.getNextStartedActivity()) != null; ) {
                started[0] = action.equals(next.getAction()) ? next : null;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** The text the share sheet (a chooser around ACTION_SEND) the app opens next offers. */
    protected static String awaitSharedText() {
        Intent share = awaitStartedActivity(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The content of the last request the API replacement received at "controller/action". */
    protected static JsonObject lastReceived(String action) {
        List<JsonObject> received = server.received(action);
        return received.get(received.size() - 1).getAsJsonObject("content");
    }
}
