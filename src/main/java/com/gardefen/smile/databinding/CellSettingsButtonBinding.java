/*
 * Base binding type for a settings row with a title and a button. It keeps the three bound values
 * in protected fields that the getters return, and leaves each setter abstract so a concrete
 * binding decides how a change reaches the views. The inflate overloads create the row from the
 * cell_settings_button layout through DataBindingUtil, and the bind overloads wrap a view already
 * inflated from that layout. The overloads without a component pass DataBindingUtil's default one.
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
 * Holds the bindable title, button text and button click listener for the cell_settings_button
 * layout.
 */
public abstract class CellSettingsButtonBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;
    @Bindable
    protected String mButtonText;
    @Bindable
    protected View.OnClickListener mOnButtonClick;

    /**
     * _localFieldCount is the number of observable fields the concrete binding watches, and it is
     * passed straight to ViewDataBinding.
     */
    protected CellSettingsButtonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Setters are abstract, and each getter only returns the value last stored by the concrete
     * setter, so it holds null until one is set.
     */
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setButtonText(@Nullable String ButtonText);
    @Nullable
    public String getButtonText() {
        return mButtonText;
    }
    public abstract void setOnButtonClick(@Nullable View.OnClickListener OnButtonClick);
    @Nullable
    public View.OnClickListener getOnButtonClick() {
        return mOnButtonClick;
    }

    @NonNull
    public static CellSettingsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSettingsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the layout being bound by a CellSettingsButtonBinding subclass; a
        // layout bound to another type would throw ClassCastException here.
        return (CellSettingsButtonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.gardefen.smile.R.layout.cell_settings_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSettingsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (CellSettingsButtonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.gardefen.smile.R.layout.cell_settings_button, null, false, bindingComponent);
    }
    public static CellSettingsButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CellSettingsButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CellSettingsButtonBinding)bind(bindingComponent, view, com.gardefen.smile.R.layout.cell_settings_button);
    }
}
