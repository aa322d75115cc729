/*
 * Keeps a motion-log page in step with a view model. The page is a LinearLayout holding a
 * ProgressBar, a custom-font text view and a ListView. Setting the view model, or a change on any
 * observable link in the chain viewModel.smileModel, SmileModel, smileDevice, SmileDevice,
 * motionLog / motionLogReading, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits, walks the chain with null checks, re-registers a listener on
 * each link, and updates only the views whose inputs are dirty. The masks in executeBindings rely
 * on the flag mapping listed at the end of the class.
 */
package com.gardefen.smile.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.BR;

public class PageSmilesMotionlogBindingImpl extends PageSmilesMotionlogBinding   {

    /**
     * There are no included layouts and no id table, so mapBindings finds all four views by their
     * binding tags.
     */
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * The ProgressBar and the text view below it share one visibility value, derived from
     * motionLogReading; the ListView receives the motion-log adapter.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView2;
    @NonNull
    private final android.widget.ListView mboundView3;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public PageSmilesMotionlogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 tagged views into an array indexed 0 to 3, and the private
        // constructor casts that array into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageSmilesMotionlogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 reserves observer slots 0 to 5, one per watched link; onFieldChange switches on the
        // same slot ids.
        super(bindingComponent, root, 6
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.gardefen.smile.views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ListView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no view
        // model is ever set; every read then stays null, visibility becomes GONE and the list gets
        // a null item list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x40 alone is part of every mask in
                // executeBindings and so forces all views to refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the initial -1 that stands until the constructor calls
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id is rejected with false and leaves the
            // binding unchanged.
            if (BR.viewModel == variableId) {
                setViewModel((com.gardefen.smile.viewmodel.SmileMotionLogViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardefen.smile.viewmodel.SmileMotionLogViewModel ViewModel) {
        // Slot 5 watches the view model itself, so its whole-object change notifications reach
        // onChangeViewModel and set the same 0x20 bit as this setter.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the viewModel variable changed, then schedules
        // executeBindings instead of touching the views right away.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot id, matching the updateRegistration calls; an unknown id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmileModelSmileDevice((android.databinding.ObservableField<com.gardefen.smile.ble.model.SmileDevice>) object, fieldId);
            case 1 :
                return onChangeViewModelSmileModelSmileDeviceMotionLog((android.databinding.ObservableArrayList<com.gardefen.smile.ble.model.SmileDevice.MotionLogItem>) object, fieldId);
            case 2 :
                return onChangeViewModelSmileModelGet((com.gardefen.smile.model.SmileModel) object, fieldId);
            case 3 :
                return onChangeViewModelSmileModel((android.databinding.ObservableField<com.gardefen.smile.model.SmileModel>) object, fieldId);
            case 4 :
                return onChangeViewModelSmileModelSmileDeviceMotionLogReading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.gardefen.smile.viewmodel.SmileMotionLogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelSmileDevice(android.databinding.ObservableField<com.gardefen.smile.ble.model.SmileDevice> ViewModelSmileModelSmileDevice, int fieldId) {
        // Only a whole-object change (BR._all) counts here; a notification for one named property
        // returns false and leaves the flags alone. Each sibling handler below follows the same
        // rule with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelSmileDeviceMotionLog(android.databinding.ObservableArrayList<com.gardefen.smile.ble.model.SmileDevice.MotionLogItem> ViewModelSmileModelSmileDeviceMotionLog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelGet(com.gardefen.smile.model.SmileModel ViewModelSmileModelGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModel(android.databinding.ObservableField<com.gardefen.smile.model.SmileModel> ViewModelSmileModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelSmileDeviceMotionLogReading(android.databinding.ObservableField<java.lang.Boolean> ViewModelSmileModelSmileDeviceMotionLogReading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardefen.smile.viewmodel.SmileMotionLogViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Because the flags are copied and zeroed under the lock, a change reported while the
        // views are being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSmileModelSmileDeviceMotionLogReadingGet = false;
        android.databinding.ObservableField<com.gardefen.smile.ble.model.SmileDevice> viewModelSmileModelSmileDevice = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.gardefen.smile.ble.model.SmileDevice.MotionLogItem> viewModelItemView = null;
        com.gardefen.smile.model.SmileModel viewModelSmileModelGet = null;
        android.databinding.ObservableArrayList<com.gardefen.smile.ble.model.SmileDevice.MotionLogItem> viewModelSmileModelSmileDeviceMotionLog = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelSmileModelSmileDeviceMotionLogReading = null;
        int viewModelSmileModelSmileDeviceMotionLogReadingViewVISIBLEViewGONE = 0;
        com.gardefen.smile.viewmodel.SmileMotionLogViewModel viewModel = mViewModel;
        android.databinding.ObservableField<com.gardefen.smile.model.SmileModel> viewModelSmileModel = null;
        com.gardefen.smile.ble.model.SmileDevice viewModelSmileModelSmileDeviceGet = null;

        // 0x7f covers all seven change bits, 0x1 through 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x6f leaves out only 0x10 (motionLogReading): the item binding and the list feed
            // only the adapter, which does not depend on the reading flag.
            if ((dirtyFlags & 0x6fL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
            }
            if (viewModel != null) {
                // read viewModel.smileModel
                viewModelSmileModel = viewModel.smileModel;
            }

            // Registering each link as it is read points its slot at the object currently in the
            // chain, so a later change on any observable link reaches onFieldChange.
            updateRegistration(3, viewModelSmileModel);


            if (viewModelSmileModel != null) {
                // read viewModel.smileModel.get()
                viewModelSmileModelGet = viewModelSmileModel.get();
            }

            updateRegistration(2, viewModelSmileModelGet);


            if (viewModelSmileModelGet != null) {
                // read viewModel.smileModel.get().smileDevice
                viewModelSmileModelSmileDevice = viewModelSmileModelGet.smileDevice;
            }

            updateRegistration(0, viewModelSmileModelSmileDevice);


            if (viewModelSmileModelSmileDevice != null) {
                // read viewModel.smileModel.get().smileDevice.get()
                viewModelSmileModelSmileDeviceGet = viewModelSmileModelSmileDevice.get();
            }
            // Example: if only the reading flag changed, dirtyFlags is 0x10. 0x10 & 0x7f is
            // nonzero, so the chain is walked. 0x10 & 0x6f is 0, so the list slot is not
            // re-registered and the adapter is not reset. 0x10 & 0x7d is nonzero, so visibility is
            // recomputed.
            if ((dirtyFlags & 0x6fL) != 0) {

                        if (viewModelSmileModelSmileDeviceGet != null) {
                            // read viewModel.smileModel.get().smileDevice.get().motionLog
                            viewModelSmileModelSmileDeviceMotionLog = viewModelSmileModelSmileDeviceGet.motionLog;
                        }

                updateRegistration(1, viewModelSmileModelSmileDeviceMotionLog);
            }
            // 0x7d leaves out only 0x2, because adding or removing motion-log items does not
            // change the visibility value.
            if ((dirtyFlags & 0x7dL) != 0) {

                        if (viewModelSmileModelSmileDeviceGet != null) {
                            // read viewModel.smileModel.get().smileDevice.get().motionLogReading
                            viewModelSmileModelSmileDeviceMotionLogReading = viewModelSmileModelSmileDeviceGet.motionLogReading;
                        }

                // Once slot 4 is registered, safeUnbox turns a missing field or a null value into
                // false; false gives View.GONE and true gives View.VISIBLE, so a broken chain
                // hides both views.
                updateRegistration(4, viewModelSmileModelSmileDeviceMotionLogReading);


                        // read viewModel.smileModel.get().smileDevice.get().motionLogReading.get()
                        viewModelSmileModelSmileDeviceMotionLogReadingGet = android.databinding.ViewDataBinding.safeUnbox(viewModelSmileModelSmileDeviceMotionLogReading != null ? viewModelSmileModelSmileDeviceMotionLogReading.get() : null);
                if((dirtyFlags & 0x7dL) != 0) {
                    if(viewModelSmileModelSmileDeviceMotionLogReadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.smileModel.get().smileDevice.get().motionLogReading.get() ? View.VISIBLE : View.GONE
                viewModelSmileModelSmileDeviceMotionLogReadingViewVISIBLEViewGONE = ((viewModelSmileModelSmileDeviceMotionLogReadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x7dL) != 0) {

            // The progress bar and the text view are shown together while the reading flag is
            // true, and both are removed from layout otherwise.
            this.mboundView1.setVisibility(viewModelSmileModelSmileDeviceMotionLogReadingViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelSmileModelSmileDeviceMotionLogReadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6fL) != 0) {

            // Binds the ListView through the collection adapter library with the item binding and
            // the motion-log list; the remaining null and 0 arguments mean this layout sets none
            // of the other adapter options.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.mboundView3, viewModelItemView, (java.lang.Integer)null, viewModelSmileModelSmileDeviceMotionLog, (me.tatarka.bindingcollectionadapter2.BindingListViewAdapter)null, (int)0, (me.tatarka.bindingcollectionadapter2.BindingListViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingListViewAdapter.ItemIsEnabled)null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.smileModel.get().smileDevice
        flag 1 (0x2L): viewModel.smileModel.get().smileDevice.get().motionLog
        flag 2 (0x4L): viewModel.smileModel.get()
        flag 3 (0x8L): viewModel.smileModel
        flag 4 (0x10L): viewModel.smileModel.get().smileDevice.get().motionLogReading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all (set by invalidateAll)
        flag 7 (0x80L): viewModel.smileModel.get().smileDevice.get().motionLogReading.get() is false
        flag 8 (0x100L): viewModel.smileModel.get().smileDevice.get().motionLogReading.get() is true
    flag mapping end*/
}
