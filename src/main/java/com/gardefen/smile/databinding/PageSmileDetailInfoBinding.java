/*
 * Declares the binding type for the page_smile_detail_info layout. It exposes one view,
 * customFontTextView, and a bindable SmileDetailInfoViewModel, and leaves setViewModel abstract.
 * The static inflate and bind overloads all end in DataBindingUtil, using the default binding
 * component when none is passed.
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
import com.gardefen.smile.viewmodel.SmileDetailInfoViewModel;

public abstract class PageSmileDetailInfoBinding extends ViewDataBinding {

    @NonNull
    public final com.gardefen.smile.views.CustomFontTextView customFontTextView;
    @Bindable
    protected SmileDetailInfoViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots; the text view is
     * kept as given in a public final field.
     */
    protected PageSmileDetailInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.gardefen.smile.views.CustomFontTextView customFontTextView) {
        super(bindingComponent, root, localFieldCount);
        this.customFontTextView = customFontTextView;
    }
    public abstract void setViewModel(@Nullable SmileDetailInfoViewModel viewModel);

    @Nullable
    public SmileDetailInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root; a null root leaves the view
     * without a parent and ignores attachToRoot.
     */
    @NonNull
    public static PageSmileDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSmileDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PageSmileDetailInfoBinding>inflate(inflater, R.layout.page_smile_detail_info, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the root view gets no layout params from a
     * parent.
     */
    @NonNull
    public static PageSmileDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSmileDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PageSmileDetailInfoBinding>inflate(inflater, R.layout.page_smile_detail_info, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view; the cast assumes the view was inflated from
     * page_smile_detail_info.
     */
    public static PageSmileDetailInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageSmileDetailInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PageSmileDetailInfoBinding)bind(bindingComponent, view, R.layout.page_smile_detail_info);
    }
}
