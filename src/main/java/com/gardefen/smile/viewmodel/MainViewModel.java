/*
 * Root page after login, holding four child pages: smile list, map, settings and FAQ. When built,
 * it asks for Bluetooth and may start scanning, but only for a logged-in user who grants
 * permissions. Each time it appears, it asks a logged-in user to renew the terms when no
 * acceptance date is stored. It adds a camera action that opens the selfie page.
 */
package com.gardefen.smile.viewmodel;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.listeners.OnAlertConfirmListener;
import com.gardefen.smile.utils.AlertUtils;

import java.util.ArrayList;
import java.util.Date;

import mvvm.Action;
import mvvm.CompositeViewModelBase;
import mvvm.ViewModelBase;

public class MainViewModel extends CompositeViewModelBase {

    /**
     * Kept as a field so the policy dialog can reuse its delete request.
     */
    private SettingsViewModel settingsViewModel;

    public MainViewModel() {
        super(null);

        settingsViewModel = new SettingsViewModel(this);
        title.set(localize(R.string.AppName));
        childViewModels.add(new SmileListViewModel(this));
        childViewModels.add(new SmilesMapViewModel(this));
        childViewModels.add(settingsViewModel);
        childViewModels.add(new FaQViewModel(this));

        // The && order means permissions are demanded only for a logged-in user; if they are
        // refused, the Bluetooth request and the scan are skipped.
        if (DataManager.getSharedInstance().isLogged() && MainActivity.getInstance().demandPermissions()) {
            SmileManager.getInstance().requestBleEnabled(MainActivity.getInstance());

            if (SmileManager.getInstance().isDiscoveryNeeded())
                SmileManager.getInstance().startScanning();
        }
    }

    @Override
    public void reloadData() {

        super.reloadData();

        // reloadData reaches every child after the composite's own reload.
        for (ViewModelBase viewModel : childViewModels)
            viewModel.reloadData();
    }

    @Override
    public void onAppearing() {

        super.onAppearing();

        if (DataManager.getSharedInstance().isLogged()) {
            // A null acceptance date, as left by anything other than onLogged or a confirm below,
            // triggers the renewal dialog.
            if (DataManager.getSharedInstance().getUserConfiguration().getPolicyAccepted() == null)
                showPolicyRequest();

            AlertUtils.showUpdateApp(context);
        }
    }

    @Override
    public void createMenuActions(ArrayList<Action> actions) {
        super.createMenuActions(actions);

        actions.add(new Action(R.drawable.ic_linked_camera_white_24dp, null, new Action.ActionHandler() {
            @Override
            public void invoke(Action action) {
                getPresenter().push(new SelfieViewModel(MainViewModel.this));
            }
        }));
    }

    /* PRIVATE METHODS */

    private void showPolicyRequest() {

        AlertUtils.showQuestionAlert(getPresenter().getContext(), localize(R.string.login_tc_dialog_title),
                localize(R.string.login_tc_dialog_message_renew), localize(R.string.general_confirm), localize(R.string.settings_requestdelete),
                localize(R.string.login_tc_dialog_confirm), new OnAlertConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm records acceptance as now, so the dialog does not return on the
                        // next appearance.
                        DataManager.getSharedInstance().getUserConfiguration().setPolicyAccepted(new Date());
                        DataManager.getSharedInstance().getUserConfiguration().save();
                    }

                    @Override
                    public void onReject() {
                        // Reject starts the settings page's account-deletion request; no view is
                        // passed.
                        settingsViewModel.onRequestDeleteClick(null);
                    }

                    @Override
                    public void onNeutral() {
                        // Neutral opens the terms page on top, with this page as parent.
                        getPresenter().push(new WebViewViewModel(MainViewModel.this, localize(R.string.login_tc_url),
                                localize(R.string.login_tc_dialog_title)));
                    }
                });
    }

}
