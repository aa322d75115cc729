/*
 * Drives the login screen of MainActivity in Robolectric against the base class's recording test
 * server, then checks what reached the server and what was stored locally. Each test opens the
 * login page or makes a logged-in start, fills or clicks views it finds by text or type, and waits
 * for a dialog or a new top screen. It then asserts on the request bodies recorded under paths
 * such as user/login and entity/sync, on the Configuration and UserConfiguration rows, and on the
 * screen models returned by Screens. The logo test changes the shared ApiManager URL and sets it
 * back to server.url() in a finally block.
 */
package com.gardefen.smile.account;

import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginResult;
import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.api.ApiManager;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Configuration;
import com.gardefen.smile.db.model.SmileCategory;
import com.gardefen.smile.db.model.UserConfiguration;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.LoginViewModel;
import com.gardefen.smile.viewmodel.MainViewModel;
import com.gardefen.smile.viewmodel.WebViewViewModel;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginPageTest extends AccountTest {

    /**
     * An unknown email with true as the last argument (the terms test shows false leaves the terms
     * unaccepted) must register and sync. The login page must then be replaced, so the main page
     * is the only shown screen. The stored auth token must equal the one in the newest entity/sync
     * body, which shows the sync ran with the token that was saved.
     */
    @Test
    public void aNewEmailRegistersSyncsAndOpensTheMainPage() {
        MainActivity activity = loginPage();
        submitLogin(activity, "new@example.com", "secret", true);
        waitUntil("the main page", () -> Screens.top(activity) instanceof MainViewModel);

        assertEquals(1, Screens.shown(activity).size());
        Configuration configuration = Configuration.first(Configuration.class);
        // The newest sync body is the last recorded one; get(size - 1) throws when no sync
        // arrived, which also fails the test.
        JsonObject sync = server.received("entity/sync").get(server.received("entity/sync").size() - 1);
        assertEquals(configuration.getAuthToken(), sync.getAsJsonObject("content").get("authToken").getAsString());
        assertNotNull(configuration.getUserUuid());
        UserConfiguration user = UserConfiguration.first(UserConfiguration.class);
        assertEquals("new@example.com", user.getEmail());
        assertNotNull(user.getShareCode());
        assertNotNull(user.getPolicyAccepted());
        assertEquals(13, SmileCategory.count(SmileCategory.class));
    }

    /**
     * The first submit uses a wrong password for an account that registerOnServer created. The
     * unauthorized dialog must appear, the email must stay, only the password field must be
     * emptied, and the login page must stay on top. The second submit uses the right password, and
     * the stored user UUID must match the one the server returned at registration.
     */
    @Test
    public void aKnownEmailLogsInAndAWrongPasswordClearsOnlyThePassword() throws Exception {
        String uuid = registerOnServer("known@example.com", "right");
        MainActivity activity = loginPage();

        submitLogin(activity, "known@example.com", "wrong", true);
        confirm(awaitDialog(activity.getString(R.string.login_unauthorized)));
        // The first EditText is taken as the email field and the second as the password field, in
        // the order the view search returns them.
        List<EditText> fields = views(root(activity), EditText.class);
        assertEquals("known@example.com", fields.get(0).getText().toString());
        assertEquals("", fields.get(1).getText().toString());
        assertTrue(Screens.top(activity) instanceof LoginViewModel);

        submitLogin(activity, "known@example.com", "right", true);
        waitUntil("the main page", () -> Screens.top(activity) instanceof MainViewModel);
        assertEquals(uuid, DataManager.getSharedInstance().getConfiguration().getUserUuid());
    }

    /**
     * The proxy answers every path with a 502 and an HTML body instead of the server's JSON. The
     * login must end in the no-connection alert rather than a login error.
     */
    @Test
    public void anErrorPageInsteadOfTheServersReplyShowsTheNoConnectionAlert() throws Exception {
        // Port 0 lets the system choose a free loopback port, which is read back with
        // getAddress().getPort(); a backlog of 0 uses the system default.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", exchange -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(502, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        proxy.start();
        try {
            MainActivity activity = loginPage();
            // The URL keeps the same "/api/%s/%s" format as the real one, so every API call the
            // login makes goes to the proxy.
            ApiManager.getSharedInstance().setApiUrl("http://127.0.0.1:" + proxy.getAddress().getPort() + "/api/%s/%s");

            submitLogin(activity, "new@example.com", "secret", true);
            confirm(awaitDialog(activity.getString(R.string.no_internet_connection)));
        } finally {
            proxy.stop(0);
        }
    }

    /**
     * Terms are checked first: with them unaccepted, only the terms dialog appears, the terms text
     * turns red, and the email field gets no error yet. With the terms accepted, the invalid email
     * and the blank-only password " " both get field errors, and the terms text returns to white.
     * The user/login count taken at the start must not grow, so neither submit reached the server.
     */
    @Test
    public void theTermsAndTheFieldsAreCheckedBeforeAnythingIsSent() {
        MainActivity activity = loginPage();
        int logins = server.received("user/login").size();
        TextView terms = textView(activity, activity.getString(R.string.login_terms));

        submitLogin(activity, "not an email", "", false);
        AlertDialog alert = dialog(activity.getString(R.string.login_tc_dialog_message));
        assertNotNull(alert);
        assertEquals(activity.getResources().getColor(R.color.red), terms.getCurrentTextColor());
        assertNull(views(root(activity), TextInputLayout.class).get(0).getError());
        alert.dismiss();

        submitLogin(activity, "not an email", " ", true);
        List<TextInputLayout> layouts = views(root(activity), TextInputLayout.class);
        assertEquals(activity.getString(R.string.login_invalid_username), layouts.get(0).getError().toString());
        assertEquals(activity.getString(R.string.login_invalidpassword), layouts.get(1).getError().toString());
        assertEquals(activity.getResources().getColor(R.color.white), terms.getCurrentTextColor());
        assertEquals(logins, server.received("user/login").size());
    }

    /**
     * Focus is put on the email field before its text is set. The later move to the password field
     * then counts as leaving the email field, which starts the user/exists check. A registered
     * email must turn the button into the login label, and an unknown one into the register label.
     */
    @Test
    public void leavingTheEmailFieldSetsTheButtonToLoginOrRegister() throws Exception {
        registerOnServer("exists@example.com", "pass");
        MainActivity activity = loginPage();
        List<EditText> fields = views(root(activity), EditText.class);
        Button button = loginButton(activity);

        fields.get(0).requestFocus();
        fields.get(0).setText("exists@example.com");
        fields.get(1).requestFocus();
        waitUntil("Log in", () -> button.getText().toString().equals(activity.getString(R.string.login_button_login)));

        fields.get(0).requestFocus();
        fields.get(0).setText("nobody@example.com");
        fields.get(1).requestFocus();
        waitUntil("Register", () -> button.getText().toString().equals(activity.getString(R.string.login_button_register)));
        // The last user/exists body must carry the second email, which shows a new check ran for
        // the changed text.
        assertEquals("nobody@example.com", lastReceived("user/exists").get("email").getAsString());
    }

    /**
     * An email typed into the forgot-password prompt is sent to user/lost-password. An unknown
     * address must end in the error dialog, which is dismissed so the row can be clicked again. A
     * registered address must end in the success dialog, and the last request body must carry that
     * address.
     */
    @Test
    public void forgotPasswordSendsThePromptsEmail() throws Exception {
        registerOnServer("forgot@example.com", "pass");
        MainActivity activity = loginPage();

        click(activity, activity.getString(R.string.login_forgotPassword_alertTitle));
        confirm(dialog(activity.getString(R.string.login_forgotPassword_alertMessage)), "nobody@example.com");
        awaitDialog(activity.getString(R.string.login_forgotpassword_error_message)).dismiss();

        click(activity, activity.getString(R.string.login_forgotPassword_alertTitle));
        confirm(dialog(activity.getString(R.string.login_forgotPassword_alertMessage)), "forgot@example.com");
        awaitDialog(activity.getString(R.string.login_forgotpassword_success_message));
        assertEquals("forgot@example.com", lastReceived("user/lost-password").get("email").getAsString());
    }

    /**
     * The static fbCallback is called directly with a hand-built token, so no Facebook SDK screen
     * is involved. The token string must reach user/login as facebookAccessToken, and the reply
     * must leave an auth token stored locally.
     */
    @Test
    public void facebookLoginTradesTheSdksTokenForTheMainPage() {
        MainActivity activity = loginPage();
        // Only the token string, the "email" permission and the source matter to the test; nulls
        // fill the optional arguments.
        AccessToken token = new AccessToken("facebook-token", "app-id", "facebook-user",
                Collections.singleton("email"), null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, new Date(), null);

        LoginViewModel.fbCallback.onSuccess(new LoginResult(token, Collections.singleton("email"), Collections.<String>emptySet()));
        waitUntil("the main page", () -> Screens.top(activity) instanceof MainViewModel);

        assertEquals("facebook-token", lastReceived("user/login").get("facebookAccessToken").getAsString());
        assertNotNull(Configuration.first(Configuration.class).getAuthToken());
    }

    /**
     * Tapping the terms text must push a WebViewViewModel whose url is login_tc_url, and its
     * WebView must have loaded that same URL. Back then returns to the login page. Five taps on
     * the logo switch the API URL away from the test server to the production format and leave the
     * logo unrotated. Five more taps switch to a third URL and turn the logo 180 degrees.
     */
    @Test
    public void theTermsLinkOpensTheTermsPageAndTheLogoSwitchesTheServer() {
        MainActivity activity = loginPage();

        click(activity, activity.getString(R.string.login_terms));
        WebViewViewModel page = (WebViewViewModel) Screens.top(activity);
        assertEquals(activity.getString(R.string.login_tc_url), page.url.get());
        WebView webView = views(root(activity), WebView.class).get(0);
        assertEquals(activity.getString(R.string.login_tc_url), shadowOf(webView).getLastLoadedUrl());
        activity.onBackPressed();
        idle();

        ImageView logo = null;
        // The logo is the first clickable ImageView that is not an ImageButton; once logo is set,
        // the conditional keeps it, so later matches are ignored.
        for (ImageView view : views(root(activity), ImageView.class)) {
            logo = logo == null && !(view instanceof ImageButton) && view.hasOnClickListeners() ? view : logo;
        }
        // Restoring server.url() in finally keeps the production or other URL from reaching this
        // test's cleanup even when an assertion fails.
        try {
            for (int i = 0; i < 5; i++) {
                logo.performClick();
            }
            idle();
            assertEquals(ApiManager.PRODUCTION_BASE_URL_FORMAT, ApiManager.getSharedInstance().getApiUrl());
            assertEquals(0f, logo.getRotation(), 0f);
            for (int i = 0; i < 5; i++) {
                logo.performClick();
            }
            idle();
            assertNotEquals(ApiManager.PRODUCTION_BASE_URL_FORMAT, ApiManager.getSharedInstance().getApiUrl());
            assertNotEquals(server.url(), ApiManager.getSharedInstance().getApiUrl());
            assertEquals(180f, logo.getRotation(), 0f);
        } finally {
            ApiManager.getSharedInstance().setApiUrl(server.url());
        }
    }

    /**
     * A logged-in start whose policy acceptance is null must show the renewal dialog, and
     * confirming it must store an acceptance. After clearing the acceptance again, a second launch
     * answered with the neutral button must open the terms page instead.
     */
    @Test
    public void aLoggedInStartWithoutPolicyAcceptanceAsksForIt() {
        loggedIn("policy@example.com", "pass");
        withoutPolicyAcceptance();
        MainActivity activity = launch().get();
        confirm(dialog(activity.getString(R.string.login_tc_dialog_message_renew)));
        assertNotNull(UserConfiguration.first(UserConfiguration.class).getPolicyAccepted());

        withoutPolicyAcceptance();
        MainActivity again = launch().get();
        answer(dialog(again.getString(R.string.login_tc_dialog_message_renew)), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(again.getString(R.string.login_tc_url), ((WebViewViewModel) Screens.top(again)).url.get());
    }

    /**
     * Clears the acceptance on DataManager's user row and saves it, so the next launch reads null
     * from storage.
     */
    private static void withoutPolicyAcceptance() {
        UserConfiguration user = DataManager.getSharedInstance().getUserConfiguration();
        user.setPolicyAccepted(null);
        user.save();
    }

    /**
     * Returns the first TextView whose text equals the given string exactly. The AssertionError
     * fails the test here with the text it looked for, instead of a NullPointerException later.
     */
    private static TextView textView(MainActivity activity, String text) {
        for (TextView view : views(root(activity), TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no text " + text);
    }
}
