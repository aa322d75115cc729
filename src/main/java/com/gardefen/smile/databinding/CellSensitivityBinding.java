/*
 * Base binding for the cell_sensitivity layout, holding one SmileMotionSensitivity value for a
 * row. The static inflate overloads create the row from that layout through DataBindingUtil, with
 * or without a parent and a binding component. The bind overloads wrap a view that already exists.
 * The setter is abstract, so the subclass decides how a new value marks the row for rebinding.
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
import com.gardefen.smile.model.SmileMotionSensitivity;

public abstract class CellSensitivityBinding extends ViewDataBinding {
  /**
   * Read through getSensitivity and written by the subclass setter.
   */
  @Bindable
  protected SmileMotionSensitivity mSensitivity;

  protected CellSensitivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSensitivity(@Nullable SmileMotionSensitivity sensitivity);

  @Nullable
  public SmileMotionSensitivity getSensitivity() {
    return mSensitivity;
  }

  @NonNull
  public static CellSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing root lets the layout parameters come from the parent; attachToRoot decides whether
    // the row is also added to it.
    return DataBindingUtil.<CellSensitivityBinding>inflate(inflater, R.layout.cell_sensitivity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the row is returned detached.
    return DataBindingUtil.<CellSensitivityBinding>inflate(inflater, R.layout.cell_sensitivity, null, false, bindingComponent);
  }

  public static CellSensitivityBinding bind(@NonNull View view) {
    // Binds a row that is already inflated, again through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellSensitivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from cell_sensitivity.
    return (CellSensitivityBinding)bind(bindingComponent, view, R.layout.cell_sensitivity);
  }
}
