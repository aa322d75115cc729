/*
 * Binds a SmilesMapViewModel to a page with a CustomMapView and an info ImageButton. Setting the
 * view model, and change notifications from its mapType and pins, only set bits in mDirtyFlags
 * (0x1 mapType, 0x2 pins, 0x4 view model, 0x8 full invalidation) and request a rebind.
 * executeBindings then reads the model and pushes values to the views under the masks 0xd, 0xe and
 * 0xc. The pin-click listener is a plain field, so the map picks up a new one only when the model
 * is set again or everything is invalidated.
 */
package com.gardefen.smile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.gardefen.smile.BR;
import com.gardefen.smile.model.MapPin;
import com.gardefen.smile.model.OnMapPinClickListener;
import com.gardefen.smile.viewmodel.SmilesMapViewModel;
import com.gardefen.smile.views.CustomMapView;

public class PageSmilesMapBindingImpl extends PageSmilesMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Receives the pins, the map type and the pin-click listener from the model.
     */
    @NonNull
    private final CustomMapView mboundView1;
    /**
     * Wired to the model's onMapInfoClick.
     */
    @NonNull
    private final ImageButton mboundView2;
    // listeners
    private PageSmilesMapBindingImpl.OnClickListenerImpl mViewModelOnMapInfoClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PageSmilesMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 3 views by binding index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageSmilesMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: mapType is id 0, pins id 1, the view model id 2.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomMapView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first bind writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, since 0x8 is in every mask
                // executeBindings checks.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SmilesMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SmilesMapViewModel ViewModel) {
        // Observes the model as local field 2; null stops observing the previous one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match updateRegistration: 0 mapType, 1 pins, 2 view model. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMapType((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPins((ObservableArrayList<MapPin>) object, fieldId);
            case 2 :
                return onChangeViewModel((SmilesMapViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMapType(ObservableInt ViewModelMapType, int fieldId) {
        // Only BR._all notifications count; a specific property id returns false without dirtying
        // anything.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPins(ObservableArrayList<MapPin> ViewModelPins, int fieldId) {
        // Sets 0x2, which makes executeBindings call setPins again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SmilesMapViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set during the bind schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageSmilesMapBindingImpl.OnClickListenerImpl viewModelOnMapInfoClickAndroidViewViewOnClickListener = null;
        int viewModelMapTypeGet = 0;
        OnMapPinClickListener viewModelOnMapPinClickListener = null;
        SmilesMapViewModel viewModel = mViewModel;
        ObservableArrayList<MapPin> viewModelPins = null;
        ObservableInt viewModelMapType = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd means mapType changed, the model was set, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mapType
                    viewModelMapType = viewModel.mapType;
                }

                // Re-registered on each pass so a replaced ObservableInt is the one observed.
                updateRegistration(0, viewModelMapType);

                // Without a model or field, the map type stays 0.
                if (viewModelMapType != null) {
                    // read viewModel.mapType.get()
                    viewModelMapTypeGet = viewModelMapType.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pins
                    viewModelPins = viewModel.pins;
                }

                // Observing the list lets its changes set 0x2, after which setPins is called again
                // with the same list instance.
                updateRegistration(1, viewModelPins);
            }
            // 0xc means the model was set or everything was invalidated; both listeners depend
            // only on which model is current.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel::onMapInfoClick
                    if (mViewModelOnMapInfoClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnMapInfoClickAndroidViewViewOnClickListener = new PageSmilesMapBindingImpl.OnClickListenerImpl();
                    }
                    viewModelOnMapInfoClickAndroidViewViewOnClickListener = mViewModelOnMapInfoClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
            // Read only under 0xc, so a later reassignment of this field inside the same model
            // reaches the map only on the next 0x4 or 0x8 bind.
            if (viewModel != null) {
                // read viewModel.onMapPinClickListener
                viewModelOnMapPinClickListener = viewModel.onMapPinClickListener;
            }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null model passes null pins.
            this.mboundView1.setPins(viewModelPins);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setMapType(viewModelMapTypeGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null model both values are null, which clears both listeners.
            this.mboundView1.setOnMapPinClickListener(viewModelOnMapPinClickListener);
            this.mboundView2.setOnClickListener(viewModelOnMapInfoClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Impls
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SmilesMapViewModel value;
        public PageSmilesMapBindingImpl.OnClickListenerImpl setValue(SmilesMapViewModel value) {
            this.value = value;
            // Returns null for a null model so the button gets no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the click view to onMapInfoClick.
            this.value.onMapInfoClick(view); 
        }
    }
}
