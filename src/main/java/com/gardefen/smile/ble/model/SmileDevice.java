/*
 * Abstract model of one device: observable state that layouts can bind to, plus abstract
 * operations that each subclass carries out. Subclasses write their results into these shared
 * fields. DummySmileDevice, for example, sets fixed values in its constructor and reports connect
 * and disconnect to SmileManager. The motion log is a list of MotionLogItem entries, which
 * clearMotionLog empties in the dummy.
 */
package com.gardefen.smile.ble.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import java.text.SimpleDateFormat;
import java.util.Date;

abstract public class SmileDevice {
    //Observables
    public ObservableField<Integer> signal = new ObservableField<>();
    public ObservableField<Boolean> isBeeping = new ObservableField<>(false);
    public ObservableField<Double> battery = new ObservableField<>();
    public ObservableField<String> identifier = new ObservableField<>();
    public String address = null;
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> firmwareVersion = new ObservableField<>();
    public ObservableField<Boolean> hasMotionSensor = new ObservableField<>();
    /**
     * These three start as null rather than a value, so bound views get no setting until a
     * subclass writes one.
     */
    public ObservableField<Boolean> motionTracking = new ObservableField<>(null);
    public ObservableField<Integer> motionTrackingSensitivy = new ObservableField<>(null);
    public ObservableField<Boolean> motionTrackingAlarm = new ObservableField<>(null);
    public ObservableField<Boolean> motionLogReading = new ObservableField<>();
    /**
     * Adding to or clearing this list notifies its list observers, so bound views refresh without
     * any further call.
     */
    public ObservableArrayList<MotionLogItem> motionLog = new ObservableArrayList<>();
    /**
     * A plain field, not an observable, so changing it notifies no binding.
     */
    public boolean isPairing = false;

    //Initializers
    abstract public void readStatus();
    abstract public void startUpdatingSignal();
    abstract public void stopUpdatingSignal();

    //Interactions
    abstract public void startBeeping();
    abstract public void stopBeeping();


    //Connection control
    abstract public void connect();
    abstract public void disconnect();

    abstract public void readMotionLog();

    abstract public void clearMotionLog();

    abstract public void updateConfiguration();

    abstract public void shutdown();

    /**
     * An inner class, not a static one: each item belongs to an enclosing SmileDevice and must be
     * created through a device instance.
     */
    public class MotionLogItem {
        Date date;

        public MotionLogItem(Date date) {
            this.date = date;
        }

        public Date getDate() {
            return date;
        }

        public String getDateFormatted(){
            // A new formatter is built on each call, using the default pattern and locale, so the
            // text follows the locale settings.
            SimpleDateFormat dateFormat = new SimpleDateFormat();
            return dateFormat.format(this.date);
        }
    }

}
