package com.gardefen.smile.viewmodel;

import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.R;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Configuration;

import mvvm.ViewModelBase;

/**
 * Tutorial pages shown on first start, pushed over the login page.
 */
public class TutorialViewModel extends ViewModelBase {

    public TutorialViewModel(@Nullable ViewModelBase parent) {
        super(parent);
    }

    @Override
    public int getViewId() {
        return R.layout.page_tutorial;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Marks the first start as done, so the tutorial is not shown again, and returns to the login
     * page below.
     */
    public void onTutorialCloseClick(View view) {
        Configuration configuration = DataManager.getSharedInstance().getConfiguration();
        configuration.setFirstStart(false);
        configuration.save();

        getPresenter().pop();
    }
}
