/*
 * Runs the add-a-new-device screen. While the page is shown, it listens for connected BLE devices
 * and takes the first one that is in pairing mode and not yet stored. It then asks the server
 * whether that device is already linked to a user. On appearing, the scan restarts every 20
 * seconds until a device is chosen or the page leaves. performPairing either hands over to the
 * add-existing page, or stores the device and replaces this page with the settings page after
 * three seconds.
 */
package com.gardefen.smile.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Looper;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.api.ApiManager;
import com.gardefen.smile.api.model.CheckSmileResponseContent;
import com.gardefen.smile.api.model.Response;
import com.gardefen.smile.ble.SmileConnectionTask;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.ble.model.SmileDevice;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.location.LocationUpdateTask;
import com.gardefen.smile.model.SmileModel;
import com.gardefen.smile.model.SmileModelList;
import com.gardefen.smile.utils.AlertUtils;
import com.gardefen.smile.utils.Event;

import mvvm.Dispatcher;
import mvvm.ViewModelBase;

public class SmileAddNewViewModel extends ViewModelBase {

    public ObservableField<SmileDevice> smileDevice = new ObservableField<>();
    /**
     * Starts true so the page shows progress from the start; it is cleared as soon as the server
     * check answers, whatever the result.
     */
    public final ObservableBoolean isWorking = new ObservableBoolean(true);
    public final ObservableBoolean isPaired = new ObservableBoolean(false);

    private Event.EventHandler<SmileDevice> smileConnectedEventHandler = new Event.EventHandler<SmileDevice>() {
        @Override
        public boolean handle(SmileDevice device) {
            discoverSmile(device);
            // Returns false for every device; what that value means to Event is decided outside
            // this class.
            return false;
        }
    };

    public SmileAddNewViewModel(ViewModelBase parentViewModel) {
        super(parentViewModel);

        title.set(localize(R.string.smile_add_title));
    }

    @Override
    public void onAppearing() {

    	super.onAppearing();
    	// Asks for BLE to be enabled, with the main activity as context, before the scan is
    	// restarted.
    	SmileManager.getInstance().requestBleEnabled(MainActivity.getInstance());
    	// Pairing mode and the connected handler are switched on before the scan restarts and
    	// switched back off in onDisappearing. discoverSmile ignores any device after the first one
    	// is chosen.
    	SmileConnectionTask.getInstance().setPairing(true);
    	SmileManager.getInstance().smileConnectedEvent.addHandler(smileConnectedEventHandler);
    	SmileManager.getInstance().restartScanning();
        postponeScanningReset();
    }
    
    private void postponeScanningReset() {
    	// if Smile is still not discovered, restart scanning (repeat until smile found or we leave screen)
    	new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// The loop ends once the page is no longer shown or a device has been chosen;
				// otherwise it restarts the scan and schedules itself again, 20 000 ms later.
				if (isShown() && smileDevice.get() == null) {
		            SmileManager.getInstance().restartScanning();
		            postponeScanningReset();
		    	}
				
			}
		}, 20000);
    }

    private void discoverSmile(SmileDevice device) {
    	// only pair devices that are in pairing mode and not yet stored locally
	    	if (DataManager.getSharedInstance().loadSmileForIdentifier(device.identifier.get()) == null) {
	    		// Checking that smileDevice is still null keeps a second pairing device from
	    		// replacing the first and starting a second server check.
	    		if (device.isPairing && smileDevice.get() == null) {
		    		smileDevice.set(device);
		    		// Scanning stops before the server check, so no further devices are picked up
		    		// while it runs.
		    		SmileManager.getInstance().stopScanning();
		    		performPairing();
		    	}
	    	}
    }

    @Override
    public void onDisappearing() {
        super.onDisappearing();
    	SmileConnectionTask.getInstance().setPairing(false);
    	SmileManager.getInstance().smileConnectedEvent.removeHandler(smileConnectedEventHandler);
        // Scanning resumes after leaving only when SmileManager reports that discovery is needed.
        if (SmileManager.getInstance().isDiscoveryNeeded()) {
            SmileManager.getInstance().startScanning();
        }
    }
    
    void performPairing() {
    	
    	// The identifier, name and device are read once into finals, so the callback works on the
    	// chosen device even if smileDevice changes later.
    	final String identifier = smileDevice.get().identifier.get();
    	final String name = smileDevice.get().name.get();
    	final SmileDevice sd = smileDevice.get();
    	ApiManager.getSharedInstance().checkSmile(identifier, new ApiManager.ApiCompletion<CheckSmileResponseContent>() {

			@Override
			public void onApiCompleted(Response<CheckSmileResponseContent> response) {
				
				isWorking.set(false);
				
				// A null response, or one carrying an error, shows the no-internet dialog and
				// keeps this page open; isWorking is already false by then.
				if (response == null || response.getError() != null) {

					AlertUtils.showNoInternetDialog(getPresenter().getContext());
					
				} else if (response.getContent().getUserIdentity() != null) {
					
					// show pair modal
					sd.disconnect();
					// A user identity in the content means the device already belongs to an
					// account. The device is disconnected, and this page is swapped for the
					// add-existing page with that identity and identifier.
					getPresenter().pop(); // remove back from view model tho
					getPresenter().push(new SmileAddExistingViewModel(SmileAddNewViewModel.this, response.getContent().getUserIdentity(), identifier));
					
				} else {
	
					// add to local DB and show success
					isPaired.set(true);
					// createSmile stores the identifier and name; the location tasks and the list
					// refresh that follow then include the new device.
					final Smile smile = DataManager.getSharedInstance().createSmile(identifier, name);
					LocationUpdateTask.getInstance().updateLocations();
					LocationUpdateTask.getInstance().updateLocationMonitoring();
		            SmileModelList.getInstance().refreshList();

					// After 3000 ms on the UI thread, this page is replaced by the settings page
					// for the new device. That page is built with this page's parent as its
					// parent, not with this page.
					Dispatcher.runOnUIthread(new Runnable() {
						
						@Override
						public void run() {
							getPresenter().pop(); // remove back from view model tho
							getPresenter().push(new SmileDetailSettingsViewModel(getParentViewModel(), new SmileModel(smile), true));
						}
					}, 3000);
				}
				
			}
		}, true);
    }

    @Override
    public int getViewId() {
        return R.layout.page_smile_add_new;
    }
}
