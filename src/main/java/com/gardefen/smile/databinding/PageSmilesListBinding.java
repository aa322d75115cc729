/*
 * Declares the binding type for the page_smiles_list layout. It exposes its SwipeRefreshLayout as
 * a public final field and holds a bindable SmileListViewModel, leaving setViewModel abstract. All
 * inflate and bind overloads go through DataBindingUtil with the default binding component when
 * none is passed.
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
import com.gardefen.smile.viewmodel.SmileListViewModel;

public abstract class PageSmilesListBinding extends ViewDataBinding {

    /**
     * Exposed directly so callers can reach the swipe refresh view without a lookup; set once in
     * the constructor.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swiperefresh;
    @Bindable
    protected SmileListViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots; the
     * SwipeRefreshLayout is stored as given.
     */
    protected PageSmilesListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v4.widget.SwipeRefreshLayout swiperefresh) {
        super(bindingComponent, root, localFieldCount);
        this.swiperefresh = swiperefresh;
    }
    public abstract void setViewModel(@Nullable SmileListViewModel viewModel);

    @Nullable
    public SmileListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * A null root makes attachToRoot ignored and returns a view with no parent layout params.
     */
    @NonNull
    public static PageSmilesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSmilesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PageSmilesListBinding>inflate(inflater, R.layout.page_smiles_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageSmilesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached and without a parent, so the caller places the root view itself.
     */
    @NonNull
    public static PageSmilesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PageSmilesListBinding>inflate(inflater, R.layout.page_smiles_list, null, false, bindingComponent);
    }
    public static PageSmilesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view; the cast assumes it came from page_smiles_list.
     */
    public static PageSmilesListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PageSmilesListBinding)bind(bindingComponent, view, R.layout.page_smiles_list);
    }
}
