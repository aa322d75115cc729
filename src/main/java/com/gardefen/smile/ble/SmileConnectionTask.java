/*
 * Keeps stored tracker records in step with BLE connections by handling SmileManager's connected
 * and disconnected events. On connect it stamps the SmileInfo row with the time and phone name.
 * For a stored Smile it then either disconnects the device when ignored, or pushes configuration,
 * notifies, clears the lost flag, refreshes the widget, and forces a location update and an API
 * sync. An unknown device is disconnected unless both pairing flags are set. On disconnect it
 * stamps the row, refreshes widget, location and sync, and notifies for non-ignored Smiles.
 */
package com.gardefen.smile.ble;

import android.bluetooth.BluetoothAdapter;

import com.gardefen.smile.ble.model.SmileDevice;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.db.model.SmileInfo;
import com.gardefen.smile.location.LocationUpdateTask;
import com.gardefen.smile.notifications.SilenceManager;
import com.gardefen.smile.notifications.SmileNotificationManager;
import com.gardefen.smile.sync.ApiSyncTask;
import com.gardefen.smile.utils.Event;
import com.gardefen.smile.widget.SmileWidgetUpdateTask;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmileConnectionTask {
    private Logger log = LoggerFactory.getLogger(getClass());
    private static SmileConnectionTask instance = new SmileConnectionTask();

    /**
     * Set from outside through setPairing; read only in the unknown-device branch of the connect
     * handler.
     */
    boolean isPairing = false;

    private SmileConnectionTask() {
        // The handler fields declared below are already assigned here, because instance field
        // initialisers run before the constructor body whatever their position in the source.
        SmileManager.getInstance().smileConnectedEvent.addHandler(smileConnectedHandler);
        SmileManager.getInstance().smileDisconnectedEvent.addHandler(smileDisconnectedHandler);
    }

    public boolean isPairing() {
        return isPairing;
    }

    public void setPairing(boolean pairing) {
        isPairing = pairing;
    }

    private final Event.EventHandler<SmileDevice> smileConnectedHandler = new Event.EventHandler<SmileDevice>() {
        @Override
        public boolean handle(SmileDevice smileDevice) {
            log.info("smileConnectedHandler started");

            if (smileDevice == null) {
                log.info("smileConnectedHandler empty parameters");
                return false;
            }

            // Both records are looked up by the same identifier and may be null independently; a
            // SmileInfo without a Smile still gets its timestamps.
            Smile smile = DataManager.getSharedInstance().loadSmileForIdentifier(smileDevice.identifier.get());
            SmileInfo smileInfo = DataManager.getSharedInstance().loadSmileInfoForIdentifier(smileDevice.identifier.get());
            if (smileInfo != null) {
                // Without a phone adapter the name and time are left unchanged, but the row is
                // still saved.
                if (BluetoothAdapter.getDefaultAdapter() != null) {
                    smileInfo.setConnectedDevice(BluetoothAdapter.getDefaultAdapter().getName());
                    smileInfo.setConnected(new Date());
                }
                smileInfo.save();
            }
            if (smile != null) {
                log.info("smileConnectedHandler: paired smile {}", smile.getName());

                // An ignored Smile is disconnected before configuration, notifications or sync,
                // and its SmileInfo has already been stamped above.
                if(smile.getIgnore()){
                    log.info("smileConnectedHandler is ignored, disconnecting");
                    smileDevice.disconnect();
                    return false;
                }

                log.info("smileConnectedHandler: updateConfiguration");
                // Configuration is pushed to each stored, non-ignored Smile on every connection.
                smileDevice.updateConfiguration();

                if(SilenceManager.getInstance().phoneConnectionAlarm()) {
                    log.info("smileConnectedHandler: notifySmileConnected");
                    SmileNotificationManager.getInstance().notifySmileConnected(smile.getName(), smileDevice.identifier.get());
                }

                // Clearing and saving the lost flag makes the found notification fire once per
                // loss rather than on every reconnect.
                if(smile.getLost()){
                    log.info("smileConnectedHandler: is lost and found, notifySmileLostAndFound");
                    SmileNotificationManager.getInstance().notifySmileLostAndFound(smile.getName());
                    smile.setLost(false);
                    smile.save();
                }

                SmileWidgetUpdateTask.getInstance().update();
                log.info("smileConnectedHandler: forcing location update");
                LocationUpdateTask.getInstance().forceUpdateLocation(smileDevice.identifier.get());
                log.info("smileConnectedHandler: forcing sync");
                // Both callbacks are empty, so the sync result does not affect this handler.
                ApiSyncTask.getSharedInstance().requestAndTrySync(new ApiSyncTask.OnApiSyncCompleted() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void error() {

                    }
                });
                LocationUpdateTask.getInstance().updateLocationMonitoring();
            } else{
                // Example: device.isPairing true and task pairing false make the condition true
                // and the device is disconnected; only both flags true keep an unknown device
                // connected.
                if(!smileDevice.isPairing || !isPairing()) {
                    log.info("smileConnectedHandler: unknown smile, not pairing, disconnecting");
                    smileDevice.disconnect();
                }
            }

            return false;
        }
    };

    /**
     * The info update, widget refresh, location work and sync run whenever an info row exists. The
     * notification needs a stored Smile that is not ignored.
     */
    private final Event.EventHandler<String> smileDisconnectedHandler = new Event.EventHandler<String>() {
        @Override
        public boolean handle(String identifier) {
            log.info("smileDisconnectedHandler: started");

            if (identifier == null) {
                log.info("smileDisconnectedHandler: empty parameters");
                return false;
            }

            Smile smile = DataManager.getSharedInstance().loadSmileForIdentifier(identifier);
            SmileInfo smileInfo = DataManager.getSharedInstance().loadSmileInfoForIdentifier(identifier);
            if (smileInfo != null) {
                smileInfo.setDisconnected(new Date());
                // Clears the phone name set on connect; the earlier connected time is left as
                // stored.
                smileInfo.setConnectedDevice(null);
                smileInfo.save();
                SmileWidgetUpdateTask.getInstance().update();
                LocationUpdateTask.getInstance().updateLocationMonitoring();
                log.info("smileDisconnectedHandler: forcing location update");
                LocationUpdateTask.getInstance().forceUpdateLocation(identifier);
                log.info("smileDisconnectedHandler: forcing sync");
                ApiSyncTask.getSharedInstance().requestAndTrySync(new ApiSyncTask.OnApiSyncCompleted() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void error() {

                    }
                });
            }
            if (smile != null && !smile.getIgnore()) {
                log.info("smileDisconnectedHandler: for smile {}", smile.getName());

                // The disconnection notification depends on the phone disconnection alarm setting,
                // just as the connect one depends on phoneConnectionAlarm.
                if(SilenceManager.getInstance().phoneDisconnectionAlarm()) {
                    log.info("smileDisconnectedHandler: notifySmileDisconnected");
                    SmileNotificationManager.getInstance().notifySmileDisconnected(smile.getName(), identifier);
                }
            }

            return false;
        }
    };

    public static SmileConnectionTask getInstance() {
        return instance;
    }
}
