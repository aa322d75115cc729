/*
 * Presents one stored smile to data-bound views. It loads the smile's stored info, photo and
 * category plus any live Bluetooth device, and turns them into observable texts, colours, icons
 * and a map pin. The constructor registers the app-wide event handlers and the field callbacks
 * before it loads data, so setting fields in loadData already drives the derived battery, status
 * and signal values. Event work is posted through Dispatcher to the UI thread. Name and lost-flag
 * edits are written back to the stored smile. A self-rescheduling UI task keeps the relative time
 * of the last location current.
 */
package com.gardefen.smile.model;

import android.bluetooth.BluetoothAdapter;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.gardefen.smile.AppStateTask;
import com.gardefen.smile.R;
import com.gardefen.smile.SmileApplication;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.ble.model.SmileDevice;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.db.model.SmileCategory;
import com.gardefen.smile.db.model.SmileInfo;
import com.gardefen.smile.db.model.SmilePhoto;
import com.gardefen.smile.location.LocationManager;
import com.gardefen.smile.location.LocationUpdateTask;
import com.gardefen.smile.utils.Event;
import com.gardefen.smile.widget.SmileWidgetUpdateTask;

import mvvm.Dispatcher;
import mvvm.utils.DateToStringConverter;

public class SmileModel extends BaseObservable {

    static final String TAG = "SmileModel";

    /**
     * Source objects for the view state below. Setting smileInfo, smileDevice or batteryInfo fires
     * the callbacks registered in createAndRegisterEvents, which derive the display fields.
     */
    public ObservableField<Smile> smile = new ObservableField<>();
    public ObservableField<SmileInfo> smileInfo = new ObservableField<>();
    public ObservableField<SmileDevice> smileDevice = new ObservableField<>();
    public ObservableField<SmileCategory> smileCategory = new ObservableField<>();
    public ObservableField<SmilePhoto> smilePhoto = new ObservableField<>();
    public ObservableField<SmileBatteryInfo> batteryInfo = new ObservableField<>();
    /**
     * Mirrors the stored lost flag; a change from the view is saved back by its callback in
     * createAndRegisterEvents.
     */
    public ObservableBoolean isLost = new ObservableBoolean();

    /**
     * The signal starts as the off icon in light grey and keeps that look until a connected device
     * reports a signal.
     */
    public ObservableField<Drawable> signalIcon = new ObservableField<>(SmileApplication.drawable(R.drawable.ic_signal_off));
    public ObservableInt signalColor = new ObservableInt(SmileApplication.color(R.color.lightGrey));
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<Drawable> statusBackground = new ObservableField<>();
    public ObservableInt statusTextColor = new ObservableInt();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> locationText = new ObservableField<>();
    public ObservableField<String> locationChangedText = new ObservableField<>();
    public ObservableField<String> batteryText = new ObservableField<>();
    public ObservableInt batteryColor = new ObservableInt();
    public ObservableField<Drawable> batteryIcon = new ObservableField<>();
    /**
     * Ownership values, set in loadData and again by smileCallback each time smile is replaced.
     */
    public ObservableField<Boolean> isMine = new ObservableField<>();
    public ObservableField<String> ownerName = new ObservableField<>();
    public ObservableField<Boolean> isUnshareEnabled = new ObservableField<>();

    /**
     * Coordinates and title change only when the stored info has both latitude and longitude; the
     * icon also changes on connect and disconnect.
     */
    MapPin mapPin = new MapPin();
    /**
     * The single ownership callback currently attached to smile, kept so the next loadData can
     * detach it before adding a new one.
     */
    private OnPropertyChangedCallback smileCallback;
    /**
     * The device whose signal field currently carries signalCallback; needed to detach that
     * listener when smileDevice changes.
     */
    private SmileDevice signalDevice;
    private OnPropertyChangedCallback signalCallback;

    /**
     * Loads the stored smile for the identifier and hands it to the other constructor.
     */
    public SmileModel(String identifier) {
        this(DataManager.getSharedInstance().loadSmileForIdentifier(identifier));
    }

    public SmileModel(Smile smile) {

        this.smile.set(smile);

        // Must run before loadData: the first assignments of smileInfo and smileDevice there
        // already rely on these callbacks to fill batteryInfo, the status label and the signal
        // look.
        createAndRegisterEvents();

        loadData();

        // Starts the repeating refresh of locationChangedText.
        postUpdateLocationChangedText();

    }

    public MapPin getMapPin() {
        return mapPin;
    }

    /**
     * Reloads info, photo, category and live device for the current smile, then recomputes every
     * display field. Called by the constructor and by SmileModelList.refreshList after it replaces
     * smile. Requires smile to hold a non-null Smile, because its identifier and category uuid are
     * read first.
     */
    public void loadData() {

        smileInfo.set(DataManager.getSharedInstance().loadSmileInfoForIdentifier(smile.get().getIdentifier()));
        smilePhoto.set(DataManager.getSharedInstance().loadPhotoForIdentifier(smile.get().getIdentifier()));
        smileCategory.set(DataManager.getSharedInstance().loadSmileCategoryForIdentifier(smile.get().getCategoryUuid()));
        smileDevice.set(SmileManager.getInstance().smileDeviceWithId(smile.get().getIdentifier()));

        name.set(smile.get().getName());

        // A null stored flag leaves isLost unchanged, which is false for a new model.
        if (smile.get().getLost() != null) {
            isLost.set(smile.get().getLost());
        }

        // Set after smileInfo so it uses the info just loaded. This overwrites the dark-grey
        // variant the smileInfo callback built, and setupStatusLabelStyle right after picks the
        // battery colour by connection state.
        batteryInfo.set(createBatteryInfoForSmileInfo(smileInfo.get()));

        // Called directly because ObservableField.set notifies only when the value changes, so
        // reloading the same device would not refresh the label.
        setupStatusLabelStyle(smileDevice.get());

        // The map pin is only touched when both coordinates are present; otherwise it keeps its
        // earlier value. Without coordinates the location text shows "fetching".
        if (smileInfo.get() != null) {
            if (smileInfo.get().getLatitude() != null && smileInfo.get().getLongitude() != null) {
                updateMapPin();
            }
            updateLocationText();
        }

        if(smile.get() != null) {
            // Requires a non-null user uuid on the smile. Unshare is enabled only for the user's
            // own smile that also has a share owner name.
            isMine.set(smile.get().getUserUuid().equals(DataManager.getSharedInstance().getUserConfiguration().getUserUuid()));
            ownerName.set(smile.get().getShareOwnerName() != null ? smile.get().getShareOwnerName() : SmileApplication.localize(R.string.smile_share_mine));
            isUnshareEnabled.set(isMine.get() && isSmileShared());
        }

        // Recomputes ownership whenever the Smile object is replaced, for example by
        // reloadSmileData. A later load replaces the callback of the one before.
        if (smileCallback != null)
            smile.removeOnPropertyChangedCallback(smileCallback);
        smile.addOnPropertyChangedCallback(smileCallback = new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                Smile value = ((ObservableField<Smile>)observable).get();
                if(value != null) {
                    isMine.set(value.getUserUuid().equals(DataManager.getSharedInstance().getUserConfiguration().getUserUuid()));
                    ownerName.set(value.getShareOwnerName() != null ? value.getShareOwnerName() : SmileApplication.localize(R.string.smile_share_mine));
                    isUnshareEnabled.set(isMine.get() && isSmileShared());
                }
            }
        });
    }

    /**
     * A smile counts as shared when it has a share owner name; with no smile it is not shared.
     */
    public boolean isSmileShared() {
        Smile smile = this.smile.get();
        if(smile != null)
            return smile.getShareOwnerName() != null || false;

        return false;
    }

    /**
     * Replacing smile fires only the ownership callback from loadData; smileInfo, the device and
     * the map pin are not reloaded here.
     */
    public void reloadSmileData() {
        this.smile.set(DataManager.getSharedInstance().loadSmileForIdentifier(this.getIdentifier()));
    }

    // Refreshes the relative "changed" text and reschedules itself every 10 seconds
    private void postUpdateLocationChangedText() {
        updateLocationChangedText();

        Dispatcher.runOnUIthread(new Runnable() {
            @Override
            public void run() {
                postUpdateLocationChangedText();
            }
        }, 10000);
    }

    /**
     * Without stored info the previous text stays as it is.
     */
    private void updateLocationChangedText() {
        if(smileInfo.get() != null) {
            locationChangedText.set(DateToStringConverter.convertRelative(smileInfo.get().getmTime()));
        }
    }

    /**
     * Turns a battery info into text, colour and icon. The infos stored in batteryInfo are all
     * built by createBatteryInfoForSmileInfo, which never returns null.
     */
    private void setupBatteryViewStyle(SmileBatteryInfo info) {
        batteryText.set(info.getBatteryLevel());
        batteryColor.set(SmileApplication.color(info.getColorResId()));
        batteryIcon.set(SmileApplication.drawable(info.getImageResId()));
    }

    /**
     * Requires both coordinates to be non-null, which each caller checks first. The pin icon shows
     * whether a device is connected.
     */
    private void updateMapPin() {
        mapPin.location.set(new LatLng(smileInfo.get().getLatitude(), smileInfo.get().getLongitude()));
        mapPin.title.set(smile.get().getName());
        mapPin.iconResourceId.set(smileDevice.get() != null ? R.drawable.ic_pin_connected : R.drawable.ic_pin_disconnected);
    }

    /**
     * Work is posted to the UI thread. Only a connect whose identifier matches this smile is
     * taken, and setting smileDevice then refreshes status, signal and pin through its callback.
     */
    private Event.EventHandler<SmileDevice> onConnected = new Event.EventHandler<SmileDevice>() {
        @Override
        public boolean handle(final SmileDevice args) {

            Dispatcher.runOnUIthread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "Connected:" + args.identifier.get());
                    if (smile.get().getIdentifier().equals(args.identifier.get())) {
                        Log.d(TAG, "SmileModel set:" + args.identifier.get());
                        smileDevice.set(args);
                        // SmileConnectionTask clears the lost flag of the stored smile on connect.
                        reloadSmileData();
                        // Read after the reload, so isLost takes the freshly stored value. The
                        // stored flag is unboxed here, so it must not be null.
                        isLost.set(smile.get().getLost());
                    }
                }
            });

            return false;
        }
    };

    /**
     * Matches against the device currently held, so disconnects of other devices are ignored.
     */
    private Event.EventHandler<String> onDisconnected = new Event.EventHandler<String>() {
        @Override
        public boolean handle(final String args) {

            Dispatcher.runOnUIthread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "Disconnected:"+args);
                    if (smileDevice.get() != null && smileDevice.get().identifier.get().equals(args)) {
                        smileDevice.set(null);
                        // The smileDevice callback detaches the signal listener when the device
                        // becomes null but does not reset the signal look, so the off icon and
                        // greys are set here.
                        signalIcon.set(SmileApplication.drawable(R.drawable.ic_signal_off));
                        signalColor.set(SmileApplication.color(R.color.lightGrey));
                        batteryColor.set(SmileApplication.color(R.color.darkGrey));
                    }
                }
            });

            return false;
        }
    };

    /**
     * Reacts only while this smile's device is connected. Setting the reloaded info also rebuilds
     * batteryInfo through its callback, before the pin, location text and widget are refreshed.
     */
    private Event.EventHandler<String> onLocationUpdated = new Event.EventHandler<String>() {
        @Override
        public boolean handle(final String args) {

            Dispatcher.runOnUIthread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "onLocationUpdated:"+args);
                    if (smileDevice.get() != null && smileDevice.get().identifier.get().equals(args)) {
                        smileInfo.set(DataManager.getSharedInstance().loadSmileInfoForIdentifier(smile.get().getIdentifier()));
                        if (smileInfo.get().getLatitude() != null && smileInfo.get().getLongitude() != null) {
                            updateMapPin();
                        }
                        updateLocationText();

                        SmileWidgetUpdateTask.getInstance().update();
                    }
                }
            });

            return false;
        }
    };

    /**
     * Registers three app-wide event handlers and the field callbacks that derive display values;
     * runs once, from the constructor.
     */
    private void createAndRegisterEvents() {
        SmileManager.getInstance().smileConnectedEvent.addHandler(onConnected);
        SmileManager.getInstance().smileDisconnectedEvent.addHandler(onDisconnected);
        LocationUpdateTask.getInstance().smileLocationUpdated.addHandler(onLocationUpdated);

        smileInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                SmileBatteryInfo info = createBatteryInfoForSmileInfo(((ObservableField<SmileInfo>) observable).get());
                // Without a connected device the battery is drawn dark grey whatever its level,
                // while level and icon still follow the info.
                if(smileDevice.get() == null) {
                    info.setColorResId(R.color.darkGrey);
                }
                batteryInfo.set(info);
            }
        });

        smileDevice.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ObservableField<SmileDevice> observableField = (ObservableField<SmileDevice>) observable;
                setupStatusLabelStyle(observableField.get());
                // The device watched before, maybe this same one, no longer updates the signal.
                if (signalDevice != null)
                    signalDevice.signal.removeOnPropertyChangedCallback(signalCallback);
                // Remembered so the next device change can detach this listener, even when the
                // same device is set again.
                signalDevice = observableField.get();

                if(observableField.get() != null) {
                    // Applies the current signal at once; the listener below only reacts to later
                    // changes.
                    setSignalValues(observableField.get().signal.get());

                    observableField.get().signal.addOnPropertyChangedCallback(signalCallback = new OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(final Observable observable, int i) {
                            // Posted to the UI thread like the other event work, since these
                            // values are bound to views.
                            Dispatcher.runOnUIthread(new Runnable() {
                                @Override
                                public void run() {
                                    ObservableField<Integer> observableField = (ObservableField<Integer>) observable;
                                    setSignalValues(observableField.get());
                                }
                            });
                        }
                    });
                }

                mapPin.iconResourceId.set(observableField.get() != null ? R.drawable.ic_pin_connected : R.drawable.ic_pin_disconnected);

                // The widget is refreshed on every connect and disconnect so it matches the model.
                SmileWidgetUpdateTask.getInstance().update();
            }
        });

        name.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ObservableField<String> observableField = (ObservableField<String>) observable;
                String sName = observableField.get();

                // Saves only when the name differs from the stored one, so the assignment in
                // loadData never writes back. A null name would throw here.
                if(!sName.equals(smile.get().getName())) {
                    smile.get().setName(sName);
                    smile.get().save();
                }

                SmileWidgetUpdateTask.getInstance().update();
            }
        });

        // The lost flag set by the detail page is saved the same way, because SmileConnectionTask
        // reads it from the stored smile.
        isLost.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Boolean.valueOf lets the comparison cope with a null stored flag: null never
                // equals a Boolean, so for example a stored null and an isLost of false still gets
                // saved as false.
                if(!Boolean.valueOf(isLost.get()).equals(smile.get().getLost())) {
                    smile.get().setLost(isLost.get());
                    smile.get().save();
                }
            }
        });

        // Keeps battery text, colour and icon in step with batteryInfo.
        batteryInfo.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                setupBatteryViewStyle(((ObservableField<SmileBatteryInfo>)observable).get());
            }
        });
    }

    /**
     * Maps the signal to icon and colour in bands: null is off and light grey, below 30 is low and
     * red, 30 to 59 is medium and orange, 60 and up is full and green. For example, 45 gives the
     * medium icon in orange.
     */
    private void setSignalValues(Integer signal) {
        if(signal == null) {
            signalIcon.set(SmileApplication.drawable(R.drawable.ic_signal_off));
            signalColor.set(SmileApplication.color(R.color.lightGrey));
        } else if(signal < 30) {
            signalIcon.set(SmileApplication.drawable(R.drawable.ic_signal_low));
            signalColor.set(SmileApplication.color(R.color.red));
        } else if(signal < 60) {
            signalIcon.set(SmileApplication.drawable(R.drawable.ic_signal_medium));
            signalColor.set(SmileApplication.color(R.color.orange));
        } else {
            signalIcon.set(SmileApplication.drawable(R.drawable.ic_signal_full));
            signalColor.set(SmileApplication.color(R.color.green));
        }
    }

    /**
     * Picks colour and icon by level: under 15 red with the 15 icon, under 30 red, then green with
     * the 50, 70, 85 or 100 icon for under 50, 70, 85 and anything higher. For example, 40 gives
     * green with ic_battery_50. A value of 0 or below skips the first test and lands in the
     * under-30 branch. No info or no level gives dark grey, level -1 and the zero icon.
     */
    private SmileBatteryInfo createBatteryInfoForSmileInfo(SmileInfo info) {

        if(info != null && info.getBattery() != null) {
            double value = info.getBattery();

            if((value > 0) && (value < 15)) {
                return new SmileBatteryInfo(R.color.red, value, R.drawable.ic_battery_15);
            } else if(value < 30) {
                return new SmileBatteryInfo(R.color.red, value, R.drawable.ic_battery_30);
            } else if(value < 50) {
                return new SmileBatteryInfo(R.color.green, value, R.drawable.ic_battery_50);
            } else if(value < 70) {
                return new SmileBatteryInfo(R.color.green, value, R.drawable.ic_battery_70);
            } else if(value < 85) {
                return new SmileBatteryInfo(R.color.green, value, R.drawable.ic_battery_85);
            } else if(value < 100) {
                return new SmileBatteryInfo(R.color.green, value, R.drawable.ic_battery_100);
            } else if(value >= 100) {
                return new SmileBatteryInfo(R.color.green, value, R.drawable.ic_battery_100);
            }
        }

        return new SmileBatteryInfo(R.color.darkGrey, -1, R.drawable.ic_battery_0);
    }

    @Bindable
    public String getIdentifier() {
        // Requires smile to hold a non-null Smile.
        return smile.get().getIdentifier();
    }

    /**
     * Resets everything to grey defaults first, so each branch only overrides what differs. The
     * battery colour is dark grey unless the device is connected.
     */
    private void setupStatusLabelStyle(SmileDevice device) {
        statusTextColor.set(SmileApplication.getInstance().getResources().getColor(R.color.darkGrey));
        statusBackground.set(SmileApplication.getInstance().getDrawable(R.drawable.rounded_label_lightgrey));

        // Reads the field, not the argument. The smileDevice callback passes the value the field
        // already holds, so both agree there.
        batteryColor.set(SmileApplication.color(smileDevice.get() != null && batteryInfo.get() != null ? batteryInfo.get().getColorResId() : R.color.darkGrey));

        if (smileDevice.get() != null) {
            statusText.set(SmileApplication.localize(R.string.smile_connected));
            statusTextColor.set(SmileApplication.getInstance().getResources().getColor(R.color.green));
            statusBackground.set(SmileApplication.getInstance().getDrawable(R.drawable.rounded_label_green));

        } else {
            // A stored connected-device name that differs from this phone's Bluetooth adapter name
            // is shown as connected elsewhere. For example, a stored name "Tablet" gives the
            // connected label followed by ": Tablet" in the primary colour. Without an adapter,
            // the smile shows as disconnected.
            if ((smileInfo.get() != null) && (smileInfo.get().getConnectedDevice() != null) && (BluetoothAdapter.getDefaultAdapter() != null) && !smileInfo.get().getConnectedDevice().equals(BluetoothAdapter.getDefaultAdapter().getName())) {
                statusText.set(String.format("%s: %s", SmileApplication.localize(R.string.smile_connected), smileInfo.get().getConnectedDevice()));
                statusTextColor.set(SmileApplication.getInstance().getResources().getColor(R.color.colorPrimary));

            } else {
                statusText.set(SmileApplication.localize(R.string.smile_disconnected));
            }
        }

    }

    /**
     * Requires smileInfo to be non-null. Geocoding runs only while the app is in its active state.
     * In the background, or without coordinates, the text shows the fetching string.
     */
    private void updateLocationText() {
        if (smileInfo.get().getLatitude() != null && smileInfo.get().getLongitude() != null) {
            if (AppStateTask.getInstance().isActiveState()) {
                locationText.set(LocationManager.getInstance().geocodeLocation(smileInfo.get().getLatitude(), smileInfo.get().getLongitude()));
            } else {
                Log.d(TAG, "updateLocationText is in called in not active state. Setting 'Fetching'");
                locationText.set(SmileApplication.localize(R.string.location_fetching));
            }
        } else {
            Log.d(TAG, "updateLocationText latitude and longitude is null.");
            locationText.set(SmileApplication.localize(R.string.location_fetching));
        }
    }

}
