package com.gardefen.smile.ble.model;

import android.media.AudioManager;
import android.media.ToneGenerator;

import com.gardefen.smile.ble.SmileManager;

/**
 * Device with fixed values and no radio link. Only beeping, connect, disconnect, shutdown and
 * clearing the motion log do anything here.
 */
public class DummySmileDevice extends SmileDevice{

    private ToneGenerator toneGenerator;

    public DummySmileDevice(){
        this.name.set("Smile Mockup");
        this.identifier.set("mockup");

        this.battery.set(66.6);
        this.signal.set(88);
        // Starts with isPairing true, unlike the false default in SmileDevice.
        this.isPairing = true;
        this.hasMotionSensor.set(true);
        this.firmwareVersion.set("1.0 dummy");
    }

    @Override
    public void readStatus() {
        //Not implemented
    }

    @Override
    public void startUpdatingSignal() {
        //Not implemented
    }

    @Override
    public void stopUpdatingSignal() {
        //Not implemented
    }

    @Override
    public void startBeeping() {
        // The constructor takes a stream type and a volume from 0 to 100. The duration is in
        // milliseconds, so 20000 plays the tone for 20 seconds. The previous tone's generator is
        // freed first.
        if (toneGenerator != null)
            toneGenerator.release();
        toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
        toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 20000);
        isBeeping.set(true);
    }

    @Override
    public void stopBeeping() {
        // The tone is left to run out; only the state follows.
        isBeeping.set(false);
    }


    @Override
    public void connect() {
        // Reports the connection to SmileManager at once, since there is no link to wait for.
        SmileManager.getInstance().onDeviceConnected(this);
    }

    @Override
    public void disconnect() {
        SmileManager.getInstance().onDeviceDisconnected(this);
    }

    @Override
    public void readMotionLog() {
        //Not implemented
    }

    @Override
    public void clearMotionLog() {
        // The log lives only in the list here.
        motionLog.clear();
    }

    @Override
    public void updateConfiguration() {
        //Not implemented
    }

    @Override
    public void shutdown() {
        // With no radio the shutdown ends in the disconnect at once, as the real device's does.
        disconnect();
    }
}
