/*
 * Declares the typed binding for the page_settings layout. It holds the SettingsViewModel that a
 * concrete subclass stores via setViewModel and offers static inflate and bind helpers. Each
 * helper ends in a DataBindingUtil call with R.layout.page_settings, and the overloads without a
 * component take DataBindingUtil.getDefaultComponent(). It exposes no view fields.
 */
package com.gardefen.smile.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardefen.smile.R;
import com.gardefen.smile.viewmodel.SettingsViewModel;

public abstract class PageSettingsBinding extends ViewDataBinding {

    /**
     * Null until the concrete binding's setViewModel stores a model; getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected SettingsViewModel mViewModel;
    protected PageSettingsBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PageSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new view under root, while false uses root only for layout
        // parameters.
        return (PageSettingsBinding)DataBindingUtil.inflate(inflater, R.layout.page_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the returned view is detached and parent-dependent layout parameters are
        // dropped.
        return (PageSettingsBinding)DataBindingUtil.inflate(inflater, R.layout.page_settings, null, false, bindingComponent);
    }
    public static PageSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageSettingsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The given view is expected to be the root of a page_settings layout.
        return (PageSettingsBinding)bind(bindingComponent, view, R.layout.page_settings);
    }
}
