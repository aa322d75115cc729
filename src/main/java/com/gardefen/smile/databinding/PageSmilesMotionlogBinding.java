/*
 * Abstract binding for the page_smiles_motionlog layout. It stores a SmileMotionLogViewModel and
 * exposes static inflate and bind factories, while a subclass implements setViewModel and the view
 * updates. Every factory goes through DataBindingUtil with R.layout.page_smiles_motionlog, and the
 * overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent().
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
import com.gardefen.smile.viewmodel.SmileMotionLogViewModel;

public abstract class PageSmilesMotionlogBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected SmileMotionLogViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observed slots.
   */
  protected PageSmilesMotionlogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
      );
  }
  public abstract void setViewModel(@Nullable SmileMotionLogViewModel ViewModel);
  /**
   * Null until setViewModel stores a model.
   */
  @Nullable
  public SmileMotionLogViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static PageSmilesMotionlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * root supplies layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static PageSmilesMotionlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<PageSmilesMotionlogBinding>inflate(inflater, R.layout.page_smiles_motionlog, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PageSmilesMotionlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates detached, with a null parent.
   */
  @NonNull
  public static PageSmilesMotionlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<PageSmilesMotionlogBinding>inflate(inflater, R.layout.page_smiles_motionlog, null, false, bindingComponent);
  }
  public static PageSmilesMotionlogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The cast assumes the view came from page_smiles_motionlog.
   */
  public static PageSmilesMotionlogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (PageSmilesMotionlogBinding)bind(bindingComponent, view, R.layout.page_smiles_motionlog);
  }
}
