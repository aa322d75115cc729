/*
 * Declares the binding for a tabbed host screen with an app bar, a toolbar, a tab strip and a
 * ViewPager, exposing all four as public final fields and keeping a ViewModelBase variable. Every
 * static inflate and bind overload ends in DataBindingUtil with the mvvm_tabbed_host layout, uses
 * the default binding component when none is given and casts the result to this type. A subclass
 * has to implement setViewModel.
 */
package com.gardefen.smile.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import mvvm.ViewModelBase;

public abstract class MvvmTabbedHostBinding extends ViewDataBinding {
    @NonNull
    public final android.support.design.widget.AppBarLayout appbarlayout;
    @NonNull
    public final android.support.v4.view.ViewPager tabhost;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.ogaclejapan.smarttablayout.SmartTabLayout viewpagertab;
    @Bindable
    protected ViewModelBase mViewModel;

    /**
     * The views are taken in the order app bar, pager, toolbar, tab strip; the subclass picks each
     * one out of its bindings array by slot.
     */
    protected MvvmTabbedHostBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.AppBarLayout appbarlayout
        , android.support.v4.view.ViewPager tabhost
        , android.support.v7.widget.Toolbar toolbar
        , com.ogaclejapan.smarttablayout.SmartTabLayout viewpagertab
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appbarlayout = appbarlayout;
        this.tabhost = tabhost;
        this.toolbar = toolbar;
        this.viewpagertab = viewpagertab;
    }
    public abstract void setViewModel(@Nullable ViewModelBase ViewModel);
    @Nullable
    public ViewModelBase getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static MvvmTabbedHostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MvvmTabbedHostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated tree
        // stays detached.
        return (MvvmTabbedHostBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.gardefen.smile.R.layout.mvvm_tabbed_host, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MvvmTabbedHostBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MvvmTabbedHostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the root view is returned unattached and has no parent layout
        // parameters.
        return (MvvmTabbedHostBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.gardefen.smile.R.layout.mvvm_tabbed_host, null, false, bindingComponent);
    }
    public static MvvmTabbedHostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MvvmTabbedHostBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must come from mvvm_tabbed_host; the layout id selects which binding class the
        // library creates.
        return (MvvmTabbedHostBinding)bind(bindingComponent, view, com.gardefen.smile.R.layout.mvvm_tabbed_host);
    }
}
