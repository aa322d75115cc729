/*
 * Backs the device status page. It mirrors a SmileModel's connection, beep, lost and
 * motion-tracking state into observable fields and sends button clicks to the connected
 * SmileDevice or the server. The constructor registers a callback on smileModel before setting it,
 * so that callback attaches listeners to the model's smileDevice and isLost. The constructor then
 * fires smileDevice's change, so the device branch runs once at start. On every device change, the
 * listeners on the previous device are removed before new ones go on, so at most one device drives
 * the beep text and the motion buttons.
 */
package com.gardefen.smile.viewmodel;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.gardefen.smile.R;
import com.gardefen.smile.SmileApplication;
import com.gardefen.smile.api.ApiManager;
import com.gardefen.smile.api.model.BeepResponseContent;
import com.gardefen.smile.api.model.Response;
import com.gardefen.smile.ble.model.SmileDevice;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Configuration;
import com.gardefen.smile.model.SmileModel;
import com.gardefen.smile.utils.AlertUtils;

import mvvm.ViewModelBase;

public class SmileDetailInfoViewModel extends ViewModelBase {

    public ObservableField<SmileModel> smileModel = new ObservableField<>();
    public ObservableField<String> beepButtonText = new ObservableField<>();
    public ObservableField<String> lostButtonText = new ObservableField<>();
    public ObservableInt lostButtonColor = new ObservableInt();
    public ObservableInt lostButtonTextColor = new ObservableInt();
    public ObservableBoolean isConnected = new ObservableBoolean();
    public ObservableBoolean startMotionTrackingVisible = new ObservableBoolean(false);
    public ObservableBoolean stopMotionTrackingVisible = new ObservableBoolean(false);
    /**
     * Holds the device that currently carries beepingCallback and motionTrackingCallback, so both
     * can be removed when the device changes or disconnects.
     */
    private SmileDevice watchedDevice;
    private Observable.OnPropertyChangedCallback beepingCallback;
    private Observable.OnPropertyChangedCallback motionTrackingCallback;

    public SmileDetailInfoViewModel(ViewModelBase parentViewModel, SmileModel smileModel) {
        super(parentViewModel);

        this.title.set(localize(R.string.smile_detail_status));
        this.smileModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The sender is this smileModel field; the cast is needed because the callback
                // only receives a plain Observable.
                SmileModel sm = ((ObservableField<SmileModel>)sender).get();
                
                // A null model adds no listeners and leaves every field as it was.
                if (sm != null) {
                
	                sm.smileDevice.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
	
	                    @Override
	                    public void onPropertyChanged(Observable sender, int propertyId) {
	                    	final SmileDevice sd = SmileDetailInfoViewModel.this.smileModel.get().smileDevice.get();
	                        // Both motion buttons are hidden first, so a missing device, or one
	                        // with no motionTracking value yet, shows neither button.
	                        startMotionTrackingVisible.set(false);
	                        stopMotionTrackingVisible.set(false);
	                        isConnected.set(sd != null);
	                        // The device watched before, maybe this same one, lets go of this page.
	                        if (watchedDevice != null) {
	                        	watchedDevice.isBeeping.removeOnPropertyChangedCallback(beepingCallback);
	                        	watchedDevice.motionTracking.removeOnPropertyChangedCallback(motionTrackingCallback);
	                        }
	                        watchedDevice = sd;
                        	if (sd != null) {
                        		// The text starts from the device's current beeping state; the
                        		// callback below then keeps it in step.
                        		beepButtonText.set(SmileApplication.localize(sd.isBeeping.get() ? R.string.smiledetail_header_stopBeep : R.string.smiledetail_header_startBeep));
                        		sd.isBeeping.addOnPropertyChangedCallback(beepingCallback = new Observable.OnPropertyChangedCallback() {
	
									@Override
									public void onPropertyChanged(Observable sender,
											int propertyId) {
		                        		
		                        		beepButtonText.set(SmileApplication.localize(((ObservableField<Boolean>)sender).get() ? R.string.smiledetail_header_stopBeep : R.string.smiledetail_header_startBeep));
										
									}
                        		});
                        		
                        		sd.motionTracking.addOnPropertyChangedCallback(motionTrackingCallback = new Observable.OnPropertyChangedCallback() {

									@Override
									public void onPropertyChanged(Observable sender,
											int propertyId) {
										boolean value = ((ObservableField<Boolean>)sender).get();
										// Start shows only when tracking is off and the device has
										// a motion sensor; stop shows only when tracking is on and
										// there is a sensor. For example, tracking true with a
										// sensor gives start false and stop true; without a sensor
										// both stay hidden.
										startMotionTrackingVisible.set(!value && sd.hasMotionSensor.get());
										stopMotionTrackingVisible.set(value && sd.hasMotionSensor.get());
									}
								});

                        		// motionTracking can still be null, and unboxing null would throw,
                        		// so the buttons stay hidden until a value arrives through the
                        		// callback.
                        		if (sd.motionTracking.get() != null) {
                        			boolean value = sd.motionTracking.get();
                        			startMotionTrackingVisible.set(!value && sd.hasMotionSensor.get());
                            		stopMotionTrackingVisible.set(value &&  sd.hasMotionSensor.get());
                        		}
                        	} else {
                        		// Inside this callback, the lost button is restyled only when the
                        		// device is gone; otherwise it follows isLost through its own
                        		// callback.
                        		setupLostButtonStyle(SmileDetailInfoViewModel.this.smileModel.get().isLost.get());
                        	}
	                    }
	                });
	                sm.isLost.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
	
	                    @Override
	                    public void onPropertyChanged(Observable sender, int propertyId) {
	                    	boolean lost = ((ObservableBoolean) sender).get();
	                        setupLostButtonStyle(lost);
	                    }
	                });
	                isConnected.set(sm.smileDevice.get() != null);
	                // Resets the text to the start-beep wording; the device callback fired right
	                // after setting the model replaces it with the real state when a device is
	                // connected.
	                beepButtonText.set(SmileApplication.localize(R.string.smiledetail_header_startBeep));
	                setupLostButtonStyle(sm.isLost.get());
                }
            }
        });
        this.smileModel.set(smileModel);
        // Runs the device callback once, so the watched device, the beep text and the motion
        // buttons are set up before any real device change.
        this.smileModel.get().smileDevice.notifyChange();
    }

    private void setupLostButtonStyle(boolean lost) {

        // A lost device gets light grey with dark grey text; a device not marked lost gets orange
        // with white text.
        this.lostButtonText.set(SmileApplication.localize(lost ? R.string.smiledetail_isLost : R.string.smiledetail_markAsLost));
        this.lostButtonColor.set(SmileApplication.color(lost ? R.color.lightGrey : R.color.orange));
        this.lostButtonTextColor.set(SmileApplication.color(lost ? R.color.darkGrey : R.color.white));
    }

    public void onBeepClicked(View v) {
        SmileDevice smile = this.smileModel.get().smileDevice.get();

        // Clicks do nothing while no device is connected; the same holds for the motion-tracking
        // clicks below.
        if (smile != null) {
            if (smile.isBeeping.get()) {
                smile.stopBeeping();
            } else {
                smile.startBeeping();
            }
        }
    }

    public void onRemoteBeepClicked(View v) {
    	
    	Configuration config = DataManager.getSharedInstance().getConfiguration();
    	// The remote beep goes through the server, using the stored user UUID, the auth token and
    	// the model identifier, so it needs no local BLE connection.
    	ApiManager.getSharedInstance().beep(config.getUserUuid(), config.getAuthToken(), this.smileModel.get().getIdentifier(), new ApiManager.ApiCompletion<BeepResponseContent>() {
			
			@Override
			public void onApiCompleted(Response<BeepResponseContent> response) {
				
				// Only a null response shows the dialog; any other response is not inspected.
				if (response == null) {
					AlertUtils.showNoInternetDialog(getPresenter().getContext());
				}
				
			}
		}, true);
    }

    public void onLostClicked(View v) {

        // Setting isLost fires the model's isLost callback, which restyles the button before the
        // alert appears.
        this.smileModel.get().isLost.set(true);
        AlertUtils.showSimpleAlert(getPresenter().getContext(), localize(R.string.smiledetail_lost_title),
                localize(R.string.smiledetail_lost_message), localize(R.string.general_ok));
    }

    public void onStartMotionTrackingClicked(View v) {
    	SmileDevice smile = this.smileModel.get().smileDevice.get();
    	if (smile != null) {
	        // Setting motionTracking fires the device callback, which swaps which motion button is
	        // visible.
	        smile.motionTracking.set(true);
    	}
    }

    public void onStopMotionTrackingClicked(View v) {
    	SmileDevice smile = this.smileModel.get().smileDevice.get();
    	if (smile != null) {
	        smile.motionTracking.set(false);
    	}
    }

    @Override
    public int getViewId() {
        return R.layout.page_smile_detail_info;
    }
}
