/*
 * Keeps a map page in step with a SmileDetailMapViewModel: the map view receives the pins list and
 * the map type, and an image button receives a click listener that forwards to the view model.
 * setViewModel and the change callbacks set bits in the shared mDirtyFlags word and request a
 * rebind. executeBindings then copies and clears the bits under the lock, rereads only the
 * affected values and applies them. One OnClickListenerImpl is created on first need and reused
 * across view models.
 */
package com.gardefen.smile.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.BR;

public class PageSmileDetailMapBindingImpl extends PageSmileDetailMapBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 receives pins and map type, mboundView2 the click listener; the root mboundView0
     * receives no values.
     */
    @NonNull
    private final com.gardefen.smile.views.CustomMapView mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // variables
    private OnClickListenerImpl mViewModelOnMapInfoClickAndroidViewViewOnClickListener;

    /**
     * mapBindings collects the 3 tagged views in layout order; the casts fail with
     * ClassCastException if their types differ.
     */
    public PageSmileDetailMapBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageSmileDetailMapBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the slot count: 0 mapType, 1 pins, 2 the view model.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gardefen.smile.views.CustomMapView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8, a bit in every mask executeBindings tests (0xf, 0xd, 0xe, 0xc),
     * so the next pass rewrites all three bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Only BR.viewModel is accepted; other ids return false, and a value of the wrong type throws
     * from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.gardefen.smile.viewmodel.SmileDetailMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Watches the view model in slot 2, sets 0x4 (in every mask, so all views refresh), notifies
     * observers of the viewModel property and schedules a rebind.
     */
    @Override
    public void setViewModel(@Nullable com.gardefen.smile.viewmodel.SmileDetailMapViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is mapType, 1 pins, 2 the view model; unknown slots return false and request no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMapType((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPins((android.databinding.ObservableArrayList<com.gardefen.smile.model.MapPin>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardefen.smile.viewmodel.SmileDetailMapViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only for a whole-object notification (BR._all) and otherwise
     * returns false.
     */
    private boolean onChangeViewModelMapType(android.databinding.ObservableInt ViewModelMapType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPins(android.databinding.ObservableArrayList<com.gardefen.smile.model.MapPin> ViewModelPins, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardefen.smile.viewmodel.SmileDetailMapViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The snapshot-and-clear under the lock means a change arriving mid-pass marks a fresh bit for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelMapType = null;
        com.gardefen.smile.viewmodel.SmileDetailMapViewModel viewModel = mViewModel;
        int viewModelMapTypeGet = 0;
        OnClickListenerImpl viewModelOnMapInfoClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableArrayList<com.gardefen.smile.model.MapPin> viewModelPins = null;

        // 0xf covers all four bits, so with nothing dirty no value is read and no view is written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means mapType (0x1), the view model (0x4) or full invalidation (0x8). Example:
            // mapType.set(2) sets only 0x1, so only setMapType(2) runs; with a null view model the
            // map type passed is 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mapType
                        viewModelMapType = viewModel.mapType;
                    }
                    updateRegistration(0, viewModelMapType);


                    if (viewModelMapType != null) {
                        // read viewModel.mapType.get()
                        viewModelMapTypeGet = viewModelMapType.get();
                    }
            }
            // 0xe means pins (0x2), the view model or full invalidation; the list reference is
            // handed over as is, or null when there is no view model.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pins
                        viewModelPins = viewModel.pins;
                    }
                    updateRegistration(1, viewModelPins);

            }
            // 0xc fires only for a view model change or full invalidation. The cached listener is
            // created once and pointed at the current view model; setValue returns null for a null
            // view model, which clears the button's listener.
            if ((dirtyFlags & 0xcL) != 0) {


                    if (viewModel != null) {
                        // read (viewModel::onMapInfoClick)
                        viewModelOnMapInfoClickAndroidViewViewOnClickListener = (((mViewModelOnMapInfoClickAndroidViewViewOnClickListener == null) ? (mViewModelOnMapInfoClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnMapInfoClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // Each view is written only when its mask matches, so a pins change alone leaves the map
        // type and the listener untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setPins(viewModelPins);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setMapType(viewModelMapTypeGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setOnClickListener(viewModelOnMapInfoClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to; replaced by each setValue call.
         */
        private com.gardefen.smile.viewmodel.SmileDetailMapViewModel value;
        /**
         * Returns this when a view model is stored and null otherwise, so callers can pass the
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.gardefen.smile.viewmodel.SmileDetailMapViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to onMapInfoClick of whatever view model setValue last stored.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMapInfoClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mapType
        flag 1 (0x2L): viewModel.pins
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
