/*
 * Backs the settings page for one smile. It mirrors the model's category, ignore flag,
 * phone-motion alarm and device motion sensitivity into observable fields that the layout binds
 * to, and it saves the smile's records when the user changes them. The constructor wires
 * property-changed callbacks: changes to the model's category or device refresh the label fields,
 * and toggling isIgnored or phoneMotionAlarm is saved at once. Click handlers open dialogs or push
 * child pages, and canEdit limits name, category and photo edits to the owner. Share, unshare and
 * removal call the API or local storage and then start a sync; doSync reports the sync result on
 * the UI thread.
 */
package com.gardefen.smile.viewmodel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.api.ApiManager;
import com.gardefen.smile.api.model.EmptyResponseContent;
import com.gardefen.smile.api.model.Response;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.ble.model.SmileDevice;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.SmileCategory;
import com.gardefen.smile.db.model.SmilePhoto;
import com.gardefen.smile.listeners.OnAlertConfirmListener;
import com.gardefen.smile.listeners.OnAlertTextListener;
import com.gardefen.smile.model.SmileModel;
import com.gardefen.smile.model.SmileModelList;
import com.gardefen.smile.model.SmileMotionSensitivity;
import com.gardefen.smile.sync.ApiSyncTask;
import com.gardefen.smile.utils.AlertUtils;
import com.gardefen.smile.utils.FileUtils;
import com.gardefen.smile.utils.SmileCategoryHelper;
import com.gardefen.smile.utils.StringUtils;

import java.net.HttpURLConnection;
import java.util.List;

import mvvm.Dispatcher;
import mvvm.ViewModelBase;

public class SmileDetailSettingsViewModel extends ViewModelBase {

    public ObservableField<SmileModel> smileModel = new ObservableField<>();
    public ObservableField<String> smileCategoryName = new ObservableField<>();
    public ObservableBoolean isIgnored = new ObservableBoolean();
    public ObservableBoolean phoneMotionAlarm = new ObservableBoolean();
    public ObservableField<String> motionSensitivityText = new ObservableField<>();
    /**
     * The device whose motionTrackingSensitivy currently carries sensitivityCallback.
     * updateSmileDevice keeps the pair so it can detach the callback before it watches another
     * device.
     */
    private SmileDevice sensitivityDevice;
    private Observable.OnPropertyChangedCallback sensitivityCallback;


    @Override
    public int getViewId() {
        return R.layout.page_smile_detail_settings;
    }


    /**
     * When pin is true, the widget is pinned through MainActivity after the callbacks are wired.
     */
    public SmileDetailSettingsViewModel(ViewModelBase parentViewModel, SmileModel smileModel, boolean pin) {
        super(parentViewModel);
        title.set(localize(R.string.tab_settings));

        this.smileModel.set(smileModel);
        // The cast assumes the sender is the model's smileCategory field. Each new value goes
        // through setCategoryName, which reloads the category from storage.
        this.smileModel.get().smileCategory.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SmileCategory category =
                        ((ObservableField<SmileCategory>)sender).get();
                setCategoryName(category);
            }
        });

        // The initial value is set before the listener is added, so loading the page does not call
        // ignoreChanged and does not save the smile.
        this.isIgnored.set(this.smileModel.get().smile.get().getIgnore());
        this.isIgnored.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean ignored = ((ObservableBoolean)sender).get();
                ignoreChanged(ignored);
            }
        });

        // The initial value is set before the listener is added for the same reason, so opening
        // the page does not save the smile.
        this.phoneMotionAlarm.set(this.smileModel.get().smile.get().getPhoneMotionAlarm());
        this.phoneMotionAlarm.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean val = ((ObservableBoolean)sender).get();
                // Here smileModel is the constructor parameter, which is the same model the field
                // holds. Each toggle is written to the smile record and saved immediately.
                smileModel.smile.get().setPhoneMotionAlarm(val);
                smileModel.smile.get().save();
            }
        });

        // When the device object is replaced, the sensitivity label is rebound to the new device.
        // The direct call below binds the device that is present now.
        this.smileModel.get().smileDevice.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateSmileDevice();
            }
        });
        updateSmileDevice();

        if(pin){
            MainActivity.getInstance().pinWidget();
        }

        // The category callback only fires on later changes, so the label for the current category
        // is filled in here.
        setCategoryName(this.smileModel.get().smileCategory.get());
    }

    /**
     * Points the sensitivity label at the model's current device. It clears the text, detaches the
     * callback from the device watched before, and remembers the new device. If there is a device,
     * it shows the title for its current value and attaches a callback that recomputes the title
     * on each change. If the device is null, the label stays empty and nothing is watched.
     */
    void updateSmileDevice(){
        final SmileDevice sd = this.smileModel.get().smileDevice.get();
        // Clearing first means a null device or a null sensitivity value leaves an empty label
        // instead of a stale title.
        this.motionSensitivityText.set("");
        // The device watched before, maybe this same one, no longer writes the label.
        if (sensitivityDevice != null)
            sensitivityDevice.motionTrackingSensitivy.removeOnPropertyChangedCallback(sensitivityCallback);
        sensitivityDevice = sd;
        if(sd != null) {
            if (sd.motionTrackingSensitivy.get() != null) {
                this.motionSensitivityText
                        .set(SmileMotionSensitivity
                                .getSensitivityForValue(sd.motionTrackingSensitivy.get()).getTitle());
            }

            // The assignment inside the call stores the callback, so the next updateSmileDevice
            // can remove it from this device.
            sd.motionTrackingSensitivy.addOnPropertyChangedCallback(sensitivityCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // The label is reset before it is set, so a value that becomes null empties
                    // the label.
                    motionSensitivityText.set("");
                    if(sd.motionTrackingSensitivy.get() != null) {
                        motionSensitivityText.set(SmileMotionSensitivity.getSensitivityForValue(sd.motionTrackingSensitivy.get()).getTitle());
                    }
                }
            });
        }
    }

    /**
     * Asks for a new name in a prompt that is prefilled with the current name (the last argument).
     * Only the owner reaches the prompt.
     */
    public void onSmileNameClick(View view){
        if(!canEdit()) return;
        AlertUtils.showAlertWithPrompt(
                this.getPresenter().getContext(),
                localize(R.string.AppName),
                localize(R.string.smile_settings_name_edit_title),
                localize(R.string.general_confirm),
                localize(R.string.general_cancel),
                new OnAlertTextListener() {
                    @Override
                    public void onText(String text) {
                        // Null, empty or whitespace-only input leaves the name and the titles
                        // unchanged.
                        if(StringUtils.isNullOrWhitespace(text)) return;
                        SmileDetailSettingsViewModel.this.smileModel.get().name.set(text);
                        // The title of the page that shows it mirrors the name so the new name
                        // shows at once: the detail page's when this is its tab, this page's when
                        // it stands alone after pairing.
                        ViewModelBase parent = SmileDetailSettingsViewModel.this.getParentViewModel();
                        (parent instanceof SmileDetailCompositeViewModel ? parent : SmileDetailSettingsViewModel.this).title.set(text);
                    }
                },
                false,
                smileModel.get().name.get());
    }

    public void onSmileCategoryClick(View view){
        if(!canEdit()) return;

        // The category list gets this page as its parent and the same SmileModel instance, not a
        // copy.
        this.getPresenter().push(new CategoriesListViewModel(this, this.smileModel.get()));
    }

    public void onImageSelectClick(View view) {
        if(!canEdit()) return;
        // The order of these entries matches the switch cases below: 0 takes a photo with the
        // camera, 1 picks from the gallery, 2 restores the default picture.
        CharSequence[] optionsMenu = { localize(R.string.settings_smile_photo_takephoto), localize(R.string.settings_smile_photo_gallery), localize(R.string.settings_smile_photo_default) };
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getPresenter().getContext());
        builder.setTitle(localize(R.string.settings_smile_photo_message));
        builder.setItems(optionsMenu, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int which)
            {
                switch(which)
                {
                    case 0:
                        // Each choice builds a new picker callback. That callback stores only the
                        // first chosen image's thumbnail.
                        MainActivity.getInstance().pickFromCamera(createImagePickerCallback());
                        break;
                    case 1:
                        MainActivity.getInstance().pickImage(createImagePickerCallback());
                        break;
                    case 2:
                        // For the default picture, an existing photo record is emptied and marked
                        // inactive rather than deleted. The model is reloaded and notified even
                        // when no photo existed, so bound views re-read it.
                        if(SmileDetailSettingsViewModel.this.smileModel.get().smilePhoto.get() != null) {
                            SmileDetailSettingsViewModel.this.smileModel.get().smilePhoto.get().setBlob(null);
                            SmileDetailSettingsViewModel.this.smileModel.get().smilePhoto.get().setActive(false);
                            SmileDetailSettingsViewModel.this.smileModel.get().smilePhoto.get().save();
                        }
                        SmileDetailSettingsViewModel.this.smileModel.get().loadData();
                        SmileDetailSettingsViewModel.this.smileModel.notifyChange();

                        break;
                }
            }
        });
        // Cancel sits on the dialog's positive button; it only dismisses the dialog.
        builder.setPositiveButton(localize(R.string.general_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * After confirmation, marks the smile info, the smile and the photo inactive, saving each one,
     * and clears the photo's bytes. It then shuts down the device if there is one, reloads the
     * view model two levels up, pops this page and starts a background sync. This path has no
     * canEdit check.
     */
    public void onRemoveClick(View view){
        AlertUtils.showQuestionAlert(
                getPresenter().getContext(),  localize(R.string.AppName),
                localize(R.string.settings_smile_remove_confirmation),
                localize(R.string.yes),
                localize(R.string.no), new OnAlertConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if(SmileDetailSettingsViewModel.this.smileModel.get().smileInfo.get() != null) {
                            SmileDetailSettingsViewModel.this.smileModel.get().smileInfo.get().setActive(false);
                            SmileDetailSettingsViewModel.this.smileModel.get().smileInfo.get().save();
                        }
                        SmileDetailSettingsViewModel.this.smileModel.get().smile.get().setActive(false);
                        SmileDetailSettingsViewModel.this.smileModel.get().smile.get().save();
                        SmilePhoto smilePhoto = SmileDetailSettingsViewModel.this.smileModel.get().smilePhoto.get();
                        if(smilePhoto != null) {
                            smilePhoto.setBlob(null);
                            smilePhoto.setActive(false);
                            smilePhoto.save();
                        }
                        if(SmileDetailSettingsViewModel.this.smileModel.get().smileDevice.get() != null) {
                            SmileDetailSettingsViewModel.this.smileModel.get().smileDevice.get().shutdown();
                        }

                        // Walks up to the grandparent view model, so this page must be pushed
                        // under a parent that itself has a parent.
                        SmileDetailSettingsViewModel.this.getParentViewModel().getParentViewModel().reloadData();
                        SmileDetailSettingsViewModel.this.getPresenter().pop();

                        // Syncs with the stored user uuid and auth token. Both completion
                        // callbacks are empty, so the user is told neither success nor failure.
                        ApiSyncTask.getSharedInstance().sync(
                            DataManager.getSharedInstance().getConfiguration().getUserUuid(),
                            DataManager.getSharedInstance().getConfiguration().getAuthToken(),
                            false,
                                new ApiSyncTask.OnApiSyncCompleted() {
                                    @Override
                                    public void success() {

                                    }

                                    @Override
                                    public void error() {

                                    }
                                }, true);
                    }

                    @Override
                    public void onReject() {

                    }

                    @Override
                    public void onNeutral() {

                    }
                } );
    }

    /**
     * Prompts for a share code with no prefilled text. The request only goes out for a non-null
     * code that differs from the user's own code.
     */
    public void onShareClick(View view){
        AlertUtils.showAlertWithPrompt(
                this.getPresenter().getContext(),
                localize(R.string.settings_smile_share_title),
                localize(R.string.settings_smile_share_message),
                localize(R.string.general_next),
                localize(R.string.general_cancel),
                new OnAlertTextListener() {
                    @Override
                    public void onText(String text) {
                        if(text == null){return;}

                        // The comparison ignores case, so a code typed in lower case still matches
                        // the user's own code and only the explanatory alert appears.
                        if(text.equalsIgnoreCase(DataManager.getSharedInstance().getUserConfiguration().getShareCode())){
                            AlertUtils.showSimpleAlert(SmileDetailSettingsViewModel.this.getPresenter().getContext(),
                                    localize(R.string.settings_smile_share_mycode_title),
                                    localize(R.string.settings_smile_share_mycode_message),
                                    localize(R.string.general_ok));
                            return;
                        }

                        ApiManager.getSharedInstance().share(DataManager.getSharedInstance().getConfiguration().getAuthToken(),
                                DataManager.getSharedInstance().getUserConfiguration().getUserUuid(),
                                SmileDetailSettingsViewModel.this.smileModel.get().getIdentifier(),
                                text,
                                new ApiManager.ApiCompletion<EmptyResponseContent>() {
                                    @Override
                                    public void onApiCompleted(Response<EmptyResponseContent> response) {
                                        // A null response shows the no-connection dialog, and 404
                                        // means the code was not found. A response without an
                                        // error starts doSync with the share success texts. Any
                                        // other error shows nothing here.
                                        if (response == null) {
                                            AlertUtils.showNoInternetDialog(SmileDetailSettingsViewModel.this.getPresenter().getContext());
                                        }else if(response.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND){
                                            AlertUtils.showSimpleAlert(SmileDetailSettingsViewModel.this.getPresenter().getContext(),
                                                    localize(R.string.settings_smile_share_notfound_title),
                                                    localize(R.string.settings_smile_share_notfound_message),
                                                    localize(R.string.general_ok));
                                        }else if(response.getError() == null){
                                            doSync(localize(R.string.settings_smile_share_success_title),
                                                    localize(R.string.settings_smile_share_success_message));
                                        }
                                    }
                                }, true);
                    }
                }, false, null);
    }

    /**
     * After confirmation, asks the API to unshare this smile. A null response shows the
     * no-connection dialog, and a response without an error runs doSync with the unshare texts.
     * Other errors show nothing here.
     */
    public void onUnshareClick(View view){
        AlertUtils.showQuestionAlert(getPresenter().getContext(), localize(R.string.settings_smile_unshare_title),
                localize(R.string.settings_smile_unshare_message),
                localize(R.string.yes),
                localize(R.string.no), new OnAlertConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ApiManager.getSharedInstance().unshare(DataManager.getSharedInstance().getConfiguration().getAuthToken(),
                                DataManager.getSharedInstance().getUserConfiguration().getUserUuid(),
                                SmileDetailSettingsViewModel.this.smileModel.get().getIdentifier(),
                                new ApiManager.ApiCompletion<EmptyResponseContent>() {
                                    @Override
                                    public void onApiCompleted(Response<EmptyResponseContent> response) {
                                        if(response == null) {
                                            AlertUtils.showNoInternetDialog(SmileDetailSettingsViewModel.this.getPresenter().getContext());
                                        }else if(response.getError() == null){
                                            doSync(localize(R.string.settings_smile_unshare_success_title),
                                                    localize(R.string.settings_smile_unshare_success_message));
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
                } );
    }

    /**
     * Requests a sync and routes both outcomes through Dispatcher.runOnUIthread before touching
     * the model or showing a dialog. On success it reloads the smile's data and then shows the
     * given title and message; on error it shows the no-connection dialog.
     */
    private void doSync(final String successTitle, final String successMessage){
        ApiSyncTask.getSharedInstance().requestAndTrySync(new ApiSyncTask.OnApiSyncCompleted() {
            @Override
            public void success() {
                Dispatcher.runOnUIthread(new Runnable() {
                    @Override
                    public void run() {
                        SmileDetailSettingsViewModel.this.smileModel.get().reloadSmileData();
                        AlertUtils.showSimpleAlert(SmileDetailSettingsViewModel.this.getPresenter().getContext(), successTitle, successMessage,
                                localize(R.string.general_ok));
                    }
                });
            }

            @Override
            public void error() {
                Dispatcher.runOnUIthread(new Runnable() {
                    @Override
                    public void run() {
                        AlertUtils.showNoInternetDialog(SmileDetailSettingsViewModel.this.getPresenter().getContext());
                    }
                });
            }
        });
    }

    /**
     * Saves the new ignore flag on the smile record and then acts on the device link. Clearing the
     * flag restarts scanning only when SmileManager reports that discovery is needed. Setting it
     * shuts down the current device if there is one. The isIgnored callback in the constructor
     * calls this method.
     */
    public void ignoreChanged(Boolean ignore) {

        this.smileModel.get().smile.get().setIgnore(ignore);
        this.smileModel.get().smile.get().save();

        if(!ignore){
            if(SmileManager.getInstance().isDiscoveryNeeded()) {
                SmileManager.getInstance().restartScanning();
            }
        }else{
            if(this.smileModel.get().smileDevice.get()!=null) {
                this.smileModel.get().smileDevice.get().shutdown();
            }
        }
    }

    public void onMotionLogClick(View view){
        // The model is set after construction but before the push, so it is in place when the log
        // page's onAppearing reads the device's log.
        SmileMotionLogViewModel motionlogViewModel = new SmileMotionLogViewModel(this);
        motionlogViewModel.smileModel.set(this.smileModel.get());
        this.getPresenter().push(motionlogViewModel);
    }

    public void onSensitivityClick(View view){
        SmileMotionSensitivityListViewModel
                sensitivityList = new SmileMotionSensitivityListViewModel(SmileDetailSettingsViewModel.this);
        sensitivityList.smileModel.set(SmileDetailSettingsViewModel.this.smileModel.get());
        this.getPresenter().push(sensitivityList);
    }

    /**
     * Turns a category into the bound name text. A null category clears the name. Otherwise the
     * category is looked up again by its uuid, so a uuid that storage no longer knows also yields
     * a null name. The model is then notified so views bound to it refresh.
     */
    private void setCategoryName(SmileCategory category){
        if(category == null) {
            this.smileCategoryName.set(null);
            return;
        }

        SmileCategory c = DataManager.getSharedInstance().loadSmileCategoryForIdentifier(category.getUuid());
        this.smileCategoryName.set(c!=null ? SmileCategoryHelper.getCategoryName(c) : null);
        this.smileModel.notifyChange();
    }

    /**
     * Creates an image picker callback that stores the first chosen
     * image's thumbnail as the smile photo.
     */
    private ImagePickerCallback createImagePickerCallback() {
        // Only the first list element is examined, because the loop always breaks after one pass.
        // If that image has no thumbnail path, nothing is saved and the later images are ignored;
        // an empty list changes nothing. A missing photo record is created with the smile's
        // identifier. Picker errors are ignored.
        return new ImagePickerCallback() {
            @Override
            public void onImagesChosen(List<ChosenImage> list) {
                for (ChosenImage c : list) {
                    if (c.getThumbnailPath() != null) {
                        SmilePhoto smilePhoto = SmileDetailSettingsViewModel.this.smileModel.get().smilePhoto.get();
                        if (smilePhoto == null) {
                            smilePhoto = new SmilePhoto();
                            smilePhoto.setIdentifier(SmileDetailSettingsViewModel.this.smileModel.get().smile.get().getIdentifier());
                        }
                        smilePhoto.setBlob(FileUtils.readAllBytes(c.getThumbnailPath()));
                        smilePhoto.save();
                        SmileDetailSettingsViewModel.this.smileModel.get().loadData();
                        SmileDetailSettingsViewModel.this.smileModel.notifyChange();
                    }
                    break;
                }
            }

            @Override
            public void onError(String string) {
            }
        };
    }

    /**
     * Returns true only when isMine is set on the model. Otherwise it shows the read-only alert
     * and returns false, and the caller stops.
     */
    private boolean canEdit(){
        if(!this.smileModel.get().isMine.get()){
            AlertUtils.showSimpleAlert(this.getPresenter().getContext(), localize(R.string.settings_smile_readonly_title),
                    localize(R.string.settings_smile_readonly_message),
                    localize(R.string.general_ok));
            return false;
        }

        return true;
    }

    @Override
    public void onDisappearing() {
        super.onDisappearing();
        // Refreshes the shared smile list when this page goes away, so edits such as a new name
        // appear in the list.
        SmileModelList.getInstance().refreshList();
    }
}
