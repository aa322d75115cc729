/*
 * Gives typed access to the entity list page layout, R.layout.page_entity_list, and the
 * EntityListViewModel behind it. Calling inflate creates the views and the binding together; bind
 * attaches a binding to a view already inflated from that layout; the overloads that take no
 * DataBindingComponent supply DataBindingUtil's default. setViewModel is left to the subclass,
 * which stores the value in mViewModel for getViewModel to return.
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
import com.gardefen.smile.viewmodel.EntityListViewModel;

public abstract class PageEntityListBinding extends ViewDataBinding {
    @Bindable
    protected EntityListViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass uses.
     */
    protected PageEntityListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable EntityListViewModel viewModel);

    @Nullable
    public EntityListViewModel getViewModel() {
        // Null until setViewModel stores a non-null view model.
        return mViewModel;
    }

    @NonNull
    public static PageEntityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageEntityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller places the returned root view itself.
        return DataBindingUtil.<PageEntityListBinding>inflate(inflater, R.layout.page_entity_list, null, false, bindingComponent);
    }

    @NonNull
    public static PageEntityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageEntityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout params; with true, the new view is
        // added to it.
        return DataBindingUtil.<PageEntityListBinding>inflate(inflater, R.layout.page_entity_list, root, attachToRoot, bindingComponent);
    }

    public static PageEntityListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PageEntityListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view; the cast assumes that view was inflated from page_entity_list.
        return (PageEntityListBinding)bind(bindingComponent, view, R.layout.page_entity_list);
    }
}
