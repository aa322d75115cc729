/*
 * Declares the typed binding for the page_selfie layout. It keeps the SelfieViewModel that a
 * concrete subclass stores via setViewModel and supplies static inflate and bind helpers, each
 * ending in a DataBindingUtil call with R.layout.page_selfie. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Unlike the login page, it exposes no view fields.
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
import com.gardefen.smile.viewmodel.SelfieViewModel;

public abstract class PageSelfieBinding extends ViewDataBinding {

    /**
     * Stays null until setViewModel is called on the concrete binding.
     */
    @Bindable
    protected SelfieViewModel mViewModel;
    protected PageSelfieBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        // _localFieldCount is the number of observable slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable SelfieViewModel viewModel);

    @Nullable
    public SelfieViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PageSelfieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSelfieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (PageSelfieBinding)DataBindingUtil.inflate(inflater, R.layout.page_selfie, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageSelfieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSelfieBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root view comes back detached.
        return (PageSelfieBinding)DataBindingUtil.inflate(inflater, R.layout.page_selfie, null, false, bindingComponent);
    }
    public static PageSelfieBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageSelfieBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is expected to be the root of a page_selfie layout.
        return (PageSelfieBinding)bind(bindingComponent, view, R.layout.page_selfie);
    }
}
