/*
 * Builds the detail screen for one device as three child pages over the same SmileModel: status,
 * map and settings (the settings page gets false). The title is copied from the model's name once,
 * so later renames do not reach it.
 */
package com.gardefen.smile.viewmodel;

import com.gardefen.smile.model.SmileModel;

import mvvm.CompositeViewModelBase;
import mvvm.ViewModelBase;

public class SmileDetailCompositeViewModel extends CompositeViewModelBase {

	private SmileModel smileModel;
	
    public SmileDetailCompositeViewModel(ViewModelBase parentViewModel, SmileModel smileModel) {

        super(parentViewModel);

        this.smileModel = smileModel;
        this.childViewModels.add(new SmileDetailInfoViewModel(this, smileModel));
        this.childViewModels.add(new SmileDetailMapViewModel(this, smileModel));
        this.childViewModels.add(new SmileDetailSettingsViewModel(this, smileModel, false));
        
        title.set(smileModel.name.get());
    }
}
