/*
 * Declares the typed binding for the page_login layout. It exposes the layout's Facebook
 * LoginButton and holds the LoginViewModel that a concrete subclass stores through setViewModel.
 * Its static inflate and bind entry points all resolve to DataBindingUtil with
 * R.layout.page_login. The overloads without a component fall through to
 * DataBindingUtil.getDefaultComponent(), so each path ends in the same library calls.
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
import com.gardefen.smile.viewmodel.LoginViewModel;

public abstract class PageLoginBinding extends ViewDataBinding {

    /**
     * Stays null until the concrete binding's setViewModel stores a model, and getViewModel
     * returns it as is.
     */
    @Bindable
    protected LoginViewModel mViewModel;
    @NonNull
    public final com.facebook.login.widget.LoginButton fbLoginButton;
    protected PageLoginBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.facebook.login.widget.LoginButton fbLoginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fbLoginButton = fbLoginButton;
    }
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PageLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added under root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PageLoginBinding)DataBindingUtil.inflate(inflater, R.layout.page_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the returned view is detached, and layout parameters that need a
        // parent are not applied.
        return (PageLoginBinding)DataBindingUtil.inflate(inflater, R.layout.page_login, null, false, bindingComponent);
    }
    public static PageLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageLoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is expected to be the root of an inflated page_login layout.
        return (PageLoginBinding)bind(bindingComponent, view, R.layout.page_login);
    }
}
