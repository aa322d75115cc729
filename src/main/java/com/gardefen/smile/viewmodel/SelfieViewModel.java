/*
 * Shows the selfie page without a toolbar, titled from resources; its lifecycle methods only pass
 * through to the base class.
 */
package com.gardefen.smile.viewmodel;

import android.support.annotation.Nullable;

import com.gardefen.smile.R;

import mvvm.ViewModelBase;

public class SelfieViewModel extends ViewModelBase {

    public SelfieViewModel(@Nullable ViewModelBase parent) {
        super(parent);

        title.set(localize(R.string.selfie_title));
    }

    @Override
    public int getViewId() {
        return R.layout.page_selfie;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onAppearing() {

        super.onAppearing();
    }

    @Override
    public void onDisappearing() {

        super.onDisappearing();
    }
}
