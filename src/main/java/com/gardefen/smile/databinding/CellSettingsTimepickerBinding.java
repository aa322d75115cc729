/*
 * Declares the bindable state of a settings row that shows a title, a time text and a row click
 * handler, plus the entry points that create or attach its binding. The fields hold the current
 * values returned by the getters. The setters are abstract, so a subclass decides how a change
 * reaches the views. Every inflate overload ends in DataBindingUtil.inflate with the
 * cell_settings_timepicker layout; the overloads without a component pass the default one.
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

public abstract class CellSettingsTimepickerBinding extends ViewDataBinding {

    /**
     * Protected so subclass setters can assign them; the getters return them unchanged, including
     * null.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mTime;
    @Bindable
    protected View.OnClickListener mOnLayoutClick;

    protected CellSettingsTimepickerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setTime(@Nullable String Time);
    @Nullable
    public String getTime() {
        return mTime;
    }
    public abstract void setOnLayoutClick(@Nullable View.OnClickListener OnLayoutClick);
    @Nullable
    public View.OnClickListener getOnLayoutClick() {
        return mOnLayoutClick;
    }

    @NonNull
    public static CellSettingsTimepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSettingsTimepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout producing a binding of this type. attachToRoot decides
        // whether the inflated row is added to root.
        return (CellSettingsTimepickerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.gardefen.smile.R.layout.cell_settings_timepicker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellSettingsTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSettingsTimepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, for callers that add the row themselves.
        return (CellSettingsTimepickerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.gardefen.smile.R.layout.cell_settings_timepicker, null, false, bindingComponent);
    }
    public static CellSettingsTimepickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CellSettingsTimepickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (CellSettingsTimepickerBinding)bind(bindingComponent, view, com.gardefen.smile.R.layout.cell_settings_timepicker);
    }
}
