/*
 * Holds one app-wide active flag and pushes it out. Setting the flag starts or stops signal
 * updates on every device in SmileManager's list, then refreshes location monitoring, calls
 * trySync(true) and updates the widget. The handler registered in the constructor applies the
 * current flag to each device reported as connected afterwards.
 */
package com.gardefen.smile;

import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.ble.model.SmileDevice;
import com.gardefen.smile.location.LocationUpdateTask;
import com.gardefen.smile.sync.ApiSyncTask;
import com.gardefen.smile.utils.Event;
import com.gardefen.smile.widget.SmileWidgetUpdateTask;

public class AppStateTask {
    private static AppStateTask instance = new AppStateTask();
    public static AppStateTask getInstance() { return instance;}

    private boolean state;

    public boolean isActiveState() {
        return state;
    }

    private AppStateTask() {
        // Field initializers run before this constructor body, so the handler below is already
        // assigned when it is registered here. Registration happens once, when the eager singleton
        // is created.
        SmileManager.getInstance().smileConnectedEvent.addHandler(smileDeviceEventHandler);
    }

    public void setAppState(boolean state) {
        this.state = state;

        for (SmileDevice smile: SmileManager.getInstance().smiles) {
            if (state) {
                smile.startUpdatingSignal();
            } else {
                smile.stopUpdatingSignal();
            }
        }

        LocationUpdateTask.getInstance().updateLocationMonitoring();

        ApiSyncTask.getSharedInstance().trySync(true);

        SmileWidgetUpdateTask.getInstance().update();
    }

    Event.EventHandler<SmileDevice> smileDeviceEventHandler = new Event.EventHandler<SmileDevice>() {
        @Override
        public boolean handle(SmileDevice args) {
            if (state) {
                args.startUpdatingSignal();
            } else {
                args.stopUpdatingSignal();
            }

            return false;
        }
    };
}
