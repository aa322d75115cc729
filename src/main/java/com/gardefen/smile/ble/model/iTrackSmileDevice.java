/*
 * Drives one Bluetooth LE tracker over GATT and mirrors its state into the observable fields
 * inherited from SmileDevice. Public commands are passed to the inner SmileGattCallback. After a
 * connection it discovers services, caches the characteristics it recognises and queues reads,
 * writes and notification subscriptions. Every characteristic read and write and every descriptor
 * write goes through workingQueue, and the matching GATT callback calls dequeCommand so the next
 * one can run; RSSI reads use a separate static rssiQueue. Incoming values update battery,
 * identifier, pairing, motion settings and the motion log, and key presses and motion alerts are
 * raised as SmileManager events.
 */
package com.gardefen.smile.ble.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.databinding.Observable;
import android.os.Handler;
import android.os.Looper;

import com.gardefen.smile.SmileApplication;
import com.gardefen.smile.ble.BleCommandQueue;
import com.gardefen.smile.ble.BleHelper;
import com.gardefen.smile.ble.SmileKeyPressedArgs;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.model.SmileMotionSensitivity;
import com.gardefen.smile.notifications.SilenceManager;

import java.util.Date;
import java.util.UUID;

import mvvm.Dispatcher;
import mvvm.utils.HexString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapts a platform BluetoothDevice to the SmileDevice model; each instance owns its own command
 * queue and GATT callback, so one device's pending operations wait only on its own queue, except
 * for RSSI reads.
 */
public class iTrackSmileDevice extends SmileDevice {

    /**
     * Holds the same text as SERVICE_ALARM.
     */
    public static final String SERVICE_BROADCAST_ADVERTISMENT   = "1802";
    /**
     * Static, so one queue serialises RSSI reads for every instance; a read holds it until
     * onReadRemoteRssi, a failed start, a null gatt or a disconnection calls dequeCommand.
     */
    static BleCommandQueue rssiQueue                            = new BleCommandQueue();

    private Logger log = LoggerFactory.getLogger(getClass());

    BluetoothDevice bluetoothDevice;
    /**
     * Serialises this device's characteristic reads, characteristic writes and descriptor writes:
     * each command starts one GATT operation and stays at the head until the matching callback
     * calls dequeCommand.
     */
    BleCommandQueue workingQueue = new BleCommandQueue();
    /**
     * Created with the instance and reused across connections, so the characteristics and flags it
     * caches persist until a later discovery assigns them again.
     */
    SmileGattCallback smileGattCallback = new SmileGattCallback(this);

    /**
     * Copies the name and address once at construction; name is observable, address is a plain
     * field.
     */
    public iTrackSmileDevice(BluetoothDevice btDevice) {
        this.bluetoothDevice    = btDevice;
        this.name.set(btDevice.getName());
        this.address            = btDevice.getAddress();
    }

    @Override
    public void connect() {
        // connectGatt is posted to the main looper rather than called on the caller's thread;
        // autoConnect is false, so this is a direct connection attempt whose outcome arrives in
        // onConnectionStateChange.
        new Handler(Looper.getMainLooper()).post(
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        bluetoothDevice.connectGatt(SmileApplication.getInstance(), false, smileGattCallback);
                    }
                });
    }

    @Override
    public void disconnect() {
        // Only drops the GATT link; unlike shutdown(), nothing is written to the device first.
        smileGattCallback.disconnect();
    }

    @Override
    public void shutdown(){
        // Writes the disconnection characteristic first; the link is dropped only after that write
        // completes, in onCharacteristicWrite.
        smileGattCallback.shutdown();
    }

    @Override
    public void readMotionLog(){
        smileGattCallback.readMotionLog();
    }

    @Override
    public void clearMotionLog(){
        smileGattCallback.clearMotionLog();
    }

    @Override
    public void startBeeping() {
        smileGattCallback.startBeeping();
        // isBeeping is set as soon as the write is queued, not when it completes, so a key press
        // that arrives meanwhile already stops the beep.
        isBeeping.set(true);
    }

    @Override
    public void stopBeeping() {
        smileGattCallback.stopBeeping();
        isBeeping.set(false);
    }

    @Override
    public void startUpdatingSignal() { smileGattCallback.startReadingSignal(); }

    @Override
    public void stopUpdatingSignal() { smileGattCallback.stopReadingSignal(); }

    @Override
    public void updateConfiguration() {
        // The preference is read from SilenceManager on each call, so a change to that setting
        // reaches the device only when this method runs again.
        boolean disconnectionAlarmEnabled = SilenceManager.getInstance().smileDisconnectionAlarm();
        smileGattCallback.setDisconnectionAlarm(disconnectionAlarmEnabled);
    }

    @Override
    public void readStatus() {
    }

    /**
     * These codes are turned into full UUIDs by BleHelper.uuidFromShortCode16 during discovery and
     * compared by equality.
     */
    static final String SERVICE_SYSTEM          = "";
    static final String CHARACTERISTIC_PASSWORD = "";
    static final String CHARACTERISTIC_FIRMWARE = "";
    static final String CHARACTERISTIC_MAC      = "";
    static final String CHARACTERISTIC_PAIRING  = "";

    static final String SERVICE_KEYPRESS        = "";
    static final String CHARACTERISTIC_KEYPRESS = "";

    static final String SERVICE_DISCONNECTION          = "1803";
    static final String CHARACTERISTIC_DISCONNECTION   = "";

    static final String SERVICE_ALARM           = "1802";
    static final String CHARACTERISTIC_ALARM    = "";

    static final String SERVICE_MOTION          = "";
    static final String CHARACTERISTIC_MOTION_ENABLE    = "";
    static final String CHARACTERISTIC_MOTION_NOTIFY    = "";
    static final String CHARACTERISTIC_MOTION_CONFIG    = "";

    static final String SERVICE_BATTERY         = "";
    static final String CHARACTERISTIC_BATTERY  = "";

    class SmileGattCallback extends BluetoothGattCallback {
        /**
         * Same object as the enclosing instance; the callback reaches device fields both through
         * it and directly through iTrackSmileDevice.this.
         */
        iTrackSmileDevice smileDevice;

        public SmileGattCallback(iTrackSmileDevice smileDevice) {
            this.smileDevice = smileDevice;
        }

        /**
         * Set only on a successful connection and cleared on any other state change; queued
         * commands check it and release the queue when it is null.
         */
        BluetoothGatt gatt;

        /**
         * Cached by onServicesDiscovered; while one is null, the public commands that need it do
         * nothing.
         */
        private BluetoothGattCharacteristic passwordCharacteristic;
        private BluetoothGattCharacteristic firmwareCharacteristic;
        private BluetoothGattCharacteristic macCharacteristic;
        private BluetoothGattCharacteristic pairingCharacteristic;
        private BluetoothGattCharacteristic keypressCharacteristic;
        private BluetoothGattCharacteristic disconnectionCharacteristic;
        private BluetoothGattCharacteristic batteryCharacteristic;
        private BluetoothGattCharacteristic alarmCharacteristic;
        private BluetoothGattCharacteristic motionConfigCharacteristic;
        private BluetoothGattCharacteristic motionNotifyCharacteristic;
        private BluetoothGattCharacteristic motionEnableCharacteristic;

        /**
         * Marks a shutdown in progress, so completion of the disconnection write drops the link
         * instead of only updating the alarm setting.
         */
        private boolean isDisconnecting = false;
        int currentDeviceTime = 0;

        /**
         * Keeps the RSSI polling loop alive; it is checked after every read result and every
         * failed start.
         */
        private boolean isSignalReading = false;

        /**
         * Counts motion log items added, starting at 1, and is passed as the page argument of
         * readMotionLog(int).
         */
        int currentMotionItemSequence = 1;

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, final int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Only success together with STATE_CONNECTED counts as connected; every other
            // combination, including a failed connect, takes the disconnect branch.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothGatt.STATE_CONNECTED) {
                this.gatt = gatt;
                // Results arrive in onServicesDiscovered; no characteristic work starts before
                // then.
                gatt.discoverServices();
            } else {
                SmileManager.getInstance().onDeviceDisconnected(smileDevice);
                if (gatt != null)
                {
                    // Closing releases the client interface, so a later connect() opens a fresh
                    // one through connectGatt.
                    gatt.close();
                }
                // Clearing the field makes commands still waiting in workingQueue release the
                // queue instead of using a closed connection.
                this.gatt = null;
                // Releases a pending RSSI read, since no onReadRemoteRssi will come for this link;
                // because the queue is static, this dequeues whatever command is at its head.
                rssiQueue.dequeCommand();
            }
            log.info(String.format("onConnectionStateChange: status:%d, newState:%d", status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // On a failed discovery nothing is cached and no reads start, so the pairing read that
            // reports the device as connected never happens.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Loop the services of gatt.
                for (BluetoothGattService service : gatt.getServices()) {
                    // The service checks form an else-if chain, so each service is handled only by
                    // the first branch whose UUID matches; inside it every characteristic is
                    // checked.
                    if (service.getUuid().equals(BleHelper.uuidFromShortCode16(SERVICE_SYSTEM))) {
                        // Characteristics are handled in the order the service lists them; each
                        // read or write here only enters workingQueue and runs later, in queue
                        // order.
                        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                            if (characteristic.getUuid().equals(BleHelper.uuidFromShortCode16(CHARACTERISTIC_PASSWORD))) {
                                passwordCharacteristic = characteristic;
                                setPassword();
                            } else if (characteristic.getUuid().equals(BleHelper.uuidFromShortCode16(CHARACTERISTIC_FIRMWARE))) {
                                    firmwareCharacteristic = characteristic;
                                    read(characteristic);
                            } else if (characteristic.getUuid().equals(BleHelper.uuidFromShortCode16(CHARACTERISTIC_MAC))) {
                                macCharacteristic = characteristic;
                                read(characteristic);
                            } else if (characteristic.getUuid().equals(BleHelper.uuidFromShortCode16(CHARACTERISTIC_PAIRING))) {
                                // Completion of this read is what reports the device as connected,
                                // in onCharacteristicRead.
                                pairingCharacteristic = characteristic;
                                read(characteristic);
                            }
                        }
                    } else if (service.getUuid().equals(BleHelper.uuidFromShortCode16(SERVICE_KEYPRESS))) {
                        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                            if (characteristic.getUuid().equals(BleHelper.uuidFromShortCode16(CHARACTERISTIC_KEYPRESS))) {
                                keypressCharacteristic = characteristic;
                                // Subscribes so key presses arrive through
                                // onCharacteristicChanged.
                                enableCharacteristicNotifications(characteristic);
                            }
                        }
                    } else if (service.getUuid().equals(BleHelper.uuidFromShortCode16(SERVICE_BATTERY))) {
                        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                            if (characteristic.getUuid().equals(BleHelper.uuidFromShortCode16(CHARACTERISTIC_BATTERY))) {
                                batteryCharacteristic = characteristic;
                                read(characteristic);
                            }
                        }
                    } else if (service.getUuid().equals(BleHelper.uuidFromShortCode16(SERVICE_DISCONNECTION))) {
                        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                            if (characteristic.getUuid().equals(BleHelper.uuidFromShortCode16(CHARACTERISTIC_DISCONNECTION))) {
                                // Only cached here; it is written later by setDisconnectionAlarm
                                // and shutdown.
                                disconnectionCharacteristic = characteristic;
                            }
                        }
                    } else if (service.getUuid().equals(BleHelper.uuidFromShortCode16(SERVICE_ALARM))) {
                        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                            if (characteristic.getUuid().equals(BleHelper.uuidFromShortCode16(CHARACTERISTIC_ALARM))) {
                                alarmCharacteristic = characteristic;
                            }
                        }
                    } else if (service.getUuid().equals(BleHelper.uuidFromShortCode16(SERVICE_MOTION))) {
                        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                            if (characteristic.getUuid().equals(BleHelper.uuidFromShortCode16(CHARACTERISTIC_MOTION_ENABLE))) {
                                motionEnableCharacteristic = characteristic;
                                // When this read's result differs from the stored flags,
                                // onCharacteristicRead sets them, which fires the callbacks
                                // registered below and writes the state back through
                                // updateMotionTracking.
                                read(characteristic);

                                // A change to either flag, from the UI or from a device read,
                                // rewrites the enable byte through updateMotionTracking.
                                smileDevice.motionTrackingAlarm.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                                    @Override
                                    public void onPropertyChanged(Observable sender, int propertyId) {
                                        updateMotionTracking();
                                    }
                                });
                                smileDevice.motionTracking.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                                    @Override
                                    public void onPropertyChanged(Observable sender, int propertyId) {
                                        updateMotionTracking();
                                    }
                                });
                            } else if (characteristic.getUuid().equals(BleHelper.uuidFromShortCode16(CHARACTERISTIC_MOTION_CONFIG))) {
                                motionConfigCharacteristic = characteristic;

                                // Only the config characteristic marks the device as having a
                                // motion sensor; the enable and notify characteristics alone do
                                // not set it.
                                hasMotionSensor.set(true);

                                smileDevice.motionTrackingSensitivy.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                                    @Override
                                    public void onPropertyChanged(Observable sender, int propertyId) {
                                        updateMotionTrackingSensitivity();
                                    }
                                });

                                // Sends the clock write as soon as the config characteristic is
                                // known, queued behind any earlier commands.
                                setUTCTime();
                            } else if (characteristic.getUuid().equals(BleHelper.uuidFromShortCode16(CHARACTERISTIC_MOTION_NOTIFY))) {
                                motionNotifyCharacteristic = characteristic;
                                // Motion alerts, log pages and sensitivity reports all arrive as
                                // notifications on this characteristic.
                                enableCharacteristicNotifications(characteristic);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            // Results are matched by object identity against the cached references, so a
            // characteristic that is not cached is ignored but still releases the queue.
            byte[] value = characteristic.getValue();
            if (value != null) {
                if (macCharacteristic == characteristic) {
                    identifier.set(HexString.toHexString(value));
                } else if (firmwareCharacteristic == characteristic) {
                    // Firmware version is read but not used.
                } else if (pairingCharacteristic == characteristic) {
                    // Pairing is true only when the first byte is exactly 1; SmileManager is then
                    // told the device is connected, so this read marks the end of connection
                    // setup.
                    smileDevice.isPairing = (value[0] == 1);
                    SmileManager.getInstance().onDeviceConnected(smileDevice);
                } else if (batteryCharacteristic == characteristic) {
                    final double minVoltage = 80;
                    final double maxVoltage = 100;

                    // value[0] is a signed byte, clamped into 80..100 and scaled by 5 to a 0..100
                    // level; for example 90 gives 5 * 10 = 50, 75 clamps to 80 and gives 0, and
                    // 120 clamps to 100 and gives 100.
                    double batteryVoltage = value[0];
                    batteryVoltage = Math.max(minVoltage, Math.min(maxVoltage, batteryVoltage));
                    smileDevice.battery.set(5 * (batteryVoltage - minVoltage));
                } else if (motionEnableCharacteristic == characteristic) {
                    // Bit 0 of the first byte is the tracking flag and bit 1 the alarm flag; for
                    // example 0x03 sets both true and 0x02 sets only the alarm.
                    boolean isEnabled = (value[0] & 0x01) > 0;
                    // set() is skipped when the value already matches, so the change callbacks,
                    // which write back to the device, do not fire for a value that came from it.
                    if (iTrackSmileDevice.this.motionTracking.get() == null || isEnabled != iTrackSmileDevice.this.motionTracking.get()) {
                        iTrackSmileDevice.this.motionTracking.set(isEnabled);
                    }

                    isEnabled = (value[0] & 0x02) > 0;
                    if (iTrackSmileDevice.this.motionTrackingAlarm.get() == null || isEnabled != iTrackSmileDevice.this.motionTrackingAlarm.get()) {
                        iTrackSmileDevice.this.motionTrackingAlarm.set(isEnabled);
                    }

                    if (motionConfigCharacteristic != null) {
                        // A config write follows every enable read while the config characteristic
                        // is cached; it is queued behind any commands already waiting.
                        write(motionConfigCharacteristic, new byte[]{});
                    }
                }
            }
            // Dequeued on every read result, including a null value or a failed status, so one bad
            // read cannot stall the queue.
            workingQueue.dequeCommand();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);

            // Writes to this characteristic come from both setDisconnectionAlarm and shutdown;
            // only isDisconnecting tells them apart.
            if (characteristic == disconnectionCharacteristic) {
                if (isDisconnecting) { //Finishing the device shutdown procedure
                    // disconnect() runs before the flag is cleared; the link drop itself arrives
                    // later through onConnectionStateChange.
                    disconnect();
                    isDisconnecting = false;
                }
            }

            // Every write completion releases the queue whatever its status, so a write the device
            // rejects is not retried here.
            workingQueue.dequeCommand();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            byte[] data = characteristic.getValue();

            if (keypressCharacteristic == characteristic) {
                // While beeping, any key press only stops the beep, and no key event is raised.
                if (smileDevice.isBeeping.get()) {
                    smileDevice.stopBeeping();
                } else {
                    int buttonCode = 1;
                    // A missing or empty value counts as key code 0, which maps to button 0 like
                    // any other unknown code.
                    byte keyCode = (data != null && data.length > 0) ? data[0] : 0;
                    // Key codes 6, 7 and 8 map to buttons 3, 2 and 1; for example a first byte of
                    // 7 raises button 2.
                    if (keyCode == 6) {
                        buttonCode = 3;
                    } else if (keyCode == 7) {
                        buttonCode = 2;
                    } else if (keyCode == 8) {
                        buttonCode = 1;
                    } else
                    {
                        buttonCode = 0;
                    }
                    // The event carries the identifier set from the MAC characteristic read, not
                    // the Bluetooth address.
                    SmileManager.getInstance().smileKeyPresedEvent.raise(new SmileKeyPressedArgs(smileDevice.identifier.get(), buttonCode));
                }
            } else if (motionNotifyCharacteristic == characteristic && data != null && data.length > 0) {
                // The first byte selects the message: 0x00 is a motion alert, 0x0B a motion log
                // page and 0x09 a sensitivity report; other values are ignored.
                if (data[0] == 0x00) {
                    SmileManager.getInstance().smileMotionEvent.raise(identifier.get());
                } else if (data[0] == 0x0B) {

                    // Pages of six bytes or fewer add no items but still go through the next-page
                    // check below.
                    if (data.length > 5) {

                        // Items are appended on the UI thread, so this parsing may run after the
                        // callback has returned and after the next page request has been queued.
                        Dispatcher.runOnUIthread(new Runnable() {
                            @Override
                            public void run() {
                                // Bytes 2 to 5 hold the first item's time in seconds, big-endian;
                                // Date takes milliseconds, hence the * 1000.
                                long time = (data[2] & 0xFF)<<24 | (data[3] & 0xFF)<<16 | (data[4] & 0xFF)<<8 | data[5] & 0xFF;

                                //The first item is a time in seconds; every following item is a number of seconds
                                //to subtract from the previous time. A two-byte item has its top bit cleared,
                                //otherwise the item takes four bytes and its top bit is masked off.

                                motionLog.add(new MotionLogItem(new Date(time * 1000)));
                                ++currentMotionItemSequence;

                                long subTime = 0;
                                int dataByteCount = 0;

                                // For example, bytes 0x00 0x3C after the header give 60 with bit
                                // 15 clear, so 60 seconds are subtracted; bytes 0x80 0x00 0x01
                                // 0x2C have bit 15 set after two bytes, so reading goes on to four
                                // bytes and 0x8000012C masked to 0x12C subtracts 300.
                                for (int dataByteIndex = 6; dataByteIndex < data.length; dataByteIndex++) {
                                    subTime <<= 8;
                                    subTime |= (data[dataByteIndex] & 0xFF);

                                    ++dataByteCount;
                                    if (dataByteCount == 2) {
                                        // After two bytes subTime has 16 bits, so shifting by 15
                                        // leaves only the top bit; when it is set, the bytes are
                                        // kept and the loop reads two more.
                                        if (((subTime >> 15) & 0xFF) == 0) {

                                            time -= subTime;
                                            motionLog.add(new MotionLogItem(new Date(time * 1000)));
                                            ++currentMotionItemSequence;

                                            dataByteCount = 0;
                                            subTime = 0;
                                        }
                                    } else if (dataByteCount == 4) {
                                        time -= (subTime & 0x7FFFFFFF);
                                        motionLog.add(new MotionLogItem(new Date(time * 1000)));
                                        ++currentMotionItemSequence;

                                        dataByteCount = 0;
                                        subTime = 0;
                                    }
                                }
                            }
                        });
                    }

                    // A second byte of 0 requests another page; any other value, or a one-byte
                    // message, ends reading and clears motionLogReading.
                    if (data.length > 1 && data[1] == 0) {
                        readMotionLog(currentMotionItemSequence);
                    } else {
                        //Done...
                        smileDevice.motionLogReading.set(false);
                    }
                } else if (data[0] == 0x09 && data.length > 5) {
                    // Bytes 3 to 5 are mapped back to a sensitivity level; the field is set only
                    // when it differs, so the sensitivity callback does not write the same value
                    // back.
                    SmileMotionSensitivity sensitivity = SmileMotionSensitivity.getSensitivityForParameters(data[3], data[4], data[5]);
                    if (smileDevice.motionTrackingSensitivy.get() == null || smileDevice.motionTrackingSensitivy.get() != sensitivity.getValue()) {
                        smileDevice.motionTrackingSensitivy.set(sensitivity.getValue());
                    }
                }
            } else if (motionEnableCharacteristic == characteristic) {

            }
        }

        /**
         * Encodes the two flags into the enable byte: 0x03 for tracking with alarm, 0x01 for
         * tracking only, and 0x00 when tracking is off whatever the alarm flag; nothing is sent
         * until the config characteristic is cached and both flags are non-null.
         */
        void updateMotionTracking() {
            if (motionConfigCharacteristic != null &&
                    smileDevice.motionTracking.get() != null &&
                    smileDevice.motionTrackingAlarm.get() != null) {
                byte motionStatus = 0;

                if (smileDevice.motionTracking.get()) {
                    if (smileDevice.motionTrackingAlarm.get()) {
                        motionStatus = 0x03;
                    } else {
                        motionStatus = 0x01;
                    }
                } else {
                    motionStatus = 0x00;
                }
                write(motionEnableCharacteristic, new byte[]{motionStatus});
            }
        }

        /**
         * Needs gatt to be set, which holds during discovery; enabling locally routes
         * notifications to this callback, while the descriptor write asks the device to send them,
         * and when both properties are present both writes are queued with indication last.
         */
        void enableCharacteristicNotifications(BluetoothGattCharacteristic characteristic) {
            gatt.setCharacteristicNotification(characteristic, true);
            int charaProp = characteristic.getProperties();
            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(""));
                writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(""));
                writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            }
        }

        /**
         * Queues a write of config to the config characteristic; does nothing before that
         * characteristic is cached.
         */
        private void setUTCTime() {
            if (motionConfigCharacteristic != null) {
                long utcTime = System.currentTimeMillis() / 1000;
                byte[] config = new byte[] {};

                String temp = HexString.toHexString(config);

                write(motionConfigCharacteristic, config);
            }
        }

        /**
         * Sends a seven-byte command: four fixed leading bytes, then the detect period in seconds,
         * the movement count in that period and the recording interval in seconds for the chosen
         * level, each cast to one byte so values above 255 wrap.
         */
        private void updateMotionTrackingSensitivity() {
            if (motionConfigCharacteristic != null && smileDevice.motionTrackingSensitivy.get() != null) {
                SmileMotionSensitivity sensitivity = SmileMotionSensitivity.getSensitivityForValue(smileDevice.motionTrackingSensitivy.get());
                write(motionConfigCharacteristic, new byte[]{0x07, 0x05, 0x04, 0x02,
                        (byte) sensitivity.getDetectPeriodSec(),
                        (byte) sensitivity.getMovingTimesInDetectingPeriodCount(),
                        (byte) sensitivity.getRecordingIntervalSec()});
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            // Descriptor and reliable-write results release the queue just as characteristic
            // results do, so commands queued after a subscription can run.
            workingQueue.dequeCommand();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            workingQueue.dequeCommand();
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            workingQueue.dequeCommand();
        }

        public void startReadingSignal() {
            // The first read is not immediate, because readRSSI waits 500 ms before queueing.
            isSignalReading = true;
            readRSSI();
        }

        public void stopReadingSignal() {
            isSignalReading = false;
            // Clearing signal to null hides the last reading; a read already under way still
            // stores its value when it completes.
            signal.set(null);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            log.info("On Read RSSI...");
            // The RSSI queue is released before the result is handled, so the next read can be
            // queued right away.
            rssiQueue.dequeCommand();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // notifyChange is called besides set so observers refresh even when the percent is
                // unchanged.
                int signalLevel = rssiToPercent(rssi);
                smileDevice.signal.set(signalLevel);
                smileDevice.signal.notifyChange();

                log.info(String.format("Read RSSI %s with result: %s", smileDevice.address.toString(), String.valueOf(signalLevel)));
            }
            // Each result, success or not, schedules the next read while polling is on, giving one
            // read about every 500 ms plus the read time.
            if (isSignalReading) {
                log.info("On Read RSSI - re-reading RSSI");
                readRSSI();
            }
        }

        public void readMotionLog() {
            // The flag stays set until a page arrives whose second byte is non-zero.
            motionLog.clear();
            smileDevice.motionLogReading.set(true);
            // Requests the first page using the current item counter; later pages are requested
            // from onCharacteristicChanged.
            readMotionLog(currentMotionItemSequence);
        }

        private void readMotionLog(int seq) {
            log.info(String.format("readMotionLog" + (", page: %d"), seq));
            if (motionConfigCharacteristic != null) {
                write(motionConfigCharacteristic, new byte[]{});
            }
        }

        public void clearMotionLog() {
            if (motionConfigCharacteristic != null) {
                write(motionConfigCharacteristic, new byte[]{});
            }
        }

        private void readRSSI() {
            // Each call posts a fresh delayed runnable to the main looper; the RSSI command is
            // queued only when the delay ends.
            Handler mainHandler = new Handler(Looper.getMainLooper());

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    rssiQueue.enqueCommand(new Runnable() {
                        @Override
                        public void run() {
                            log.info("Reading RSSI...");
                            // With no connection the command releases the queue and the loop
                            // stops, since no result will come to schedule another read.
                            if (gatt == null) {
                                log.info("Reading RSSI - GATT is null");
                                rssiQueue.dequeCommand();
                                return;
                            }
                            boolean readRemoteRssi = gatt.readRemoteRssi();
                            log.info(String.format("Reading RSSI %s with result: %s", smileDevice.address.toString(), String.valueOf(readRemoteRssi)));
                            // When the read cannot start, no callback will follow, so the queue is
                            // released here and the loop is re-armed directly.
                            if (!readRemoteRssi) {
                                log.info("Reading RSSI - failed");
                                rssiQueue.dequeCommand();
                                if (isSignalReading) {
                                    log.info("Reading RSSI - re-reading after failure");
                                    readRSSI();
                                }
                            }
                        }
                    });
                }
            };
            mainHandler.postDelayed(runnable, 500);
        }

        private void setPassword() {
            // The bytes written are chosen by whether the connected device's name is exactly
            // SMILE; this runs during discovery, while gatt is set.
            if ("SMILE".equals(gatt.getDevice().getName())) {
                write(passwordCharacteristic, new byte[]{});
            } else {
                write(passwordCharacteristic, new byte[]{});
            }
        }

        public void startBeeping() {
            // Does nothing until discovery has cached the alarm characteristic, but the outer
            // startBeeping() sets isBeeping either way.
            if (alarmCharacteristic != null) {
                write(alarmCharacteristic, new byte[]{});
            }
        }

        public void stopBeeping() {
            if (alarmCharacteristic != null) {
                write(alarmCharacteristic, new byte[]{});
            }
        }

        public void setDisconnectionAlarm(boolean enabled) {
            if (disconnectionCharacteristic != null) {
                write(disconnectionCharacteristic, new byte[]{});
            }
        }

        public void shutdown() {
            if (disconnectionCharacteristic != null) {
                // The flag is set before the write is queued, so the write completion in
                // onCharacteristicWrite sees it.
                isDisconnecting = true;
                write(disconnectionCharacteristic, new byte[]{});
            }
        }

        public void disconnect() {
            // Only asks the stack to disconnect; the close and the SmileManager notification
            // happen in onConnectionStateChange.
            if (gatt != null) {
                gatt.disconnect();
            }
        }

        /**
         * Queues a single read; if the stack refuses to start it, the command releases the queue
         * and queues the same read again at the back, so it is retried until it starts or gatt
         * becomes null.
         */
        private void read(final BluetoothGattCharacteristic characteristic) {
            workingQueue.enqueCommand(new Runnable() {
                @Override
                public void run() {
                    if (gatt == null) {
                        workingQueue.dequeCommand();
                        return;
                    }

                    boolean result = gatt.readCharacteristic(characteristic);
                    log.info(String.format("Reading %s with result: %s", characteristic.toString(), String.valueOf(result)));
                    if (!result) {
                        workingQueue.dequeCommand();
                        read(characteristic);
                    }
                }
            });
        }

        private void write(final BluetoothGattCharacteristic characteristic, final byte[] data) {
            workingQueue.enqueCommand(new Runnable() {
                @Override
                public void run() {
                    if (gatt == null) {
                        workingQueue.dequeCommand();
                        return;
                    }
                    // The value is set inside the queued command, just before the write, so an
                    // earlier queued write to the same characteristic has already been sent before
                    // this one replaces its value.
                    characteristic.setValue(data);

                    boolean result = gatt.writeCharacteristic(characteristic);
                    log.info(String.format("Writing value: %s to %s with result: %s", HexString.toHexString(data), characteristic.toString(), String.valueOf(result)));

                    if (!result) {
                        workingQueue.dequeCommand();

                        // A refused write is queued again with the same data, behind any other
                        // waiting commands.
                        write(characteristic, data);
                    }
                }
            });
        }

        private void writeDescriptor(final BluetoothGattDescriptor descriptor, final byte[] data) {
            workingQueue.enqueCommand(new Runnable() {
                @Override
                public void run() {
                    if (gatt == null) {
                        workingQueue.dequeCommand();
                        return;
                    }
                    descriptor.setValue(data);

                    boolean result = gatt.writeDescriptor(descriptor);
                    log.info(String.format("Writing value: %s to %s with result: %s", HexString.toHexString(data), descriptor.getUuid().toString(), String.valueOf(result)));

                    // A refused descriptor write is queued again with the same data, so a
                    // subscription is retried until it starts or gatt becomes null.
                    if (!result) {
                        workingQueue.dequeCommand();

                        writeDescriptor(descriptor, data);
                    }
                }
            });
        }

        /**
         * Maps dBm to a percent in bands: -50 and above give 99, -59 to -51 give one point per dB
         * up from 90, each lower 5 dB band gives two points per dB down to -99, and -100 and below
         * give 0; for example -55 gives 95, -62 gives 86 and -97 gives 6.
         */
        int rssiToPercent(int rssi) {
            if (rssi >= -50) return 99;
            if (rssi > -60) return 90 + ((rssi + 60));
            if (rssi > -65) return 80 + ((rssi + 65)*2);
            if (rssi > -70) return 70 + ((rssi + 70)*2);
            if (rssi > -75) return 60 + ((rssi + 75)*2);
            if (rssi > -80) return 50 + ((rssi + 80)*2);
            if (rssi > -85) return 40 + ((rssi + 85)*2);
            if (rssi > -90) return 30 + ((rssi + 90)*2);
            if (rssi > -95) return 20 + ((rssi + 95)*2);
            if (rssi > -100) return (rssi + 100)*2;
            return 0;
        }
    }
}
