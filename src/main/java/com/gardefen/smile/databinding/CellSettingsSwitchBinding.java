/*
 * Base binding type for a settings row with a title, an on/off switch and a click action. The
 * protected fields hold the bound values and the getters return them, while the setters are
 * abstract and a concrete binding updates the views. The inflate overloads create the row from the
 * cell_settings_switch layout through DataBindingUtil, and the bind overloads attach to a view
 * already inflated from it. Both fall back to DataBindingUtil's default component.
 */
package com.gardefen.smile.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the bindable title, switch value, switch-disabled flag and click listener for the
 * cell_settings_switch layout. switchValue is two-way: pages read it back through getSwitchValue.
 */
public abstract class CellSettingsSwitchBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;
    /**
     * Both booleans start false, so getSwitchValue and getSwitchDisabled return false before any
     * setter call.
     */
    @Bindable
    protected boolean mSwitchValue;
    @Bindable
    protected boolean mSwitchDisabled;
    @Bindable
    protected View.OnClickListener mOnLayoutClick;

    /**
     * _localFieldCount is passed straight to ViewDataBinding.
     */
    protected CellSettingsSwitchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setSwitchValue(boolean SwitchValue);
    /**
     * Returns the field last stored through setSwitchValue, not a state read from the switch view.
     */
    public boolean getSwitchValue() {
        return mSwitchValue;
    }
    public abstract void setSwitchDisabled(boolean SwitchDisabled);
    public boolean getSwitchDisabled() {
        return mSwitchDisabled;
    }
    public abstract void setOnLayoutClick(@Nullable View.OnClickListener OnLayoutClick);
    @Nullable
    public View.OnClickListener getOnLayoutClick() {
        return mOnLayoutClick;
    }

    @NonNull
    public static CellSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the layout is bound by a CellSettingsSwitchBinding subclass.
        return (CellSettingsSwitchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.gardefen.smile.R.layout.cell_settings_switch, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (CellSettingsSwitchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.gardefen.smile.R.layout.cell_settings_switch, null, false, bindingComponent);
    }
    public static CellSettingsSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CellSettingsSwitchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CellSettingsSwitchBinding)bind(bindingComponent, view, com.gardefen.smile.R.layout.cell_settings_switch);
    }
}
