/*
 * Declares the typed binding for the page_smile_add_new layout. It holds the SmileAddNewViewModel
 * that a concrete subclass stores via setViewModel and provides static inflate and bind helpers.
 * Every helper resolves to a DataBindingUtil call with R.layout.page_smile_add_new. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
import com.gardefen.smile.viewmodel.SmileAddNewViewModel;

public abstract class PageSmileAddNewBinding extends ViewDataBinding {

    /**
     * Null until the concrete binding's setViewModel stores a model; getViewModel returns it as
     * is.
     */
    @Bindable
    protected SmileAddNewViewModel mViewModel;
    protected PageSmileAddNewBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        // _localFieldCount is the number of observable slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable SmileAddNewViewModel viewModel);

    @Nullable
    public SmileAddNewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PageSmileAddNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSmileAddNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated view under root; false uses root only for layout
        // parameters.
        return (PageSmileAddNewBinding)DataBindingUtil.inflate(inflater, R.layout.page_smile_add_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageSmileAddNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSmileAddNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root view is detached.
        return (PageSmileAddNewBinding)DataBindingUtil.inflate(inflater, R.layout.page_smile_add_new, null, false, bindingComponent);
    }
    public static PageSmileAddNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageSmileAddNewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is expected to be the root of a page_smile_add_new layout.
        return (PageSmileAddNewBinding)bind(bindingComponent, view, R.layout.page_smile_add_new);
    }
}
