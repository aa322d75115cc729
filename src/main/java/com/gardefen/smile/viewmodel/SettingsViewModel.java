/*
 * Backs the settings page by exposing user configuration values as observable fields and writing
 * every change back into DataManager's user configuration through change callbacks added in the
 * constructor. onAppearing reloads the fields from configuration, which runs those callbacks and
 * rebuilds the derived night shift time strings. onDisappearing saves the configuration while a
 * user is logged in. Click handlers open dialogs and call ApiManager for password change, data
 * export and account deletion. Logout clears stored credentials and sync markers, purges local
 * objects, disconnects devices and replaces the root page with the login page; an unauthorized
 * event from ApiManager triggers the same logout.
 */
package com.gardefen.smile.viewmodel;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.TimePicker;

import com.facebook.login.LoginManager;
import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.api.ApiManager;
import com.gardefen.smile.api.model.EmptyResponseContent;
import com.gardefen.smile.api.model.LoginResponseContent;
import com.gardefen.smile.api.model.RequestBackupResponseContent;
import com.gardefen.smile.api.model.Response;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.ble.model.SmileDevice;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.listeners.OnAlertConfirmListener;
import com.gardefen.smile.listeners.OnAlertTextListener;
import com.gardefen.smile.listeners.OnPasswordTextListener;
import com.gardefen.smile.location.LocationUpdateTask;
import com.gardefen.smile.model.SoundSchemeHandler;
import com.gardefen.smile.notifications.PushTask;
import com.gardefen.smile.utils.AlertUtils;
import com.gardefen.smile.utils.DateUtils;
import com.gardefen.smile.utils.Event;
import com.gardefen.smile.utils.SoundSchemeManager;
import com.gardefen.smile.utils.StringUtils;
import com.gardefen.smile.utils.SystemUtils;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

import mvvm.ViewModelBase;
import mvvm.utils.DateToStringConverter;

public class SettingsViewModel extends ViewModelBase {

    /**
     * Unlike the other alarm flags, a change here also pushes configuration to every connected
     * device.
     */
    public ObservableBoolean smileDisconnectionAlarm = new ObservableBoolean();
    public ObservableBoolean phoneConnectionAlarm = new ObservableBoolean();
    public ObservableBoolean phoneDisconnectionAlarm = new ObservableBoolean();
    public ObservableBoolean safeZoneAlarm = new ObservableBoolean();
    public ObservableBoolean nightShiftAlarm = new ObservableBoolean();
    /**
     * Persisted through setUseGPSOnBackground in the user configuration.
     */
    public ObservableBoolean useGPOnBackground = new ObservableBoolean();
    public ObservableField<String> username = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> syncTime = new ObservableField<>();
    public ObservableField<String> shareCode = new ObservableField<>();
    /**
     * Night shift bounds are held as seconds since start of day; null means no bound is set and is
     * shown as the localized not-available text.
     */
    public ObservableField<Double> nightShiftFrom = new ObservableField<>();
    public ObservableField<Double> nightShiftTo = new ObservableField<>();
    /**
     * Display strings derived only by the nightShiftFrom and nightShiftTo callbacks, never written
     * from configuration directly.
     */
    public ObservableField<String> nightShiftFromString = new ObservableField<>();
    public ObservableField<String> nightShiftToString = new ObservableField<>();
    /**
     * Index into SoundSchemeManager's scheme list; its callback keeps soundSchemeName in step with
     * it.
     */
    public ObservableField<Integer> soundSchemeIndex = new ObservableField<>();
    public ObservableField<String> soundSchemeName = new ObservableField<>();

    /**
     * 24-hour, two-digit pattern, so 81000 seconds is shown as "22:30" and 3600 seconds as
     * "01:00".
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Callbacks are added before any value is set, so the first loads in onAppearing already go
     * through them and write the same values back into configuration.
     */
    public SettingsViewModel(ViewModelBase parent) {

        super(parent);

        title.set(localize(R.string.tab_settings));

        smileDisconnectionAlarm.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The sender is the field this callback was added to, so the cast always matches.
                ObservableBoolean property = (ObservableBoolean)sender;
                DataManager.getSharedInstance().getUserConfiguration().setSmileDisconnectionAlarm(property.get());

                // The flag is stored first, then each device in SmileManager's smiles list is told
                // to update its configuration.
                for (SmileDevice smileDevice : SmileManager.getInstance().smiles) {
                    smileDevice.updateConfiguration();
                }
            }
        });

        phoneConnectionAlarm.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableBoolean property = (ObservableBoolean)sender;
                DataManager.getSharedInstance().getUserConfiguration().setPhoneConnectionAlarm(property.get());
            }
        });

        phoneDisconnectionAlarm.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableBoolean property = (ObservableBoolean)sender;
                DataManager.getSharedInstance().getUserConfiguration().setPhoneDisconnectionAlarm(property.get());
            }
        });

        safeZoneAlarm.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableBoolean property = (ObservableBoolean)sender;
                DataManager.getSharedInstance().getUserConfiguration().setSafeZoneAlarm(property.get());
            }
        });

        nightShiftAlarm.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableBoolean property = (ObservableBoolean)sender;
                DataManager.getSharedInstance().getUserConfiguration().setNightShiftAlarm(property.get());
            }
        });

        useGPOnBackground.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableBoolean property = (ObservableBoolean)sender;
                DataManager.getSharedInstance().getUserConfiguration().setUseGPSOnBackground(property.get());
            }
        });

        username.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableField<String> property = (ObservableField<String>)sender;
                DataManager.getSharedInstance().getUserConfiguration().setFullName(property.get());
            }
        });

        nightShiftFrom.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableField<Double> property = (ObservableField<Double>)sender;
                // The stored seconds are truncated with intValue, turned into a Date by
                // DateUtils.getDateFromStartOfDay and formatted; for example 81000.0 gives
                // "22:30".
                nightShiftFromString.set(property.get() != null
                        ? timeFormat.format(DateUtils.getDateFromStartOfDay(property.get().intValue()))
                        : localize(R.string.general_na));

                // The Double is stored as is, null included, after the display string is rebuilt.
                DataManager.getSharedInstance().getUserConfiguration().setNightShiftFrom(property.get());
            }
        });

        nightShiftTo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableField<Double> property = (ObservableField<Double>)sender;
                // Same derivation as nightShiftFrom: 21600.0 seconds becomes "06:00", null becomes
                // the not-available text.
                nightShiftToString.set(property.get() != null
                        ? timeFormat.format(DateUtils.getDateFromStartOfDay(property.get().intValue()))
                        : localize(R.string.general_na));

                DataManager.getSharedInstance().getUserConfiguration().setNightShiftTo(property.get());
            }
        });

        soundSchemeIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableField<Integer> property = (ObservableField<Integer>)sender;

                // The scheme name is looked up from the new index before the index itself is
                // persisted.
                Integer index = property.get();
                soundSchemeName.set(SoundSchemeManager.getSharedInstance().getSchemeNameAtIndex(index));

                DataManager.getSharedInstance().getUserConfiguration().setSoundSchemeIndex(index);
            }
        });

        // Fills syncTime once at creation; onAppearing refreshes it on each showing.
        updateLastSync();

        // The handler stays subscribed until performLogout removes it.
        ApiManager.getSharedInstance().unauthorizedEvent.addHandler(unauthorizedHandler);
    }

    @Override
    public int getViewId() {
        return R.layout.page_settings;
    }

    @Override
    public void onAppearing() {

        super.onAppearing();
        // populate from user configuration, on every appearance, as a sync may have changed it
        username.set(DataManager.getSharedInstance().getUserConfiguration().getFullName());
        email.set(DataManager.getSharedInstance().getUserConfiguration().getEmail());
        // When this value changes, its callback also makes every connected device update its
        // configuration.
        smileDisconnectionAlarm.set(DataManager.getSharedInstance().getUserConfiguration().getSmileDisconnectionAlarm());
        phoneConnectionAlarm.set(DataManager.getSharedInstance().getUserConfiguration().getPhoneConnectionAlarm());
        phoneDisconnectionAlarm.set(DataManager.getSharedInstance().getUserConfiguration().getPhoneDisconnectionAlarm());
        safeZoneAlarm.set(DataManager.getSharedInstance().getUserConfiguration().getSafeZoneAlarm());
        nightShiftAlarm.set(DataManager.getSharedInstance().getUserConfiguration().getNightShiftAlarm());
        // Setting these reruns the callbacks, which rebuild nightShiftFromString and
        // nightShiftToString.
        nightShiftFrom.set(DataManager.getSharedInstance().getUserConfiguration().getNightShiftFrom());
        nightShiftTo.set(DataManager.getSharedInstance().getUserConfiguration().getNightShiftTo());
        useGPOnBackground.set(DataManager.getSharedInstance().getUserConfiguration().getUseGPSOnBackground());
        // The index callback may set soundSchemeName from the index; the next line then overwrites
        // it with the current scheme's name.
        soundSchemeIndex.set(DataManager.getSharedInstance().getUserConfiguration().getSoundSchemeIndex());
        // Taken from the current scheme rather than the stored index.
        soundSchemeName.set(SoundSchemeManager.getSharedInstance().getCurrentScheme().getName());
        shareCode.set(DataManager.getSharedInstance().getUserConfiguration().getShareCode());
        // Refreshes the relative last-sync text, which ages between appearances.
        updateLastSync();
    }

    @Override
    public void onDisappearing() {

        super.onDisappearing();
        // Changes made through the field callbacks are only saved while DataManager reports a
        // logged-in user.
        if(DataManager.getSharedInstance().isLogged()) {
            DataManager.getSharedInstance().getUserConfiguration().save();
        }
    }

    // events

    public void onLogoutClick(View view) {
        // Same logout path used by the unauthorized handler and by a 401 on account deletion.
        performLogout();
    }

    /**
     * Steps run in a fixed order: unsubscribe, social logout, clear and save local state,
     * disconnect devices, swap to the login page, then update location monitoring and the push
     * token against the cleared state.
     */
    void performLogout() {

        // The login page replaces this page, so it stops handling unauthorized replies: the token
        // update below goes out without a token, and its 401 would log out again, endlessly.
        ApiManager.getSharedInstance().unauthorizedEvent.removeHandler(unauthorizedHandler);

        // Logs out of the Facebook SDK session as well as the app's own session.
        LoginManager.getInstance().logOut();

        // Token, user id, both sync times and modifier id are cleared before the purge, and the
        // save below persists the cleared configuration.
        DataManager.getSharedInstance().getConfiguration().setAuthToken(null);
        DataManager.getSharedInstance().getConfiguration().setUserUuid(null);
        DataManager.getSharedInstance().getConfiguration().setClientSyncTime(null);
        DataManager.getSharedInstance().getConfiguration().setServerSyncTime(null);
        DataManager.getSharedInstance().getConfiguration().setModifierUuid(null);
        DataManager.getSharedInstance().purgeAllObjects();
        DataManager.getSharedInstance().getConfiguration().save();

        // Every device in smiles is disconnected so none stays bound to the logged-out account.
        for (SmileDevice smileDevice : SmileManager.getInstance().smiles) {
            smileDevice.disconnect();
        }

        // The login page becomes the new root with no parent.
        getPresenter().changeRoot(new LoginViewModel(null));

        // Runs after the credentials are cleared, so monitoring is re-evaluated for a logged-out
        // state.
        LocationUpdateTask.getInstance().updateLocationMonitoring();

        PushTask.getInstance().tryUpdateToken();
    }

    public void onTimeFromClick(View view) {

        // The field itself is passed, so the chosen time is written straight into it and its
        // callback persists it.
        handleTimePicker(this.nightShiftFrom);
    }

    public void onTimeToClick(View view) {

        handleTimePicker(this.nightShiftTo);
    }

    public void onSoundSchemeClick(View view) {

        // Built on MainActivity's instance rather than the presenter's context.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.getInstance());
        builder.setTitle(localize(R.string.settings_soundscheme_title));
        // OK only closes the dialog; picking an item is handled by SoundSchemeHandler, which
        // receives the soundSchemeIndex field.
        builder.setPositiveButton(localize(R.string.general_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The current index preselects the checked item in the list.
        builder.setSingleChoiceItems(SoundSchemeManager.getSharedInstance().getSchemeNames(), soundSchemeIndex.get(), new SoundSchemeHandler(getPresenter().getContext(), soundSchemeIndex));

        builder.show();
    }

    public void onUsernameClick(View view) {

        // The prompt is prefilled with the current username, passed as the last argument.
        AlertUtils.showAlertWithPrompt(getPresenter().getContext(),
                localize(R.string.AppName),
                localize(R.string.settings_fullname),
                localize(R.string.general_done),
                localize(R.string.general_cancel),
                new OnAlertTextListener() {
                    @Override
                    public void onText(String result) {

                        // A null, empty or whitespace-only answer leaves the name unchanged;
                        // otherwise setting it runs the callback that stores the full name.
                        if (!StringUtils.isNullOrWhitespace(result)) {

                            username.set(result);
                        }
                    }
                }, false, username.get());
    }

    public void onChangePasswordClick(View view) {

        // Two-step flow: this prompt collects the old password, then a second dialog collects the
        // new password twice.
        AlertUtils.showAlertWithPrompt(getPresenter().getContext(),
                localize(R.string.settings_changepassword_oldpass_title),
                localize(R.string.settings_changepassword_oldpass_message),
                localize(R.string.general_next),
                localize(R.string.general_cancel),
                new OnAlertTextListener() {
                    @Override
                    public void onText(final String oldPass) {
                        // A null old password ends the flow without the second dialog.
                        if (oldPass != null) {
                            AlertUtils.showAlertForNewPassword(getPresenter().getContext(),
                                    localize(R.string.settings_changepassword_newpass_title),
                                    localize(R.string.settings_changepassword_newpass_message),
                                    localize(R.string.general_confirm),
                                    localize(R.string.general_cancel),
                                    new OnPasswordTextListener() {
                                        @Override
                                        public void onNewPassword(String password, String retypedPassword) {
                                            // If either entry is null, nothing happens; if they
                                            // differ, an error alert is shown and no request is
                                            // sent.
                                            if (password != null && retypedPassword != null) {
                                                if (password.equals(retypedPassword)) {
                                                    // passwords are ok, perform network action
                                                    ApiManager.getSharedInstance().changePassword(oldPass, password, new ApiManager.ApiCompletion<LoginResponseContent>() {

                                                        @Override
                                                        public void onApiCompleted(Response<LoginResponseContent> response) {

                                                            // A null response is treated as no connectivity; 401
                                                            // and 403 each get their own alert; other responses
                                                            // that carry an error show nothing.
                                                            if (response == null) {

                                                                AlertUtils.showNoInternetDialog(getPresenter().getContext());
                                                            }
                                                            else if (response.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {

                                                                AlertUtils.showSimpleAlert(getPresenter().getContext(),
                                                                        localize(R.string.AppName),
                                                                        localize(R.string.login_unauthorized),
                                                                        localize(R.string.general_ok));

                                                            }
                                                            else if (response.getStatusCode() == HttpURLConnection.HTTP_FORBIDDEN) {

                                                                AlertUtils.showSimpleAlert(getPresenter().getContext(),
                                                                        localize(R.string.settings_changepassword_403_title),
                                                                        localize(R.string.settings_changepassword_403_message),
                                                                        localize(R.string.general_ok));

                                                            }
                                                            else if (response.getError() == null) {

                                                                // On success the server's newly returned auth token
                                                                // replaces the stored one and is saved at once.
                                                                DataManager.getSharedInstance().getConfiguration().setAuthToken(response.getContent().getAuthToken());
                                                                DataManager.getSharedInstance().getConfiguration().save();

                                                                // show success
                                                                AlertUtils.showSimpleAlert(getPresenter().getContext(),
                                                                        localize(R.string.settings_changepassword_ok_title),
                                                                        localize(R.string.settings_changepassword_ok_message),
                                                                        localize(R.string.general_ok));
                                                            }
                                                        }
                                                    }, true);
                                                } else {
                                                    // show passwords do not match error
                                                    AlertUtils.showSimpleAlert(getPresenter().getContext(),
                                                            localize(R.string.settings_changepassword_newinvalid_title),
                                                            localize(R.string.settings_changepassword_newinvalid_message),
                                                            localize(R.string.general_ok));
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }, true, null);
    }

    public void onSafezonesClick(View view) {

        // Pushes the safe zone list with this page as parent, so it stacks above settings.
        getPresenter().push(new SafeZonesListViewModel(this));
    }

    public void onWebClicked(View view) {

        SystemUtils.openWebUrl(getPresenter().getContext(),
                localize(R.string.settings_support_web_url));
    }

    public void onEmailClicked(View view) {

        SystemUtils.sendEmail(getPresenter().getContext(),
                localize(R.string.settings_support_email_address),
                localize(R.string.smile_add_existing_email_subject),
                localize(R.string.settings_support_email_body),
                null);
    }

    public void onShopClicked(View view) {

        SystemUtils.openWebUrl(getPresenter().getContext(),
                localize(R.string.settings_support_shop_url));
    }

    public void onSendDebuglick(View view) {

        SystemUtils.sendFeedback();
    }

    public void onShareCodeClick(View view) {

        // Sharing is skipped when no share code is stored.
        if (shareCode.get() != null) {

            SystemUtils.shareText(getPresenter().getContext(),
                    localize(R.string.settings_sharecode),
                    shareCode.get());
        }
    }

    public void onRequestExportClick(View view) {

        // The backup request is sent only after the user confirms; rejecting or the neutral choice
        // does nothing.
        AlertUtils.showQuestionAlert(getPresenter().getContext(),
                localize(R.string.settings_export_title),
                localize(R.string.settings_export_message),
                localize(R.string.yes),
                localize(R.string.no),
                new OnAlertConfirmListener() {

                    @Override
                    public void onConfirm() {

                        ApiManager.getSharedInstance().requestBackup(new ApiManager.ApiCompletion<RequestBackupResponseContent>() {

                            @Override
                            public void onApiCompleted(Response<RequestBackupResponseContent> response) {

                                // Null means no connectivity and 401 shows the unauthorized alert;
                                // the URL is shared only when there is no error and content is
                                // present.
                                if (response == null) {

                                    AlertUtils.showNoInternetDialog(getPresenter().getContext());
                                }
                                else if (response.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {

                                    AlertUtils.showSimpleAlert(getPresenter().getContext(),
                                            localize(R.string.AppName),
                                            localize(R.string.login_unauthorized),
                                            localize(R.string.general_ok));

                                }
                                else if (response.getError() == null && response.getContent() != null) {


                                    SystemUtils.shareUrl(getPresenter().getContext(),
                                            localize(R.string.settings_export_title),
                                            response.getContent().getUrl());

                                }
                            }
                        }, true);
                    }

                    @Override
                    public void onReject() {

                    }

                    @Override
                    public void onNeutral() {

                    }
                });
    }

    public void onRequestDeleteClick(View view) {

        // The account deletion request is sent only after the user confirms.
        AlertUtils.showQuestionAlert(getPresenter().getContext(),
                localize(R.string.settings_delete_title),
                localize(R.string.settings_delete_message),
                localize(R.string.yes),
                localize(R.string.no),
                new OnAlertConfirmListener() {
                    @Override
                    public void onConfirm() {

                        ApiManager.getSharedInstance().deleteAccount(new ApiManager.ApiCompletion<EmptyResponseContent>() {

                            @Override
                            public void onApiCompleted(Response<EmptyResponseContent> response) {

                                // Null shows the no-connectivity dialog and 401 logs out; any
                                // other response takes no action in this callback.
                                if (response == null) {

                                    AlertUtils.showNoInternetDialog(getPresenter().getContext());
                                }
                                else if (response.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {

                                    performLogout();
                                }
                            }
                        }, true);
                    }

                    @Override
                    public void onReject() {

                    }

                    @Override
                    public void onNeutral() {

                    }
                });
    }

    /**
     * property holds seconds since start of day; with none stored the picker starts at 00:00. For
     * example, picking 22:30 stores 22*3600 + 30*60 = 81000.0.
     */
    private void handleTimePicker(final ObservableField<Double> property) {

        // With 81000.0 stored, the picker opens at hour 22 and minute 30, read back from the Date
        // that DateUtils builds.
        Date date = DateUtils.getDateFromStartOfDay(property.get() != null ? property.get().intValue() : 0);

        // The final true argument selects the 24-hour picker view, matching the HH:mm display
        // format.
        new TimePickerDialog(getPresenter().getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Seconds are rebuilt from hour and minute, so any seconds part is always zero;
                // setting the field runs its callback, which formats and persists it.
                property.set((hourOfDay * 60.0 * 60.0) + (minute * 60.0));
            }
        }, date.getHours(), date.getMinutes(), true).show();
    }

    private void updateLastSync() {

        // With no server sync time stored, syncTime keeps its previous value, which is null on
        // first load.
        Date serverSyncTime = DataManager.getSharedInstance().getConfiguration().getServerSyncTime();
        if (serverSyncTime != null) {
            // Formatted as a time relative to now rather than an absolute date.
            syncTime.set(DateToStringConverter.convertRelative(serverSyncTime));
        }
    }

    /**
     * Field initializers run before the constructor body, so this handler exists when the
     * constructor subscribes it.
     */
    private final Event.EventHandler<Boolean> unauthorizedHandler = new Event.EventHandler<Boolean>() {

        @Override
        public boolean handle(Boolean data) {

            // Each unauthorized event while subscribed triggers a full logout, and performLogout
            // unsubscribes this handler first.
            performLogout();
            return true;
        }
    };
}
