/*
 * Tests the support rows of the Settings tab by tapping them and reading the intents the app
 * started, as Robolectric's application shadow records them. supportPage logs in and drains the
 * starts recorded earlier, so started returns only what the tap began, and chosen unwraps a
 * chooser. The debug-log test also reads the shared zip back, both through the content resolver
 * and from disk.
 */
package com.gardefen.smile.pages;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupportTest extends PagesTest {

    @Test
    public void webAndShopRowsOpenTheirUrls() {
        View page = supportPage();

        // Rows are found by the text they show, which for these rows is the URL itself.
        tap(page, "https://example.com/");
        Intent web = started();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/", web.getDataString());

        tap(page, "https://example.com/shop");
        assertEquals("https://example.com/shop", started().getDataString());
    }

    @Test
    public void emailRowComposesTheSupportEmail() {
        View page = supportPage();

        tap(page, "support@example.com");
        // The email row goes through a chooser. The wrapped intent is a mailto SENDTO with no
        // attachment.
        Intent email = chosen(started());
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("support@example.com", email.getData().getSchemeSpecificPart());
        assertEquals("Please describe your question:", email.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(email.getExtras().get(Intent.EXTRA_STREAM));
    }

    @Test
    public void sendDebugLogZipsTheLogAndComposesTheFeedbackEmailWithIt() throws IOException {
        View page = supportPage();

        tap(page, "Send debug log");
        // The email is started some time after the tap, so the test waits until a start is
        // recorded, peeking at it without taking it off the queue.
        waitUntil("the feedback email", () -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        Intent email = chosen(started());
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("App Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("Please describe the problem:"));

        Uri attachment = email.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(attachment.getPath().endsWith(".zip"));
        // The attachment is given both as EXTRA_STREAM and as the first ClipData item, with the
        // read grant flag set.
        assertEquals(attachment, email.getClipData().getItemAt(0).getUri());
        assertTrue((email.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The file is looked up in a files subfolder of the app's files directory, named by the
        // URI's last path segment.
        File zipped = new File(activity.getFilesDir(), "files/" + attachment.getLastPathSegment());
        try (Cursor shared = activity.getContentResolver().query(attachment, null, null, null, null)) {
            assertTrue(shared.moveToFirst()); // the app's file provider serves it
            // The size the provider reports must match the file on disk, which ties the URI to
            // that file.
            assertEquals(zipped.length(), shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipped))) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("diagnostics_android.log", entry.getName());
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads the first entry to its end in chunks of up to 4096 bytes.
            for (int n; (n = zip.read(buffer)) != -1; ) {
                log.write(buffer, 0, n);
            }
            // The unzipped log text must contain this method name.
            assertTrue(log.toString("UTF-8").contains("updateLocationMonitoring"));
        }
    }

    /** The settings page of a logged-in user, with the activities started so far taken away. */
    private View supportPage() {
        logIn();
        View page = settingsPage();
        ShadowApplication application = shadowOf(activity.getApplication());
        // Each call takes one recorded start off the queue, and the loop ends once none is left.
        while (application.getNextStartedActivity() != null) {
            // earlier starts are not the support rows' work
        }
        return page;
    }

    private Intent started() {
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    /** The intent a chooser offers. */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Returns the intent the chooser carries in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
