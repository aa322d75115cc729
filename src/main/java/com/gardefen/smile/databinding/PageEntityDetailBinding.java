/*
 * Gives typed access to the entity detail page layout, R.layout.page_entity_detail, together with
 * its EntityDetailViewModel. The inflate overloads build the view tree and its binding in one
 * step, the bind overloads wrap a view already inflated from that layout, and the overloads
 * without a DataBindingComponent pass DataBindingUtil's default one. Storing the view model and
 * scheduling the rebind is up to the subclass's setViewModel; getViewModel returns whatever it
 * last stored in mViewModel.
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

import com.gardefen.smile.R;
import com.gardefen.smile.viewmodel.EntityDetailViewModel;

public abstract class PageEntityDetailBinding extends ViewDataBinding {
    @Bindable
    protected EntityDetailViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers through
     * updateRegistration.
     */
    protected PageEntityDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable EntityDetailViewModel viewModel);

    @Nullable
    public EntityDetailViewModel getViewModel() {
        // Null before any setViewModel call, or after one with null.
        return mViewModel;
    }

    @NonNull
    public static PageEntityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageEntityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the root view gets no layout params from a container, and the caller has
        // to add it to a hierarchy.
        return DataBindingUtil.<PageEntityDetailBinding>inflate(inflater, R.layout.page_entity_detail, null, false, bindingComponent);
    }

    @NonNull
    public static PageEntityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageEntityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the new view is not
        // added to it.
        return DataBindingUtil.<PageEntityDetailBinding>inflate(inflater, R.layout.page_entity_detail, root, attachToRoot, bindingComponent);
    }

    public static PageEntityDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PageEntityDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding for page_entity_detail over a view that already exists; the cast
        // assumes view came from that layout.
        return (PageEntityDetailBinding)bind(bindingComponent, view, R.layout.page_entity_detail);
    }
}
