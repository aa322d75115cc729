/*
 * Abstract binding for the page_smiles_map layout. It holds the SmilesMapViewModel variable and
 * offers static inflate and bind factories, while a subclass implements setViewModel and the view
 * updates. Every factory goes through DataBindingUtil, and the overloads without a
 * DataBindingComponent pass the default component.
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
import com.gardefen.smile.viewmodel.SmilesMapViewModel;

public abstract class PageSmilesMapBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected SmilesMapViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
   * subclass registers.
   */
  protected PageSmilesMapBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
      );
  }
  public abstract void setViewModel(@Nullable SmilesMapViewModel ViewModel);
  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @Nullable
  public SmilesMapViewModel getViewModel() {
    return mViewModel;
  }
  /**
   * root supplies layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static PageSmilesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PageSmilesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<PageSmilesMapBinding>inflate(inflater, R.layout.page_smiles_map, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PageSmilesMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with a null parent and no attachment, so no container supplies layout parameters.
   */
  @NonNull
  public static PageSmilesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<PageSmilesMapBinding>inflate(inflater, R.layout.page_smiles_map, null, false, bindingComponent);
  }
  public static PageSmilesMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The cast assumes the view was inflated from page_smiles_map.
   */
  public static PageSmilesMapBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (PageSmilesMapBinding)bind(bindingComponent, view, R.layout.page_smiles_map);
  }
}
