/*
 * Keeps four views of a layout in step with a SmileAddNewViewModel: a progress bar shown while
 * isWorking is true, an image shown while isPaired is true, and a text view whose color depends on
 * whether smileDevice holds a value. setViewModel and the observable change callbacks only set
 * bits in the shared mDirtyFlags word and request a rebind. executeBindings later takes and clears
 * those bits under the same lock. It then rereads only the observables whose bits are set, moves
 * its listeners onto them, and pushes the new values into the views.
 */
package com.gardefen.smile.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.BR;
import com.gardefen.smile.R;

public class PageSmileAddNewBindingImpl extends PageSmileAddNewBinding  {

    /**
     * Both tables are null, so mapBindings looks for no included layouts and no views kept only by
     * id; each view it returns comes from a binding tag in the layout.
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
     * mboundView1 receives the text color, mboundView2 the isWorking visibility and mboundView3
     * the isPaired visibility; the root mboundView0 receives no values.
     */
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * mapBindings collects the 4 tagged views into an array indexed 0 to 3, which the private
     * constructor casts to the expected types; a view of another type fails there with
     * ClassCastException.
     */
    public PageSmileAddNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageSmileAddNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is the number of observable slots, local field ids 0 to 3, used by
        // updateRegistration and onFieldChange, not the view count.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view is captured, and setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gardefen.smile.views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets flag 0x10 so the first executeBindings writes every view, even before any view
        // model is set.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x10, a bit contained in every mask executeBindings
     * tests (0x1f, 0x19, 0x1a, 0x1c), so the next pass rewrites all three bound values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit still waits for executeBindings; the lock makes the read see bits
     * set by the other synchronized writers.
     */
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
     * Only BR.viewModel is accepted; any other id returns false, telling the caller this layout
     * has no such variable, and a value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.gardefen.smile.viewmodel.SmileAddNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Watches the view model itself in slot 3, replacing the listener on any earlier one, then
     * sets 0x8, notifies observers of the viewModel property and schedules a rebind; 0x8 is in
     * every mask, so a new or null view model refreshes all views.
     */
    @Override
    public void setViewModel(@Nullable com.gardefen.smile.viewmodel.SmileAddNewViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Maps the slot given to updateRegistration back to its observable: 0 isWorking, 1 isPaired, 2
     * smileDevice, 3 the view model; true means a bit was set and a rebind is wanted, and unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsWorking((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsPaired((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSmileDevice((android.databinding.ObservableField<com.gardefen.smile.ble.model.SmileDevice>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gardefen.smile.viewmodel.SmileAddNewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 only for a whole-object notification (BR._all); any other field id changes nothing
     * and returns false. The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelIsWorking(android.databinding.ObservableBoolean ViewModelIsWorking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPaired(android.databinding.ObservableBoolean ViewModelIsPaired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileDevice(android.databinding.ObservableField<com.gardefen.smile.ble.model.SmileDevice> ViewModelSmileDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardefen.smile.viewmodel.SmileAddNewViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change arriving while views are being
     * written sets a fresh bit for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsWorkingViewVISIBLEViewGONE = 0;
        com.gardefen.smile.viewmodel.SmileAddNewViewModel viewModel = mViewModel;
        int viewModelSmileDeviceGetJavaLangObjectNullMboundView1AndroidColorDarkGreyMboundView1AndroidColorDarkGreySemitransparent = 0;
        int viewModelIsPairedViewVISIBLEViewGONE = 0;
        com.gardefen.smile.ble.model.SmileDevice viewModelSmileDeviceGet = null;
        android.databinding.ObservableBoolean viewModelIsWorking = null;
        boolean viewModelIsWorkingGet = false;
        boolean viewModelSmileDeviceGetJavaLangObjectNull = false;
        android.databinding.ObservableBoolean viewModelIsPaired = null;
        android.databinding.ObservableField<com.gardefen.smile.ble.model.SmileDevice> viewModelSmileDevice = null;
        boolean viewModelIsPairedGet = false;

        // 0x1f covers bits 0 to 4, and every later mask is a subset of it, so with no input
        // changed nothing is read and no view is written.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 means isWorking (0x1), the view model (0x8) or full invalidation (0x10).
                // Example: after isWorking.set(true) only 0x1 is set, so this block gives the
                // progress bar VISIBLE while the isPaired and smileDevice blocks are skipped.
                if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWorking
                        viewModelIsWorking = viewModel.isWorking;
                    }
                    // Moves the slot 0 listener onto the current observable; with a null view
                    // model the observable stays null, get() is never called, and the false
                    // default yields GONE.
                    updateRegistration(0, viewModelIsWorking);


                    if (viewModelIsWorking != null) {
                        // read viewModel.isWorking.get()
                        viewModelIsWorkingGet = viewModelIsWorking.get();
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelIsWorkingGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.isWorking.get() ? View.VISIBLE : View.GONE
                        viewModelIsWorkingViewVISIBLEViewGONE = ((viewModelIsWorkingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // 0x1a means isPaired (0x2), the view model or full invalidation; a null view
                // model or a null isPaired leaves the value false, so the image gets GONE.
                if ((dirtyFlags & 0x1aL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.isPaired
                            viewModelIsPaired = viewModel.isPaired;
                        }
                        updateRegistration(1, viewModelIsPaired);


                        if (viewModelIsPaired != null) {
                            // read viewModel.isPaired.get()
                            viewModelIsPairedGet = viewModelIsPaired.get();
                        }
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(viewModelIsPairedGet) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                            // read viewModel.isPaired.get() ? View.VISIBLE : View.GONE
                            viewModelIsPairedViewVISIBLEViewGONE = ((viewModelIsPairedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // 0x1c means smileDevice (0x4), the view model or full invalidation. A null view
                // model leaves the device null, giving darkGrey; a present device gives
                // darkGreySemitransparent.
                if ((dirtyFlags & 0x1cL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.smileDevice
                            viewModelSmileDevice = viewModel.smileDevice;
                        }
                        updateRegistration(2, viewModelSmileDevice);


                        if (viewModelSmileDevice != null) {
                            // read viewModel.smileDevice.get()
                            viewModelSmileDeviceGet = viewModelSmileDevice.get();
                        }
                        // read viewModel.smileDevice.get() == null
                        viewModelSmileDeviceGetJavaLangObjectNull = (viewModelSmileDeviceGet) == (null);
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(viewModelSmileDeviceGetJavaLangObjectNull) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                            // read viewModel.smileDevice.get() == null ? @color/darkGrey : @color/darkGreySemitransparent
                            viewModelSmileDeviceGetJavaLangObjectNullMboundView1AndroidColorDarkGreyMboundView1AndroidColorDarkGreySemitransparent = ((viewModelSmileDeviceGetJavaLangObjectNull) ? (getColorFromResource(mboundView1, R.color.darkGrey)) : (getColorFromResource(mboundView1, R.color.darkGreySemitransparent)));
                }
        }
        // Each view is written only when its own mask matches the snapshot, so a change to
        // isPaired alone leaves the text color and the progress bar untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setTextColor(viewModelSmileDeviceGetJavaLangObjectNullMboundView1AndroidColorDarkGreyMboundView1AndroidColorDarkGreySemitransparent);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelIsWorkingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView3.setVisibility(viewModelIsPairedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isWorking
        flag 1 (0x2L): viewModel.isPaired
        flag 2 (0x4L): viewModel.smileDevice
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isPaired.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isPaired.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isWorking.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isWorking.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.smileDevice.get() == null ? @color/darkGrey : @color/darkGreySemitransparent
        flag 10 (0x400L): viewModel.smileDevice.get() == null ? @color/darkGrey : @color/darkGreySemitransparent
    flag mapping end*/
}
