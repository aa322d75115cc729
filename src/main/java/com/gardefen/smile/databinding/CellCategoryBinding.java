/*
 * Base binding for the cell_category layout. It holds the category shown in the cell and the
 * listener for the cell's info action. The static inflate methods create the view from that layout
 * id through DataBindingUtil, and the bind methods wrap a view that already exists. The setters
 * are abstract, so the subclass decides how a new value marks the views for rebinding.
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
import com.gardefen.smile.db.model.SmileCategory;
import com.gardefen.smile.listeners.OnCategoryInfoClickListener;

public abstract class CellCategoryBinding extends ViewDataBinding {
  @Bindable
  protected SmileCategory mCategory;

  @Bindable
  protected OnCategoryInfoClickListener mListener;

  protected CellCategoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value and schedules a rebind; getCategory only returns the stored
   * field.
   */
  public abstract void setCategory(@Nullable SmileCategory category);

  @Nullable
  public SmileCategory getCategory() {
    return mCategory;
  }

  public abstract void setListener(@Nullable OnCategoryInfoClickListener listener);

  @Nullable
  public OnCategoryInfoClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static CellCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Passing root lets the layout parameters come from the parent; attachToRoot decides whether
    // the view is also added to it.
    return DataBindingUtil.<CellCategoryBinding>inflate(inflater, R.layout.cell_category, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the view is returned detached.
    return DataBindingUtil.<CellCategoryBinding>inflate(inflater, R.layout.cell_category, null, false, bindingComponent);
  }

  public static CellCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from cell_category.
    return (CellCategoryBinding)bind(bindingComponent, view, R.layout.cell_category);
  }
}
