/*
 * Declares the binding type for the page_smile_detail_map layout. It holds only a bindable
 * SmileDetailMapViewModel and exposes no views by field, leaving setViewModel abstract. The
 * inflate and bind overloads all go through DataBindingUtil, falling back to the default binding
 * component.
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
import com.gardefen.smile.viewmodel.SmileDetailMapViewModel;

public abstract class PageSmileDetailMapBinding extends ViewDataBinding {

    @Bindable
    protected SmileDetailMapViewModel mViewModel;

    protected PageSmileDetailMapBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable SmileDetailMapViewModel viewModel);

    @Nullable
    public SmileDetailMapViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * A null root ignores attachToRoot and returns a view with no parent layout params.
     */
    @NonNull
    public static PageSmileDetailMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSmileDetailMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PageSmileDetailMapBinding>inflate(inflater, R.layout.page_smile_detail_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageSmileDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Always inflates detached, with no parent, which is suited to callers that add the view
     * themselves.
     */
    @NonNull
    public static PageSmileDetailMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PageSmileDetailMapBinding>inflate(inflater, R.layout.page_smile_detail_map, null, false, bindingComponent);
    }
    public static PageSmileDetailMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view; the cast assumes it came from page_smile_detail_map.
     */
    public static PageSmileDetailMapBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PageSmileDetailMapBinding)bind(bindingComponent, view, R.layout.page_smile_detail_map);
    }
}
