/*
 * Hosts the app's UI. On creation it starts the background service, sets up the Facebook, font and
 * database helpers, and picks the root screen through a Presenter: the main view model when logged
 * in, otherwise the login screen, with a tutorial on top on first start. Other code reaches the
 * running activity through the static getInstance and subscribes to its public lifecycle and key
 * events, which each callback raises after its own work. Image picking first asks for runtime
 * permissions and keeps the picker in a field, so onActivityResult can hand the result back; every
 * result is then also passed to the Facebook callback manager. Launch intents and new intents both
 * go through handleIntent.
 */
package com.gardefen.smile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.GoogleApiAvailability;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.core.ImagePickerImpl;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.listeners.OnAlertConfirmListener;
import com.gardefen.smile.location.LocationUpdateTask;
import com.gardefen.smile.model.SmileModel;
import com.gardefen.smile.notifications.PushTask;
import com.gardefen.smile.service.SmileService;
import com.gardefen.smile.sync.ApiSyncTask;
import com.gardefen.smile.utils.AlertUtils;
import com.gardefen.smile.utils.Event;
import com.gardefen.smile.utils.FontCache;
import com.gardefen.smile.utils.SystemUtils;
import com.gardefen.smile.viewmodel.LoginViewModel;
import com.gardefen.smile.viewmodel.MainViewModel;
import com.gardefen.smile.viewmodel.SmileDetailCompositeViewModel;
import com.gardefen.smile.viewmodel.TutorialViewModel;
import com.gardefen.smile.widget.SmileAppWidgetProvider;
import com.orm.SugarContext;

import java.util.ArrayList;
import java.util.List;

import mvvm.Presenter;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.UpdateManager;

/**
 * Main activity, kick off method for UI logic
 *
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    /**
     * Holds the most recently created activity, returned by getInstance so code outside the
     * activity can reach it.
     */
    private static MainActivity instance;
    /**
     * Recreated on every onCreate and fed every activity result at the end of onActivityResult, so
     * Facebook login can finish its flow.
     */
    public static CallbackManager callbackManager;
    /**
     * Ties the request made in demandPermissions to its answer in onRequestPermissionsResult.
     */
    private final static int PERMISSION_REQUEST_CODE = 1;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first, so calls made during the rest of onCreate already find this activity through
        // getInstance.
        instance = this;

        this.checkForUpdates();

        // start the smile service
        startService(new Intent(this, SmileService.class));

        callbackManager = CallbackManager.Factory.create();

        FontCache.initWithContext(this);

        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(this);

        SugarContext.init(this);

        // View models are shown inside android.R.id.content, the activity's root content view,
        // using the support fragment manager.
        presenter = new Presenter(this, android.R.id.content, getSupportFragmentManager());

        /* The main logic to kick off the UI pipeline */
        if (DataManager.getSharedInstance().isLogged()) {
            // Kept in a field because handleIntent needs it to push a smile detail. It stays null
            // until somebody logs in; LoginViewModel sets it then.
            mainViewModel = new MainViewModel();
            presenter.changeRoot(mainViewModel);
        } else {
            LoginViewModel loginViewModel = new LoginViewModel(null);
            presenter.changeRoot(loginViewModel);

            // On first start the tutorial is pushed above the login screen and gets the login view
            // model, so the login screen is what is left when the tutorial is popped.
            if (DataManager.getSharedInstance().getConfiguration().isFirstStart()) {
                presenter.push(new TutorialViewModel(loginViewModel));
            }
        }

        // Raised only after the root view model is in place, so subscribers see a chosen screen.
        onCreate.raise(this);

        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this);


        // Also called on every onResume, so the server gets the push token whenever the app comes
        // to the front.
        PushTask.getInstance().tryUpdateToken();

        // Handles the launch intent, for example one from the widget carrying a SMILE_ID extra.
        this.handleIntent(this.getIntent());

        this.checkForReview();

        this.checkShareCode();

    }

    /**
     * On API 26 and later, asks the launcher to pin the smile widget, but only when no instance of
     * it is placed yet and the launcher supports pin requests; otherwise, and on older versions,
     * nothing happens. Both callback arguments are null, so the outcome is not reported back.
     */
    public void pinWidget() {
        // requires API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = this.getSystemService(AppWidgetManager.class);
            ComponentName smileAppWidgetProvider = new ComponentName(this, SmileAppWidgetProvider.class);

            if (appWidgetManager.getAppWidgetIds(smileAppWidgetProvider).length == 0) {
                if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                    appWidgetManager.requestPinAppWidget(smileAppWidgetProvider, null, null);
                }
            }
        }
    }

    /**
     * Checked one by one in demandPermissions; only those not yet granted are requested.
     */
    String[] requestedPermissions = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECEIVE_BOOT_COMPLETED
    };

    /**
     * Returns true when every listed permission is granted, or below API 23, where permissions are
     * granted at install. Otherwise it starts the system request for just the missing ones and
     * returns false at once, before the user answers. For example, with only CAMERA missing, a
     * one-entry array is requested and false is returned; the caller must try again later.
     */
    public boolean demandPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> requestingPermissions = new ArrayList<String>();

            for (String requestedPermission : this.requestedPermissions) {
                if (this.checkSelfPermission(requestedPermission) != PackageManager.PERMISSION_GRANTED) {
                    requestingPermissions.add(requestedPermission);
                }
            }

            if (requestingPermissions.size() > 0) {
                String[] simpleArray = requestingPermissions.toArray(new String[0]);

                this.requestPermissions(simpleArray, PERMISSION_REQUEST_CODE);
                return false;
            }

            return true;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Log.d(TAG, "Permission granted");
                    SmileManager.getInstance().requestBleEnabled(this);
                    SmileManager.getInstance().startScanning();
                    LocationUpdateTask.getInstance().updateLocationMonitoring();
                } else {
                    Log.d(TAG, "Permission NOT granted");
                }
            }
        }
    }

    /**
     * The picker started last, kept so that onActivityResult can submit the returned data to it.
     */
    ImagePickerImpl imagePicker;

    /**
     * Opens the device gallery when the permissions are already granted. Otherwise it only asks
     * for them, and the callback is not called for this attempt. The result comes back through
     * onActivityResult under PICK_IMAGE_DEVICE.
     */
    public void pickImage(ImagePickerCallback callback) {
        if (this.demandPermissions()) {
            ImagePicker picker = new ImagePicker(this);

            imagePicker = picker;

            picker.setImagePickerCallback(callback);
            picker.pickImage();
        }
    }

    public void pickFromCamera(ImagePickerCallback callback) {
        if (this.demandPermissions()) {
            // kept in a field so onActivityResult can submit the result to it
            CameraImagePicker picker = new CameraImagePicker(this);

            imagePicker = picker;

            picker.setImagePickerCallback(callback);
            picker.pickImage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            // Both request codes submit to whichever picker was stored last. An activity made
            // again while the picker was open has none, nor the page that asked for the image.
            case Picker.PICK_IMAGE_CAMERA:
                if (imagePicker != null)
                    imagePicker.submit(data);
                break;
            case Picker.PICK_IMAGE_DEVICE:
                if (imagePicker != null)
                    imagePicker.submit(data);
                break;
        }

        // pass on to facebook login
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each lifecycle method below raises its event after calling super, so subscribers run once
     * the framework has handled that step.
     */
    public Event<Activity> onResume = new Event<>();
    public Event<Activity> onPause = new Event<>();
    public Event<Activity> onStart = new Event<>();
    public Event<Activity> onStop = new Event<>();
    public Event<Activity> onCreate = new Event<>();
    public Event<Activity> onDestroy = new Event<>();

    public Event<KeyEvent> onKeyDown = new Event<>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When raise reports the key as handled, the default handling, such as Back, is skipped.
        if (onKeyDown.raise((event))) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // does not call super, no instance state is saved
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so pending crash reports are noticed whenever the app returns
        // to the front.
        this.checkForCrashes();

        // Marks the app as in the foreground; onPause sets it back to background.
        AppStateTask.getInstance().setAppState(true);

        PushTask.getInstance().tryUpdateToken();

        onResume.raise(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        AppStateTask.getInstance().setAppState(false);

        // Also done in onDestroy; the update check registered in onCreate is dropped whenever the
        // activity leaves the front.
        this.unregisterManagers();

        onPause.raise(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.unregisterManagers();

        onDestroy.raise(this);
    }


    @Override
    protected void onStart() {
        super.onStart();

        onStart.raise(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        onStop.raise(this);
    }


    private void checkForCrashes() {
        CrashManager.register(this);
    }

    private void checkForUpdates() {
        UpdateManager.register(this);
    }

    /**
     * Prompts once per build for a review. Launches are counted while the stored reviewed build
     * differs from the current version code. On the fifth counted launch the build is marked as
     * reviewed, the count goes back to 0 and the alert is shown. For example, with counts 0 to 4
     * stored, the next onCreate makes 5 and shows the alert; later launches of the same build
     * return at once.
     */
    private void checkForReview() {
        if (DataManager.getSharedInstance().getConfiguration().getLastBuildReviewed() == SystemUtils.getVersionCode()) {
            return;
        }

        DataManager.getSharedInstance().getConfiguration().setNumberOfLaunches(DataManager.getSharedInstance().getConfiguration().getNumberOfLaunches() + 1);

        if (DataManager.getSharedInstance().getConfiguration().getNumberOfLaunches() >= 5) {
            DataManager.getSharedInstance().getConfiguration().setLastBuildReviewed(SystemUtils.getVersionCode());
            DataManager.getSharedInstance().getConfiguration().setNumberOfLaunches(0);

            AlertUtils.showQuestionAlert(this,
                    this.getString(R.string.general_appreview_title),
                    this.getString(R.string.general_appreview_message),
                    this.getString(R.string.general_appreview_good),
                    this.getString(R.string.general_appreview_bad),
                    new OnAlertConfirmListener() {
                        @Override
                        public void onConfirm() {
                            SystemUtils.requestReview();
                        }

                        @Override
                        public void onReject() {
                            // Rejecting leads to the feedback flow only for a logged-in user; a
                            // logged-out user just dismisses the alert.
                            if (DataManager.getSharedInstance().isLogged()) {
                                SystemUtils.sendFeedback();
                            }
                        }

                        @Override
                        public void onNeutral() {

                        }
                    }
            );

        }

        // Stored, so the count and the reviewed build outlast the process.
        DataManager.getSharedInstance().getConfiguration().save();
    }


    /**
     * Only for a user with an auth token whose share code is still null: it starts an API sync
     * whose success and error callbacks are both empty, so the outcome is not handled here.
     */
    private void checkShareCode() {
        if (DataManager.getSharedInstance().getConfiguration().getAuthToken() == null) {
            return;
        }

        if (DataManager.getSharedInstance().getUserConfiguration().getShareCode() == null) {
            ApiSyncTask.getSharedInstance().sync(null, null, true, new ApiSyncTask.OnApiSyncCompleted() {
                @Override
                public void success() {

                }

                @Override
                public void error() {

                }
            }, true);
        }
    }

    private void unregisterManagers() {
        UpdateManager.unregister();
    }

    /**
     * An intent delivered to the already running activity goes through the same handling as the
     * launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }

    /**
     * Handles launch and new intents alike. A SMILE_ID extra opens that smile's detail, but only
     * when the main view model exists, that is, once the user is logged in.
     */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // A SMILE_ID that arrives while logged out is dropped, not kept for after login.
        if (mainViewModel != null) {
            String smileId = intent.getStringExtra(SmileAppWidgetProvider.SMILE_ID);

            if (smileId != null) {
                presenter.push(new SmileDetailCompositeViewModel(mainViewModel, new SmileModel(smileId)));
            }
        }
    }

    public MainViewModel mainViewModel = null;
    /**
     * Created in onCreate and used for every screen change: changing the root, the tutorial and
     * smile details.
     */
    Presenter presenter = null;
}
