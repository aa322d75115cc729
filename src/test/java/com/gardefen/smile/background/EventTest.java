/*
 * Drives the app's Bluetooth and location callbacks directly and checks which notices appear under
 * which ids. Tags are built on Robolectric's Bluetooth shadows. A characteristic is planted by
 * reflection in the field of the tag's GATT callback that names its role. Then a one-byte value is
 * pushed through onCharacteristicChanged and the main looper is idled so the notice gets posted.
 * The tests read notices back by id: 1 for a key press, 5 for motion, 2 for Bluetooth off and 3
 * for location off. Logging in, stored tags and the notice lookup come from the base class.
 */
package com.gardefen.smile.background;

import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.net.Uri;

import com.gardefen.smile.R;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.ble.model.iTrackSmileDevice;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.location.LocationManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.lang.reflect.Field;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventTest extends EventAppTest {

    @Test
    public void keyCode7IsACountOf2AndGivesTheKeyPressNoticeWithTheSchemeSound() throws Exception {
        loggedIn(newEmail());
        // The channel sound asserted at the end follows from this index, which is expected to pick
        // the game_click raw resource.
        settings().setSoundSchemeIndex(2); // "Game"
        settings().save();
        storedTag("tag-1", "Keys");
        // Built after the row is stored, so its identifier matches a stored Smile, unlike the
        // stranger below.
        iTrackSmileDevice tag = tag("tag-1");
        BluetoothGattCharacteristic button = characteristic(tag, "keypressCharacteristic");

        changed(tag, button, 6); // a count of 3
        // Id 1 is the key-press notice, posted with no tag.
        assertNull(notice(null, 1));
        iTrackSmileDevice stranger = tag("tag-9"); // not stored
        changed(stranger, characteristic(stranger, "keypressCharacteristic"), 7);
        // Even key code 7 gives no notice for a tag with no stored row, so the notice depends on
        // the stored Smile.
        assertNull(notice(null, 1));

        changed(tag, button, 7);
        assertEquals("Smile button pressed / Keys: button pressed", notice(null, 1));
        Notification notification = shadowOf(notifications()).getNotification(null, 1);
        // The sound is set on the notification channel, not on the notification, so it is looked
        // up through the notice's channel id.
        Uri sound = notifications().getNotificationChannel(notification.getChannelId()).getSound();
        assertEquals("android.resource://com.gardefen.smile/" + R.raw.game_click, sound.toString());
    }

    @Test
    public void motionGivesTheMovedNoticeOnlyWhileThePhoneMotionAlarmIsOn() throws Exception {
        // The first change expects a notice without setting anything, so a newly stored smile must
        // start with its phone motion alarm on.
        Smile keys = storedTag("tag-1", "Keys");
        iTrackSmileDevice tag = tag("tag-1");
        BluetoothGattCharacteristic motion = characteristic(tag, "motionNotifyCharacteristic");

        changed(tag, motion, 0x00);
        assertEquals("Smile moved / Keys: movement detected", notice(null, 5));

        // Clears the first notice, so the null check below can only see a notice posted by the
        // second change.
        notifications().cancelAll();
        keys.setPhoneMotionAlarm(false);
        keys.save();
        changed(tag, motion, 0x00);
        assertNull(notice(null, 5));
    }

    @Test
    public void aBeepAskedForWhileTheTagIsAwayHoldsUpNoWriteAfterItReconnects() throws Exception {
        iTrackSmileDevice tag = tag("tag-1");
        characteristic(tag, "alarmCharacteristic");
        tag.startBeeping(); // no link to write to

        // Same MAC as tag() uses; the shadow gatt gets the tag's own callback, so writes on it are
        // recorded.
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55"));
        shadowOf(gatt).setGattCallback(callback(tag));
        // Reports the link as up through the same callback the platform would call.
        callback(tag).onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        tag.stopBeeping();
        // Bytes must have been written, so the stop command went out on the new link and was not
        // held back by the beep asked for while unlinked.
        assertNotNull(shadowOf(gatt).getLatestWrittenBytes());
    }

    @Test
    public void bluetoothTurningOffGivesItsNoticeAndForgetsTheConnectedTags() {
        storedTag("tag-1", "Keys");
        // One tag is tracked before the broadcast, so the test can see the list emptied
        // afterwards.
        connect("tag-1");
        assertEquals(1, SmileManager.getInstance().smiles.size());

        // Sent through the application, so any receiver the app registered gets it; the idle below
        // delivers it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        idle();
        assertEquals("Bluetooth is off / Turn Bluetooth on to stay connected to your Smiles.", notice(null, 2));
        assertTrue(SmileManager.getInstance().smiles.isEmpty());
    }

    @Test
    public void gpsTurningOffGivesTheLocationNotice() {
        // Only the GPS provider counts; turning off the network provider must leave notice 3
        // absent.
        LocationManager.getInstance().onProviderDisabled(android.location.LocationManager.NETWORK_PROVIDER);
        assertNull(notice(null, 3));

        LocationManager.getInstance().onProviderDisabled(android.location.LocationManager.GPS_PROVIDER);
        assertEquals("Location is off / Turn location on to record where your Smiles are.", notice(null, 3));
    }

    /** A tag on Robolectric's Bluetooth shadows, whose identifier its MAC characteristic gave. */
    private static iTrackSmileDevice tag(String identifier) {
        // Every tag shares one MAC; the app tells tags apart by the identifier, which is set here
        // directly instead of being read from the tag.
        iTrackSmileDevice tag = new iTrackSmileDevice(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55"));
        tag.identifier.set(identifier);
        return tag;
    }

    /**
     * The tag's characteristic in that role. The BLE short codes are blank in this source, so
     * service discovery can't tell the roles apart; the test hands the callback the one it found.
     */
    private static BluetoothGattCharacteristic characteristic(iTrackSmileDevice tag, String role) throws Exception {
        // A random UUID with notify and write properties, so the same characteristic can be both
        // notified and written to.
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_READ);
        // Gives the characteristic a parent service, as one found by discovery would have.
        new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY).addCharacteristic(characteristic);
        // The role is the name of a field on the callback class; storing this instance there makes
        // the callback treat it as that role.
        Field field = callback(tag).getClass().getDeclaredField(role);
        field.setAccessible(true);
        field.set(callback(tag), characteristic);
        return characteristic;
    }

    /** The tag notifies a new value, as the GATT layer reports it to the callback the app registers. */
    private static void changed(iTrackSmileDevice tag, BluetoothGattCharacteristic characteristic, int value) throws Exception {
        // A single byte, so 7 arrives as {0x07} and 0x00 as {0}.
        characteristic.setValue(new byte[] {(byte) value});
        // The gatt is null because the callback is called directly; the idle runs the main-looper
        // work it posted, such as notices.
        callback(tag).onCharacteristicChanged(null, characteristic);
        idle();
    }

    private static BluetoothGattCallback callback(iTrackSmileDevice tag) throws ReflectiveOperationException {
        // Reads the private callback the tag keeps, the one the tests drive in place of the
        // platform.
        Field field = iTrackSmileDevice.class.getDeclaredField("smileGattCallback");
        field.setAccessible(true);
        return (BluetoothGattCallback) field.get(tag);
    }
}
