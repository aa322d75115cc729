/*
 * Lets the user pick a motion sensitivity for a smile's device on the generic entity list page.
 * There are three choices, in the order low, medium, high. Selecting one writes its value into the
 * device's motionTrackingSensitivy and pops back. The settings page's callback on that field then
 * updates its sensitivity label. The caller must set smileModel, with a device, before an item is
 * chosen.
 */
package com.gardefen.smile.viewmodel;

import android.databinding.ObservableField;

import com.gardefen.smile.BR;
import com.gardefen.smile.R;
import com.gardefen.smile.model.SmileModel;
import com.gardefen.smile.model.SmileMotionSensitivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import mvvm.Action;
import mvvm.ViewModelBase;

public class SmileMotionSensitivityListViewModel extends EntityListViewModel<SmileMotionSensitivity> {

    public ObservableField<SmileModel> smileModel = new ObservableField<>();

    public SmileMotionSensitivityListViewModel(ViewModelBase parent) {
        super(parent);
        this.title.set(this.localize(R.string.smile_settings_motion_sensitivity_title));
    }

    @Override
    protected ItemBinding<SmileMotionSensitivity> doGetListViewCellItemView() {
        return ItemBinding.of(BR.sensitivity, R.layout.cell_sensitivity);
    }

    @Override
    protected List<SmileMotionSensitivity> doCreateDataSource() {
        // Arrays.asList returns a fixed-size list, so the three entries cannot be added to or
        // removed later.
        return Arrays.asList(SmileMotionSensitivity.low,
                SmileMotionSensitivity.medium,
                SmileMotionSensitivity.high);
    }

    @Override
    protected void onEntitySelected(SmileMotionSensitivity item) {
        // Only the device's observable value is set here; saving or sending it to the device is
        // not done on this page.
        this.smileModel.get().smileDevice.get().motionTrackingSensitivy.set(item.getValue());
        this.getPresenter().pop();
    }

    @Override
    protected EntityDetailViewModel<SmileMotionSensitivity> doCreateEntityDetailViewModel() {
        // Sensitivities have no detail page, so no detail view model is created.
        return null;
    }

    @Override
    public void createMenuActions(ArrayList<Action> actionItems) {
        // No "+" action: there is no detail page to add a sensitivity on.
    }

    @Override
    public int getViewId() {
        return R.layout.page_entity_list;
    }

}
