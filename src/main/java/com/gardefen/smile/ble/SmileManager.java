/*
 * Runs Bluetooth LE discovery for Smile trackers and tracks each device from scan hit to
 * connection. Scan results are filtered by a broadcast service UUID. Each new address becomes an
 * iTrackSmileDevice that connects and sits in discoveredDevices until onDeviceConnected moves it
 * to smiles or a disconnect drops it. Scan start and stop and the connect and disconnect
 * bookkeeping run on the main looper. Scanning continues only while isDiscoveryNeeded finds a
 * stored, non-ignored Smile with no connected device. An adapter state receiver clears both lists
 * on STATE_OFF and restarts discovery on STATE_ON.
 */
package com.gardefen.smile.ble;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.gardefen.smile.SmileApplication;
import com.gardefen.smile.ble.model.DummySmileDevice;
import com.gardefen.smile.ble.model.SmileDevice;
import com.gardefen.smile.ble.model.iTrackSmileDevice;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.utils.Event;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmileManager {
    private Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Created during class initialisation; its constructor reads the Bluetooth service and
     * registers the state receiver, so SmileApplication must be available then.
     */
    private static SmileManager ourInstance = new SmileManager();
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Touched only by scanLeDevice, which runs solely inside runnables posted to the main looper,
     * so start and stop requests are applied in the order they were made.
     */
    private boolean mScanning;
    private SmileScanCallback smileScanCallback = new SmileScanCallback(this);

    /**
     * Request code for startActivityForResult, letting the calling Activity recognise the
     * enable-Bluetooth result.
     */
    public static final int REQUEST_ENABLE_BT = 64;

    /**
     * Devices whose connection completed; smileDeviceWithId and isDiscoveryNeeded search only this
     * list.
     */
    public ArrayList<SmileDevice> smiles = new ArrayList<>();
    /**
     * Devices connecting after a scan hit; checked so that repeat advertisements of the same
     * address do not start another connection.
     */
    private ArrayList<SmileDevice> discoveredDevices = new ArrayList<>();

    /**
     * Within this class only the connected and disconnected events are raised, both from
     * main-looper runnables.
     */
    public Event<SmileKeyPressedArgs> smileKeyPresedEvent = new Event<>();
    public Event<String> smileMotionEvent = new Event<>();
    public Event<SmileDevice> smileConnectedEvent = new Event<>();
    public Event<String> smileDisconnectedEvent = new Event<>();

    Handler mainHandler;

    public static SmileManager getInstance() {
        return ourInstance;
    }

    public SmileManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        BluetoothManager bluetoothManager =
                (BluetoothManager) SmileApplication.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        SmileApplication.getInstance().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Handled on the main looper, where the connect and disconnect bookkeeping also
                // runs.
                mainHandler.post(new Runnable() {
                    public void run() {
                        String action = intent.getAction();

                        if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                                    BluetoothAdapter.ERROR);

                            switch (state) {
                                case BluetoothAdapter.STATE_OFF:
                                    // Dropping every device object means that after STATE_ON,
                                    // isDiscoveryNeeded finds each stored, non-ignored Smile
                                    // missing and scanning starts again.
                                    smiles.clear();
                                    discoveredDevices.clear();
                                    log.info("Bluetooth adapter turned off");
                                    break;

                                case BluetoothAdapter.STATE_ON:
                                    log.info("Bluetooth adapter turned on");

                                    if(isDiscoveryNeeded()){
                                        log.info("Smile discovery is needed, starting");
                                        startScanning();
                                    }

                                    break;

                                case BluetoothAdapter.STATE_TURNING_ON:
                                    log.info("Bluetooth adapter turning on, stopping scanning");
                                    // Posting a stop here clears mScanning, while stopScan itself
                                    // is skipped whenever the adapter is not enabled, so the start
                                    // on STATE_ON is not refused as already running.
                                    stopScanning();
                                    break;

                                case BluetoothAdapter.STATE_TURNING_OFF:
                                    log.info("Bluetooth adapter turning off");
                                    break;

                                default:
                                    break;
                            }
                        }
                    }
                });
            }
        }, filter);
    }

    public void requestBleEnabled(Activity context) {
        // Prompts only when there is no adapter or it is off; the outcome reaches the activity's
        // onActivityResult with REQUEST_ENABLE_BT.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            log.info("Requesting BLE enabled");
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            context.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }

    public void restartScanning() {
        // Both calls post to the main looper in this order, so the stop always runs before the
        // start and resets mScanning first.
        stopScanning();
        startScanning();
    }

    public void startScanning() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                scanLeDevice(true);
            }
        });
    }

    public void stopScanning() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                scanLeDevice(false);
            }
        });
    }

    private void scanLeDevice(final boolean enable) {
        // The missing location permission is only logged; scanning still proceeds.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (SmileApplication.getInstance().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                log.info("Scanning will be started, but Location permission is needed.");
            }
        }

        if (enable) {
            // With no adapter, no LE scanner or Bluetooth off, the request is dropped and
            // mScanning stays false.
            if (mBluetoothAdapter == null || mBluetoothAdapter.getBluetoothLeScanner() == null || !mBluetoothAdapter.isEnabled()) {
                log.info("Scanning NOT Started. No bluettoth adapter or scanner available.");
                return;
            }

            log.info("Start scanning");

            // A second start while scanning is ignored, leaving the running scan and
            // discoveredDevices untouched.
            if (mScanning) {
                log.info("Scanning already started");
                return;
            }

            mScanning = true;

            // Results are limited to devices advertising the 16-bit broadcast service code,
            // expanded to a full UUID by BleHelper.
            ScanFilter scanFilter = new ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid.fromString(BleHelper.uuidFromShortCode16(iTrackSmileDevice.SERVICE_BROADCAST_ADVERTISMENT).toString()))
                    .build();

            ArrayList<ScanFilter> filters = new ArrayList<>();
            filters.add(scanFilter);

            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                    .build();

            // Re-check, the scanner or adapter state may have changed meanwhile
            if(mBluetoothAdapter.getBluetoothLeScanner() != null && mBluetoothAdapter.isEnabled() ) {
                mBluetoothAdapter.getBluetoothLeScanner().startScan(filters, settings, smileScanCallback);
            }

            // Each new scan forgets the addresses collected by the previous one, so their
            // advertisements are treated as new.
            discoveredDevices.clear();
        } else {
            log.info("Stop scanning");

            // Stopping when not scanning does nothing, which also keeps the null adapter case from
            // reaching the scanner calls below.
            if (!mScanning) {
                log.info("Scanning already stopped");
                return;
            }

            mScanning = false;
            if(mBluetoothAdapter.getBluetoothLeScanner() != null && mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.getBluetoothLeScanner().stopScan(smileScanCallback);
            }
            discoveredDevices.clear();
        }
    }

    class SmileScanCallback extends ScanCallback {
        SmileManager smileManager;

        public SmileScanCallback(SmileManager smileManager) {
            this.smileManager = smileManager;
        }

        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            super.onScanResult(callbackType, result);
            smileManager.onDeviceDiscovered(result.getDevice());
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            log.info(String.format("Bluetooth adapter onScanFailed: %d, restarting...", errorCode));
            // Recovery is a restart: the stop clears mScanning, so the following start is not
            // rejected.
            smileManager.restartScanning();
        }
    }

    void discoverDummyDevice() {
        log.info("Discovering dummy device");

        // The loop runs for i = 1 and 2, so two dummy devices named mockup1 and mockup2 are
        // created and connected without any scan.
        for (int i = 1; i < 3; i++) {
            DummySmileDevice smileDevice = new DummySmileDevice();
            smileDevice.identifier.set(String.format("mockup%d", i));
            discoveredDevices.add(smileDevice);
            smileDevice.connect();
        }
    }

    public SmileDevice smileDeviceWithId(String id) {
        // Searches only connected devices; a device that is still connecting yields null.
        for (SmileDevice smileDevice: smiles) {
            if (smileDevice.identifier.get().equals(id))
                return smileDevice;
        }

        return null;
    }

    public void onDeviceConnected(final SmileDevice sd){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                log.info("Device connected:" + sd.identifier.get());
                // The device moves from discoveredDevices to smiles before the event is raised, so
                // handlers and isDiscoveryNeeded already count it as connected.
                discoveredDevices.remove(sd);
                smiles.add(sd);
                smileConnectedEvent.raise(sd);

                // Example: with two stored non-ignored Smiles and one now connected, scanning
                // continues; when the second connects, scanning stops.
                if (!isDiscoveryNeeded()) {
                    log.info("Device connected: stopping scanning");
                    stopScanning();
                }
            }
        });
    }

    public void onDeviceDisconnected(final SmileDevice sd){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                log.info("Device disconnected:" + sd.identifier.get());
                smiles.remove(sd);
                discoveredDevices.remove(sd);
                // Raised after removal, so a handler calling smileDeviceWithId no longer finds
                // this device.
                smileDisconnectedEvent.raise(sd.identifier.get());

                // A null identifier skips the database lookup and leaves smile null, so no restart
                // follows.
                Smile smile = sd.identifier.get() == null ? null : DataManager.getSharedInstance().loadSmileForIdentifier(sd.identifier.get());

                // An unknown device, such as one SmileConnectionTask disconnects after connecting,
                // does not restart the scan.
                if(isDiscoveryNeeded() && smile != null) {
                    log.info("Device disconnected for KNOWN smile: discovery needed, re-starting");
                    restartScanning();
                }
            }
        });
    }

    private void onDeviceDiscovered(final BluetoothDevice bluetoothDevice) {
        log.info("Device discovered.:" + bluetoothDevice.getAddress() + ":" + bluetoothDevice.getName());

        // Both lists are checked so that repeat advertisements during a scan do not create a
        // second device for an address already connecting or connected.
        for(SmileDevice d: discoveredDevices){
            if(bluetoothDevice.getAddress().equals(d.address)){
                // It may happen
                log.info("Device already discovered.:"+ bluetoothDevice.getAddress());
                return;
            }
        }

        for(SmileDevice d: smiles){
            if(bluetoothDevice.getAddress().equals(d.address)){
                // It may happen
                log.info("Device already connected.:"+ bluetoothDevice.getAddress());
                return;
            }
        }

        // Each new address becomes an iTrackSmileDevice that starts connecting at once; it leaves
        // discoveredDevices through onDeviceConnected or onDeviceDisconnected.
        iTrackSmileDevice smileDevice = new iTrackSmileDevice(bluetoothDevice);
        log.info("Connecting.:" +  bluetoothDevice.getAddress());
        smileDevice.connect();
        discoveredDevices.add(smileDevice);
    }

    /**
     * Returns true at the first stored, non-ignored Smile that has no connected device; ignored
     * Smiles never keep discovery going, and an empty store gives false.
     */
    public boolean isDiscoveryNeeded() {
        java.util.List<Smile> storedSmiles = DataManager.getSharedInstance().loadSmiles();

        for(Smile s: storedSmiles){
            if(s.getIgnore()) {
                continue;
            }

            SmileDevice device = smileDeviceWithId(s.getIdentifier());

            if(device == null) {
                log.info("Discover IS needed.");
                return true;
            }
        }

        log.info("Discover IS NOT needed, all known devices are found");
        return false;
    }
}
