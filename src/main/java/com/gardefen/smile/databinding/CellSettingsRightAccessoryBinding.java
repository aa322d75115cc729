/*
 * Base binding type for a settings row with a title, a subtitle, a disclosure image and a click
 * action. The protected fields hold the bound values and the getters return them, while each
 * setter is abstract and left to a concrete binding that updates the views. The static inflate
 * overloads create the row from the cell_settings_right_accessory layout through DataBindingUtil,
 * and the bind overloads attach to a view already inflated from it. Both use DataBindingUtil's
 * default component when none is given.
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
 * Holds the bindable title, subtitle, disclosure visibility and click listener for the
 * cell_settings_right_accessory layout. subtitle is two-way: pages read it back through
 * getSubtitle.
 */
public abstract class CellSettingsRightAccessoryBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    /**
     * Holds a View visibility constant. Left unset it is 0, which is View.VISIBLE, so the
     * disclosure image shows by default.
     */
    @Bindable
    protected int mDisclosureVisibility;
    @Bindable
    protected View.OnClickListener mOnLayoutClick;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observed fields.
     */
    protected CellSettingsRightAccessoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * getSubtitle returns the field as last stored by the concrete setter, not text read from the
     * view.
     */
    public abstract void setSubtitle(@Nullable String Subtitle);
    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }
    public abstract void setDisclosureVisibility(int DisclosureVisibility);
    public int getDisclosureVisibility() {
        return mDisclosureVisibility;
    }
    public abstract void setOnLayoutClick(@Nullable View.OnClickListener OnLayoutClick);
    @Nullable
    public View.OnClickListener getOnLayoutClick() {
        return mOnLayoutClick;
    }

    @NonNull
    public static CellSettingsRightAccessoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSettingsRightAccessoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CellSettingsRightAccessoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.gardefen.smile.R.layout.cell_settings_right_accessory, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellSettingsRightAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSettingsRightAccessoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (CellSettingsRightAccessoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.gardefen.smile.R.layout.cell_settings_right_accessory, null, false, bindingComponent);
    }
    public static CellSettingsRightAccessoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CellSettingsRightAccessoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from cell_settings_right_accessory; bind passes
        // that layout id along with the view.
        return (CellSettingsRightAccessoryBinding)bind(bindingComponent, view, com.gardefen.smile.R.layout.cell_settings_right_accessory);
    }
}
