/*
 * Abstract binding for the tutorial page layout, exposing its tab layout and a bindable
 * TutorialViewModel; every static inflate and bind overload resolves to R.layout.page_tutorial,
 * and a concrete subclass supplies setViewModel.
 */
package com.gardefen.smile.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardefen.smile.R;
import com.gardefen.smile.viewmodel.TutorialViewModel;

public abstract class PageTutorialBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout staticTabLayout;
    // variables
    @Bindable
    protected TutorialViewModel mViewModel;

    protected PageTutorialBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TabLayout staticTabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The tab layout is passed in by the subclass, which finds it by id when the view is
        // mapped.
        this.staticTabLayout = staticTabLayout;
    }
    public abstract void setViewModel(@Nullable TutorialViewModel viewModel);

    @Nullable
    public TutorialViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PageTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a DataBindingComponent use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PageTutorialBinding>inflate(inflater, R.layout.page_tutorial, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so parent layout parameters are not
        // applied and the caller must add the returned root view itself.
        return DataBindingUtil.<PageTutorialBinding>inflate(inflater, R.layout.page_tutorial, null, false, bindingComponent);
    }
    public static PageTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageTutorialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view; the cast holds only for a view inflated from
        // page_tutorial.
        return (PageTutorialBinding)bind(bindingComponent, view, R.layout.page_tutorial);
    }
}
