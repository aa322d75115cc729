/*
 * Declares the binding for a row that shows one SmileModel, plus factory methods that inflate the
 * cell_smile layout or attach to a view already inflated from it. The model is kept in mSmile for
 * getSmile. setSmile is abstract, so the subclass decides how a new model reaches the views. The
 * overloads without a component use DataBindingUtil's default component.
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

import com.gardefen.smile.model.SmileModel;

public abstract class CellSmileBinding extends ViewDataBinding {

    /**
     * Starts as null and is returned by getSmile exactly as stored.
     */
    @Bindable
    protected SmileModel mSmile;

    protected CellSmileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSmile(@Nullable SmileModel Smile);
    @Nullable
    public SmileModel getSmile() {
        return mSmile;
    }

    @NonNull
    public static CellSmileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSmileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on cell_smile being bound to a subclass of this type.
        return (CellSmileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.gardefen.smile.R.layout.cell_smile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellSmileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CellSmileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (CellSmileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.gardefen.smile.R.layout.cell_smile, null, false, bindingComponent);
    }
    public static CellSmileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CellSmileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works on the view's existing tree rather than inflating; the layout id tells the binder
        // which binding to create.
        return (CellSmileBinding)bind(bindingComponent, view, com.gardefen.smile.R.layout.cell_smile);
    }
}
