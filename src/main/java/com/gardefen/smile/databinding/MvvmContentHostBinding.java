/*
 * Declares the binding for a host screen that holds an app bar, a toolbar and a frame container,
 * exposes those three views as public final fields and keeps a ViewModelBase variable. Every
 * static inflate and bind overload ends in DataBindingUtil with the mvvm_content_host layout, uses
 * the default binding component when none is given and casts the result to this type. A subclass
 * has to supply setViewModel.
 */
package com.gardefen.smile.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import mvvm.ViewModelBase;

public abstract class MvvmContentHostBinding extends ViewDataBinding {
    @NonNull
    public final android.support.design.widget.AppBarLayout appbarlayout;
    @NonNull
    public final android.widget.FrameLayout main;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @Bindable
    protected ViewModelBase mViewModel;

    /**
     * localFieldCount comes from the subclass and sets how many observable slots the base binding
     * keeps.
     */
    protected MvvmContentHostBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.AppBarLayout appbarlayout
        , android.widget.FrameLayout main
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appbarlayout = appbarlayout;
        this.main = main;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable ViewModelBase ViewModel);
    @Nullable
    public ViewModelBase getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static MvvmContentHostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MvvmContentHostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new tree is not
        // added to it.
        return (MvvmContentHostBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.gardefen.smile.R.layout.mvvm_content_host, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MvvmContentHostBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MvvmContentHostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the root view comes back unattached and gets no parent layout
        // parameters.
        return (MvvmContentHostBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.gardefen.smile.R.layout.mvvm_content_host, null, false, bindingComponent);
    }
    public static MvvmContentHostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MvvmContentHostBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must already be inflated from mvvm_content_host; the layout id tells the library
        // which binding class to create.
        return (MvvmContentHostBinding)bind(bindingComponent, view, com.gardefen.smile.R.layout.mvvm_content_host);
    }
}
