/*
 * Gives typed access to the FAQ page layout, R.layout.page_faq, bound to a FaQViewModel. The
 * inflate overloads create the views and their binding at once, the bind overloads wrap a view
 * already inflated from that layout, and overloads lacking a DataBindingComponent use
 * DataBindingUtil's default. Subclasses implement setViewModel and store the value in mViewModel,
 * which getViewModel returns.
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
import com.gardefen.smile.viewmodel.FaQViewModel;

public abstract class PageFaqBinding extends ViewDataBinding {
    @Bindable
    protected FaQViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass registers.
     */
    protected PageFaqBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable FaQViewModel viewModel);

    @Nullable
    public FaQViewModel getViewModel() {
        // Null while no non-null view model has been set.
        return mViewModel;
    }

    @NonNull
    public static PageFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root view is not attached anywhere; the caller adds it to a hierarchy.
        return DataBindingUtil.<PageFaqBinding>inflate(inflater, R.layout.page_faq, null, false, bindingComponent);
    }

    @NonNull
    public static PageFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is false, root only supplies layout params for the new view.
        return DataBindingUtil.<PageFaqBinding>inflate(inflater, R.layout.page_faq, root, attachToRoot, bindingComponent);
    }

    public static PageFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PageFaqBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view was inflated from page_faq.
        return (PageFaqBinding)bind(bindingComponent, view, R.layout.page_faq);
    }
}
