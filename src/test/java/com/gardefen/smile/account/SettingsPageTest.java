/*
 * Exercises the settings tab of a logged-in MainActivity: password change, export, account
 * deletion, log-out and the share code. Each test opens the tab with settingsTab and finds dialogs
 * by their message text. It checks request counts on the test server, stored Configuration and
 * UserConfiguration rows, the screen stack, or the text handed to a share.
 */
package com.gardefen.smile.account;

import android.support.v7.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.api.ApiManager;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Base;
import com.gardefen.smile.db.model.Configuration;
import com.gardefen.smile.db.model.UserConfiguration;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.LoginViewModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SettingsPageTest extends AccountTest {

    /**
     * After the success dialog, the stored token must be present and differ from the one before
     * the change. registerOnServer with the new password must return the logged-in account's UUID,
     * which shows the server now accepts that password for the same user.
     */
    @Test
    public void changingThePasswordStoresTheNewToken() throws Exception {
        MainActivity activity = loggedIn("change@example.com", "old");
        settingsTab(activity);
        String token = DataManager.getSharedInstance().getConfiguration().getAuthToken();

        changePassword(activity, "old", "new", "new");
        awaitDialog(activity.getString(R.string.settings_changepassword_ok_message));

        String stored = Configuration.first(Configuration.class).getAuthToken();
        assertNotNull(stored);
        assertNotEquals(token, stored);
        assertEquals(DataManager.getSharedInstance().getConfiguration().getUserUuid(), registerOnServer("change@example.com", "new"));
    }

    @Test
    public void theCurrentPasswordPromptMasksWhatIsTyped() {
        MainActivity activity = loggedIn("masked@example.com", "old");
        settingsTab(activity);

        click(activity, activity.getString(R.string.settings_changepassword_oldpass_title));
        AlertDialog prompt = dialog(activity.getString(R.string.settings_changepassword_oldpass_message));
        // The field is searched in the dialog's own decor view, because the prompt's window is
        // separate from the activity's.
        EditText field = views(prompt.getWindow().getDecorView(), EditText.class).get(0);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /**
     * New passwords that differ must be rejected locally with the invalid-password dialog, and the
     * user/change-password count must stay the same. A wrong old password must produce the 403
     * alert, and the token read before that attempt must still be the stored one.
     */
    @Test
    public void aPasswordMismatchSendsNothingAndAWrongOldPasswordShowsThe403Alert() {
        MainActivity activity = loggedIn("mismatch@example.com", "old");
        settingsTab(activity);
        int sent = server.received("user/change-password").size();

        changePassword(activity, "old", "one", "other");
        dialog(activity.getString(R.string.settings_changepassword_newinvalid_message)).dismiss();
        assertEquals(sent, server.received("user/change-password").size());

        String token = DataManager.getSharedInstance().getConfiguration().getAuthToken();
        changePassword(activity, "wrong", "new", "new");
        awaitDialog(activity.getString(R.string.settings_changepassword_403_message));
        assertEquals(token, Configuration.first(Configuration.class).getAuthToken());
    }

    @Test
    public void exportSharesTheBackupUrlTheServerReturns() {
        MainActivity activity = loggedIn("export@example.com", "pass");
        settingsTab(activity);

        click(activity, activity.getString(R.string.settings_export_title));
        confirm(dialog(activity.getString(R.string.settings_export_message)));

        // The URL is also passed as the failure message, so a wrong prefix shows the full text. It
        // must point at the test server's port under /backup/.
        String url = awaitSharedText();
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/backup/"));
    }

    /**
     * Confirming the delete must send exactly one user/delete-forever request; waiting for deletes
     * + 1 excludes requests from earlier steps. The resume afterwards must end on the login page
     * with the auth token cleared.
     */
    @Test
    public void deletingTheAccountLogsOutOnTheNextUnauthorizedReply() {
        MainActivity activity = loggedIn("delete@example.com", "pass");
        settingsTab(activity);
        int deletes = server.received("user/delete-forever").size();

        click(activity, activity.getString(R.string.settings_requestdelete));
        confirm(dialog(activity.getString(R.string.settings_delete_message)));
        waitUntil("user/delete-forever", () -> server.received("user/delete-forever").size() == deletes + 1);

        // back in the foreground, the app calls the server again and is answered 401
        controller.pause().resume();
        waitUntil("the login page", () -> Screens.top(activity) instanceof LoginViewModel);
        assertNull(Configuration.first(Configuration.class).getAuthToken());
    }

    /**
     * Adds a tag row before logging out, so at least one table starts non-empty. Log-out must
     * leave the login page as the only screen, null the token, UUID and both sync times, and empty
     * every class in DataManager.synchronizedClasses. The class name is the assertion message, so
     * a failure names the table.
     */
    @Test
    public void logOutClearsTheSessionAndEverySyncedRow() {
        MainActivity activity = loggedIn("logout@example.com", "pass");
        DataManager.getSharedInstance().createSmile("AA:BB:CC:DD:EE:FF", "Keys");
        settingsTab(activity);

        click(activity, activity.getString(R.string.settings_logout));

        assertEquals(1, Screens.shown(activity).size());
        assertTrue(Screens.top(activity) instanceof LoginViewModel);
        Configuration configuration = Configuration.first(Configuration.class);
        assertNull(configuration.getAuthToken());
        assertNull(configuration.getUserUuid());
        assertNull(configuration.getClientSyncTime());
        assertNull(configuration.getServerSyncTime());
        for (Class<?> synced : DataManager.synchronizedClasses) {
            assertEquals(synced.getSimpleName(), 0, Base.count(synced));
        }

        // the token update sent after the logout is answered 401: the login page stays as it is
        LoginViewModel login = (LoginViewModel) Screens.top(activity);
        // Raising the unauthorized event by hand stands for the 401 reply; assertSame checks that
        // the same LoginViewModel stays on top and is not replaced.
        ApiManager.getSharedInstance().unauthorizedEvent.raise(true);
        idle();
        assertSame(login, Screens.top(activity));
    }

    @Test
    public void theShareCodeRowSharesTheStoredCode() {
        MainActivity activity = loggedIn("sharecode@example.com", "pass");
        settingsTab(activity);

        click(activity, activity.getString(R.string.settings_sharecode));

        String shareCode = UserConfiguration.first(UserConfiguration.class).getShareCode();
        assertNotNull(shareCode);
        // The shared text must be the stored share code itself, read after the click.
        assertEquals(shareCode, awaitSharedText());
    }

    /**
     * Opens the old-password prompt, confirms it with old, then confirms the next dialog with
     * password and retyped, in that order, in its two fields.
     */
    private static void changePassword(MainActivity activity, String old, String password, String retyped) {
        click(activity, activity.getString(R.string.settings_changepassword_oldpass_title));
        confirm(dialog(activity.getString(R.string.settings_changepassword_oldpass_message)), old);
        confirm(dialog(activity.getString(R.string.settings_changepassword_newpass_message)), password, retyped);
    }
}
