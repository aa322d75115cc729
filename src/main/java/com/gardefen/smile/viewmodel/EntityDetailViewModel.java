/*
 * Template for detail pages: the public actions call protected do* hooks that subclasses override.
 * saveObject validates, copies the view's values into the entity, saves it, pops the page and asks
 * the parent list to reload. deleteObject runs the delete hook and then does the same pop and
 * reload. Validation returns false by default, so a subclass that does not override it can never
 * save.
 */
package com.gardefen.smile.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.Nullable;
import android.view.View;

import mvvm.ViewModelBase;

public abstract class EntityDetailViewModel<T> extends ViewModelBase {
    public final ObservableField<T> entity = new ObservableField();
    public final ObservableField<String> entityName = new ObservableField();
    public final ObservableField<String> entityPlaceholder = new ObservableField();
    /**
     * Starts at 0, which is View.VISIBLE, until doSetViews sets it.
     */
    public final ObservableInt deleteVisibility = new ObservableInt();

    protected EntityDetailViewModel(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);
    }

    public void setViews() {
        this.doSetViews();
    }

    protected void doSetViews() {
    }

    public void setObject() {
        this.doSetEntity();
    }

    public void saveObject() {
        if(this.doValidateViews()) {
            // Running doSetEntity only after validation keeps invalid input from being written
            // into the entity.
            this.doSetEntity();
            this.doSaveEntity();
            this.getPresenter().pop();
            // The parent view model must be set, because its list is refreshed here to show the
            // saved entity.
            this.getParentViewModel().reloadData();
        }

    }

    protected void doSaveEntity() {
    }

    public void deleteObject() {
        // No validation or confirmation happens here; subclasses such as CategoryDetailViewModel
        // override deleteObject to add checks.
        this.doDeleteEntity();
        this.getPresenter().pop();
        this.getParentViewModel().reloadData();
    }

    protected void doDeleteEntity() {
    }

    protected boolean doValidateViews() {
        return false;
    }

    protected void doSetEntity() {
    }

    public void onSaveClick(View view) {
        this.saveObject();
    }

    public void onDeleteClick(View view) {
        this.deleteObject();
    }
}
