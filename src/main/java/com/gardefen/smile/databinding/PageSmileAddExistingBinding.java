/*
 * Declares the typed binding for the page_smile_add_existing layout. It holds the
 * SmileAddExistingViewModel that a concrete subclass stores through setViewModel. Its static
 * inflate and bind helpers all end in DataBindingUtil with R.layout.page_smile_add_existing.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent().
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
import com.gardefen.smile.viewmodel.SmileAddExistingViewModel;

public abstract class PageSmileAddExistingBinding extends ViewDataBinding {

    /**
     * Null until setViewModel on the concrete binding stores a model; read back unchanged by
     * getViewModel.
     */
    @Bindable
    protected SmileAddExistingViewModel mViewModel;
    protected PageSmileAddExistingBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        // _localFieldCount sets how many observable slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable SmileAddExistingViewModel viewModel);

    @Nullable
    public SmileAddExistingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PageSmileAddExistingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSmileAddExistingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated view under root; false lets root supply layout
        // parameters only.
        return (PageSmileAddExistingBinding)DataBindingUtil.inflate(inflater, R.layout.page_smile_add_existing, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageSmileAddExistingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSmileAddExistingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed, so the returned view is detached.
        return (PageSmileAddExistingBinding)DataBindingUtil.inflate(inflater, R.layout.page_smile_add_existing, null, false, bindingComponent);
    }
    public static PageSmileAddExistingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageSmileAddExistingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is expected to be the root of a page_smile_add_existing layout.
        return (PageSmileAddExistingBinding)bind(bindingComponent, view, R.layout.page_smile_add_existing);
    }
}
