/*
 * Tests here exercise the settings tab of tag AA01: renaming, read-only shared tags, category,
 * photo, ignoring, the phone motion alarm, the motion log and sensitivity. Most start from
 * settingsOfKeys, which leaves the connected dummy device in tag and the tab's view model in
 * settings for the tests and helpers that follow. keys reads the Smile row again on each call, so
 * checks see the saved values. The photo tests reach into the activity's image picker by
 * reflection to hand it a chosen image.
 */
package com.gardefen.smile.tags;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.ble.model.DummySmileDevice;
import com.gardefen.smile.ble.model.SmileDevice;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.db.model.SmileCategory;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.utils.SmileCategoryHelper;
import com.gardefen.smile.viewmodel.SmileDetailCompositeViewModel;
import com.gardefen.smile.viewmodel.SmileDetailSettingsViewModel;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.core.ImagePickerImpl;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Date;

import mvvm.ViewModelBase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SmileSettingsTest extends TagAppTest {

    /**
     * Set by settingsOfKeys and null until it runs.
     */
    private DummySmileDevice tag;
    private SmileDetailSettingsViewModel settings;

    /** Logs in with the stored tag "Keys" (AA01) in range and opens its settings tab. */
    private View settingsOfKeys() {
        loggedIn();
        store("Keys", "AA01", null, null, null);
        pullToRefresh();
        tag = connect("AA01");
        settings = settingsTab(openRow(0));
        return page(settings);
    }

    private static Smile keys() {
        return DataManager.getSharedInstance().loadSmileForIdentifier("AA01");
    }

    @Test
    public void renameIgnoresBlankInputAndSavesANewName() {
        View page = settingsOfKeys();

        clickRow(page, "Name");
        // Input made only of spaces leaves the name unchanged.
        answer("  ");
        assertEquals("Keys", keys().getName());
        clickRow(page, "Name");
        answer("Car keys");
        assertEquals("Car keys", keys().getName());
        assertTrue(texts(page).contains("Car keys"));
        // the detail page's toolbar takes the new name; the tab keeps its label
        ViewModelBase detail = settings.getParentViewModel();
        assertEquals("Car keys", String.valueOf(((Toolbar) find(page(detail), Toolbar.class)).getTitle()));
        assertEquals(activity.getString(R.string.tab_settings), settings.title.get());
    }

    @Test
    public void aSmileSharedByAnotherUserIsReadOnly() throws Exception {
        loggedIn();
        OtherUser other = new OtherUser();
        // The other user owns BB01 and shares it with this user's code, so after the refresh it is
        // the only row.
        other.owns("BB01", "Their keys");
        other.sharesWith("BB01", DataManager.getSharedInstance().getUserConfiguration().getShareCode());
        pullToRefresh();
        View page = page(settingsTab(openRow(0)));

        clickRow(page, "Name");
        assertEquals(activity.getString(R.string.settings_smile_readonly_message), message(dialog()));
        // The name row shows the read-only alert, and the shared Smile keeps its owner's name.
        assertEquals("Their keys", DataManager.getSharedInstance().loadSmileForIdentifier("BB01").getName());
    }

    @Test
    public void aCategoryPickedFromTheListIsAssignedAndSaved() {
        View page = settingsOfKeys();

        clickRow(page, "Category");
        // The category list opens as a new top page, and picking Wallet returns to the detail.
        tapRow(Screens.top(activity), "Wallet");
        assertTrue(Screens.top(activity) instanceof SmileDetailCompositeViewModel);
        // The Smile holds the category's uuid, which is looked up to check the category's name.
        SmileCategory category = DataManager.getSharedInstance().loadSmileCategoryForIdentifier(keys().getCategoryUuid());
        assertEquals("Wallet", SmileCategoryHelper.getCategoryName(category));
        assertTrue(texts(page).contains("Wallet"));
    }

    @Test
    public void aPhotoFromTheCameraOrTheGalleryIsStoredAndShownUntilTheDefaultIsChosen() throws Exception {
        View page = settingsOfKeys();
        ImageView photo = (ImageView) find(page, ImageView.class);

        // Option 0 is the camera and option 1 the gallery. Each pass uses its own width, 3 and
        // then 4, so the wait can tell the new bitmap from the previous one.
        for (int option = 0; option < 2; option++) {
            byte[] thumbnail = choosePhoto(option, 3 + option);
            // The stored blob must be exactly the PNG file's bytes, as choosePhoto returns them.
            assertArrayEquals(thumbnail, DataManager.getSharedInstance().loadPhotoForIdentifier("AA01").getBlob());
            // An effectively final copy of the width, because the lambda cannot use option while
            // the loop changes it.
            int width = 3 + option;
            waitUntil("the photo", () -> photo.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == width);
        }

        settings.onImageSelectClick(null);
        // Item 2 of the photo dialog goes back to the default picture and deletes the stored
        // photo.
        shadowOf((AlertDialog) dialog()).clickOnItem(2);
        idle();
        assertNull(DataManager.getSharedInstance().loadPhotoForIdentifier("AA01"));
        // Passes once the 4-pixel-wide photo from the last pass is no longer shown.
        waitUntil("the default photo", () -> !(photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 4));
    }

    @Test
    public void aPhotoThatReturnsToAnActivityMadeAgainMeanwhileIsDropped() throws Exception {
        settingsOfKeys();
        settings.onImageSelectClick(null);
        shadowOf((AlertDialog) dialog()).clickOnItem(0); // the camera opens
        idle();
        // The photo result is given to this new activity, not to the one that opened the camera.
        MainActivity again = launch().get(); // the phone makes the activity again meanwhile

        // onActivityResult is protected, so it is looked up on Activity and called by reflection
        // with RESULT_OK and an empty intent. Nothing may be stored for the tag.
        Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onActivityResult.setAccessible(true);
        onActivityResult.invoke(again, 4222, Activity.RESULT_OK, new Intent());
        assertNull(DataManager.getSharedInstance().loadPhotoForIdentifier("AA01"));
    }

    /** Picks the photo option; the multipicker then hands the page a thumbnail of that width. */
    private byte[] choosePhoto(int option, int width) throws Exception {
        settings.onImageSelectClick(null);
        shadowOf((AlertDialog) dialog()).clickOnItem(option);
        idle();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A bitmap of the given width and 2 pixels high, written to a temp file deleted when the
        // JVM exits, serves as the thumbnail.
        Bitmap.createBitmap(width, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = File.createTempFile("thumbnail", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png.toByteArray());
        }
        ChosenImage image = new ChosenImage();
        image.setThumbnailPath(file.getPath());
        // Both fields are private: first the activity's imagePicker, then that picker's callback.
        // The callback receives the chosen image as if the picker had produced it.
        Object picker = field(MainActivity.class, "imagePicker", activity);
        ((ImagePickerCallback) field(ImagePickerImpl.class, "callback", picker)).onImagesChosen(Collections.singletonList(image));
        idle();
        // Returns the bytes written, for comparison with the stored blob.
        return png.toByteArray();
    }

    private static Object field(Class<?> owner, String name, Object from) throws Exception {
        // getDeclaredField finds fields declared on owner itself only, not on its superclasses, so
        // owner must be the declaring class.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(from);
    }

    @Test
    public void ignoringShutsTheTagDownAndUnignoringScansAgain() {
        View page = settingsOfKeys();

        toggle(page, "Ignore");
        assertTrue(keys().getIgnore());
        // Ignoring removes the tag's device and leaves no Bluetooth LE scan running.
        assertNull(SmileManager.getInstance().smileDeviceWithId("AA01"));
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());

        toggle(page, "Ignore");
        assertFalse(keys().getIgnore());
        // Unignoring registers a scan again.
        assertFalse(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void phoneMotionAlarmIsSaved() {
        View page = settingsOfKeys();

        toggle(page, "Phone alarm on motion");
        // One flip leaves the setting false, so it starts on.
        assertFalse(keys().getPhoneMotionAlarm());
    }

    @Test
    public void motionLogShowsTheTagsLogAndClearsIt() {
        View page = settingsOfKeys();
        // MotionLogItem is an inner class, so it is created on the dummy device, and its date is
        // the epoch.
        SmileDevice.MotionLogItem moved = tag.new MotionLogItem(new Date(0));
        tag.motionLog.add(moved);

        clickRow(page, "Motion log");
        View log = page(Screens.top(activity));
        assertTrue(texts(log).contains(moved.getDateFormatted()));

        Toolbar toolbar = (Toolbar) find(log, Toolbar.class);
        // The toolbar's first menu item clears the log, and the page is laid out again before its
        // rows are read.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        idle();
        layout(log);
        assertFalse(texts(log).contains(moved.getDateFormatted()));
    }

    @Test
    public void sensitivityPickedFromTheListIsSetOnTheTag() {
        View page = settingsOfKeys();

        clickRow(page, "Motion sensitivity");
        // no "+": there is no sensitivity to add
        assertEquals(0, ((Toolbar) find(page(Screens.top(activity)), Toolbar.class)).getMenu().size());
        tapRow(Screens.top(activity), "High");
        // Picking High sets the tag's sensitivity to 3 and returns to the detail.
        assertEquals(Integer.valueOf(3), tag.motionTrackingSensitivy.get());
        assertTrue(Screens.top(activity) instanceof SmileDetailCompositeViewModel);
        assertTrue(texts(page).contains("High"));
    }
}
