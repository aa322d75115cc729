/*
 * Colours the circular image's border by the signal value of a SmileDevice and keeps that colour
 * current. setSmileDevice moves a property-change callback from the old device to the new one and
 * repaints at once. The callback then repaints on each change of the signal. Attaching to or
 * detaching from the window adds or removes the same callback, and updateSignalColor is the one
 * place that maps the value to a colour.
 */
package com.gardefen.smile.views;

import android.content.Context;
import android.databinding.Observable;
import android.util.AttributeSet;

import com.gardefen.smile.R;
import com.gardefen.smile.ble.model.SmileDevice;

import de.hdodenhof.circleimageview.CircleImageView;

import mvvm.Dispatcher;

public class SmileSignalCircleImage extends CircleImageView {

    /**
     * Null until setSmileDevice is called; a null device gives the grey border.
     */
    SmileDevice smileDevice;

    public SmileSignalCircleImage(Context context) {
        super(context);
    }

    public SmileSignalCircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmileSignalCircleImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SmileDevice getSmileDevice() {
        return smileDevice;
    }

    public void setSmileDevice(SmileDevice smileDevice) {

        // The callback comes off the old device first, so a view reused for another device stops
        // reacting to the old one.
        if (this.smileDevice != null) {
            this.smileDevice.signal.removeOnPropertyChangedCallback(callback);
        }
        this.smileDevice = smileDevice;
        if (this.smileDevice != null) {
            this.smileDevice.signal.addOnPropertyChangedCallback(callback);
        }
        updateSignalColor();
    }

    /**
     * Property changes are reported on whatever thread set the value, so the repaint is handed to
     * Dispatcher.runOnUIthread instead of touching the view here.
     */
    public Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Dispatcher.runOnUIthread(new Runnable() {
                    @Override
                    public void run() {
                        updateSignalColor();
                    }
                });
            }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Shown again: watches the device once more and catches up on what changed meanwhile.
        if (smileDevice != null) {
            smileDevice.signal.addOnPropertyChangedCallback(callback);
        }
        updateSignalColor();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A view no longer shown lets go of the device, which outlives it.
        if (smileDevice != null) {
            smileDevice.signal.removeOnPropertyChangedCallback(callback);
        }
    }

    private void updateSignalColor() {

        if (smileDevice != null) {

            Integer signal = smileDevice.signal.get();
            // A null value means no reading and gives grey. Below 30 is red, 30 to 59 orange, and
            // 60 or more green. So 29 is red, 30 and 45 are orange, and 60 is green.
            if (signal == null) {
                setBorderColor(getContext().getResources().getColor(R.color.lightGrey));
            } else if (signal < 30) {
                setBorderColor(getContext().getResources().getColor(R.color.red));
            } else if (signal < 60) {
                setBorderColor(getContext().getResources().getColor(R.color.orange));
            } else {
                setBorderColor(getContext().getResources().getColor(R.color.green));
            }
        } else {
            setBorderColor(getContext().getResources().getColor(R.color.lightGrey));
        }
    }
}
