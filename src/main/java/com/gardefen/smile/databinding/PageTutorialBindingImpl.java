/*
 * Binds the tutorial page's close button to its TutorialViewModel. Setting the view model, or a
 * whole-object change from it, sets bit 0x1. executeBindings then wraps the view model in one
 * reused click listener and installs it on the button. The tab layout is found by id and exposed
 * through the base class, but no binding here touches it.
 */
package com.gardefen.smile.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.gardefen.smile.BR;
import com.gardefen.smile.R;

public class PageTutorialBindingImpl extends PageTutorialBinding   {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 2 of the mapBindings array is the tab layout, located by id rather than by tag;
        // indexes 0 and 1 are the tagged root and button.
        sViewsWithIds.put(R.id.static_tab_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private OnClickListenerImpl mViewModelOnTutorialCloseClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public PageTutorialBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the view count: root, button and tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageTutorialBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, id 0, is reserved for the view model.
        super(bindingComponent, root, 1
            , (TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" bit; both masks in executeBindings are 0x3, so either bit
                // refreshes the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.gardefen.smile.viewmodel.TutorialViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardefen.smile.viewmodel.TutorialViewModel ViewModel) {
        // Slot 0 watches the view model, so its whole-object change notifications set the same 0x1
        // bit through onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardefen.smile.viewmodel.TutorialViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardefen.smile.viewmodel.TutorialViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnTutorialCloseClickAndroidViewViewOnClickListener = null;
        com.gardefen.smile.viewmodel.TutorialViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                    // When the view model is null, the local listener stays null and the button's
                    // click listener is removed. Otherwise one OnClickListenerImpl is created on
                    // first use and reused, with only its target swapped.
                    if (viewModel != null) {
                        // read viewModel::onTutorialCloseClick
                        viewModelOnTutorialCloseClickAndroidViewViewOnClickListener = (((mViewModelOnTutorialCloseClickAndroidViewViewOnClickListener == null) ? (mViewModelOnTutorialCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnTutorialCloseClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnTutorialCloseClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to the stored view model's onTutorialCloseClick; setValue returns null
         * for a null target, so its result can go straight to setOnClickListener.
         */
        private com.gardefen.smile.viewmodel.TutorialViewModel value;
        public OnClickListenerImpl setValue(com.gardefen.smile.viewmodel.TutorialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is whatever setValue last stored; this listener is installed on the button
            // only after a non-null view model was stored.
            this.value.onTutorialCloseClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all (set by invalidateAll)
    flag mapping end*/
}
