/*
 * Abstract binding for the web view page layout: it carries a bindable WebViewViewModel and offers
 * static inflate and bind overloads that all target R.layout.page_webview, leaving setViewModel to
 * a concrete subclass.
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
import com.gardefen.smile.viewmodel.WebViewViewModel;

public abstract class PageWebviewBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected WebViewViewModel mViewModel;

    protected PageWebviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        // No view fields are declared here; the subclass holds the layout's single view.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

    @Nullable
    public WebViewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PageWebviewBinding>inflate(inflater, R.layout.page_webview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and no attach, so the caller must add the returned root view to a
        // hierarchy.
        return DataBindingUtil.<PageWebviewBinding>inflate(inflater, R.layout.page_webview, null, false, bindingComponent);
    }
    public static PageWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only for a view inflated from page_webview.
        return (PageWebviewBinding)bind(bindingComponent, view, R.layout.page_webview);
    }
}
