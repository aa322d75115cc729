/*
 * Shows the motion log of a smile's device. The caller must set smileModel, with a device, before
 * the page appears, because onAppearing asks the device to read its log. The menu's clear action
 * clears the log and then reads it again, so the list shows the log after clearing. Rows bind
 * SmileDevice.MotionLogItem entries to the motion log cell layout.
 */
package com.gardefen.smile.viewmodel;

import android.databinding.ObservableField;

import com.gardefen.smile.BR;
import com.gardefen.smile.R;
import com.gardefen.smile.model.SmileModel;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import mvvm.Action;
import mvvm.ViewModelBase;

public class SmileMotionLogViewModel extends ViewModelBase{

    public ObservableField<SmileModel> smileModel = new ObservableField<>();
    public final ItemBinding<com.gardefen.smile.ble.model.SmileDevice.MotionLogItem> itemView = ItemBinding.of(BR.motionLogItem, R.layout.cell_motionlog);

    @Override
    public int getViewId() {
        return R.layout.page_smiles_motionlog;
    }
    public SmileMotionLogViewModel(ViewModelBase parent){
        super(parent);
        this.title.set(this.localize(R.string.smile_settings_motion_log));
    }

    @Override
    public void onAppearing() {
        super.onAppearing();
        this.smileModel.get().smileDevice.get().readMotionLog();
    }

    @Override
    public void createMenuActions(ArrayList<Action> buttons) {
        super.createMenuActions(buttons);
        buttons.add(new Action(0, this.localize(R.string.smile_settings_motion_log_clear), new Action.ActionHandler() {
            @Override
            public void invoke(Action action) {
                // Clearing comes before reading so that the re-read returns the log as it is after
                // clearing.
                SmileMotionLogViewModel.this.smileModel.get().smileDevice.get().clearMotionLog();
                SmileMotionLogViewModel.this.smileModel.get().smileDevice.get().readMotionLog();
            }
        }));
    }
}
