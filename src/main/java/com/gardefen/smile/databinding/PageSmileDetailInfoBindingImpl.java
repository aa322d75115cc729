/*
 * Keeps a layout's views in step with a SmileDetailInfoViewModel through Android data binding.
 * Setting the view model, or a change in any of the 22 observables reached from it, sets one bit
 * in a shared dirty mask and asks for a rebind. executeBindings later takes and clears that mask
 * under the object's lock. It rereads only the values whose bits are set, re-registers listeners
 * on the observables it reached, and then pushes text, colours, images, visibility and click
 * listeners into the 17 mapped views. Five small listener classes forward clicks back to
 * view-model methods.
 */
package com.gardefen.smile.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.BR;

/**
 * Holds final references to the 16 mapped views it binds or clears besides customFontTextView,
 * which the superclass keeps. Each observable reached from the view model gets a local id from 0
 * to 21. That id is used by updateRegistration, by onFieldChange and as bit 1<<id in mDirtyFlags.
 */
public class PageSmileDetailInfoBindingImpl extends PageSmileDetailInfoBinding  {

    /**
     * No included layouts are mapped, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No views are captured by id alone; every slot in the bindings array comes from a binding
     * tag.
     */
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
     * Gets a blurred photo built from the whole SmileModel whenever the model reference or the
     * model itself changes.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows the model's status text in the model's status text colour.
     */
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView11;
    /**
     * Shows the battery text, coloured with the battery colour.
     */
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView12;
    /**
     * Shows the battery icon drawable; on API 21 and later it is also tinted with the battery
     * colour.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    /**
     * Shows the model's locationChangedText.
     */
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView14;
    /**
     * Shows getConnectedDevice() of the current SmileInfo, or no text when that is absent.
     */
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView15;
    /**
     * Shows the Smile's creation time as converted by DateToStringConverter.
     */
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView16;
    /**
     * Gets both an image loaded from the SmileModel and the current SmileDevice through
     * setSmileDevice.
     */
    @NonNull
    private final com.gardefen.smile.views.SmileSignalCircleImage mboundView2;
    /**
     * Visible only while isConnected is true; shows the beep button text and runs onBeepClicked.
     */
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView3;
    /**
     * The opposite of mboundView3: visible while isConnected is false or unset, gone while it is
     * true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Shows the same beep button text as mboundView3 but runs onRemoteBeepClicked.
     */
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView5;
    /**
     * The lost button, driven by five values: background colour, enabled state, visibility, text
     * and text colour, plus the onLostClicked listener.
     */
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView6;
    /**
     * Visible per startMotionTrackingVisible; runs onStartMotionTrackingClicked.
     */
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView7;
    /**
     * Visible per stopMotionTrackingVisible; runs onStopMotionTrackingClicked.
     */
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView8;
    /**
     * Only its tag is cleared; no value is ever bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private OnClickListenerImpl mViewModelOnRemoteBeepClickedAndroidViewViewOnClickListener;
    /**
     * Like the remote-beep field above, each of these caches one listener instance, created on the
     * first bind with a view model and reused afterwards so a rebind does not allocate.
     */
    private OnClickListenerImpl1 mViewModelOnStartMotionTrackingClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnStopMotionTrackingClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnBeepClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnLostClickedAndroidViewViewOnClickListener;
    /**
     * Bit n, for n from 0 to 21, marks the observable with local id n as changed, for example 0x1
     * for batteryText and 0x100000 for the view model itself; 0x400000 asks for everything. The
     * all-ones start value is replaced by invalidateAll in the constructor, so the first
     * executeBindings sees 0x400000. Every access goes through synchronized(this) because the
     * change handlers and executeBindings share it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point for inflating code: turns the root view into the array of mapped views and hands
     * it to the private constructor.
     */
    public PageSmileDetailInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view's tree and returns an array of 17 slots, one per view
        // the layout tags for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PageSmileDetailInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 tells the base class how many observable slots to reserve, matching local ids 0 to
        // 21. bindings[10] becomes the customFontTextView field the superclass declares, which is
        // why slot 10 has no field of its own here.
        super(bindingComponent, root, 22
            , (com.gardefen.smile.views.CustomFontTextView) bindings[10]
            );
        // Clearing each tag removes the binding marker mapBindings used to find the view; every
        // view from slot 0 to 16 gets the same treatment below.
        this.customFontTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.gardefen.smile.views.CustomFontTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.gardefen.smile.views.CustomFontTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.gardefen.smile.views.CustomFontTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.gardefen.smile.views.CustomFontTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.gardefen.smile.views.CustomFontTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (com.gardefen.smile.views.SmileSignalCircleImage) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.gardefen.smile.views.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.gardefen.smile.views.CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.gardefen.smile.views.CustomFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.gardefen.smile.views.CustomFontTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.gardefen.smile.views.CustomFontTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // some observable fires.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits with the single full-rebind
                // bit 0x400000. Every mask tested in executeBindings includes that bit, so all
                // values are reread and all views rewritten.
                mDirtyFlags = 0x400000L;
        }
        // Asks the base class to schedule executeBindings rather than running it on this call.
        requestRebind();
    }

    /**
     * True while any bit, including a full-rebind request, still waits for executeBindings; the
     * lock keeps the read consistent with the writers in the change handlers.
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
     * Lets generic callers set the view model by its BR id. Only BR.viewModel is recognised; any
     * other id returns false and changes nothing. A value of the wrong type for that id fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.gardefen.smile.viewmodel.SmileDetailInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The slot-20 listener is then dropped, and the next bind reads every view-model
     * value as null, false or 0, which also removes all click listeners.
     */
    @Override
    public void setViewModel(@Nullable com.gardefen.smile.viewmodel.SmileDetailInfoViewModel ViewModel) {
        // Listens to the view model itself under local id 20, so its own notifications reach
        // onChangeViewModel; any earlier view model's listener in that slot is dropped.
        updateRegistration(20, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100000 is part of every mask in executeBindings, so a new view model refreshes
            // every bound value and every click listener.
            mDirtyFlags |= 0x100000L;
        }
        // Tells anyone observing this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered under localFieldId fires. Each case
     * casts to the type registered for that id and sets that id's bit. A true return makes the
     * base class request a rebind; ids outside 0 to 21 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the ids passed to updateRegistration in executeBindings and
        // setViewModel; a mismatch would cast an observable to the wrong type or mark the wrong
        // bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmileModelBatteryText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBeepButtonText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSmileModelSmileInfo((android.databinding.ObservableField<com.gardefen.smile.db.model.SmileInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelSmileModelSmileDevice((android.databinding.ObservableField<com.gardefen.smile.ble.model.SmileDevice>) object, fieldId);
            case 4 :
                return onChangeViewModelSmileModelStatusText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStopMotionTrackingVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelLostButtonColor((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelSmileModelIsLost((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelSmileModelBatteryIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 9 :
                return onChangeViewModelSmileModelLocationChangedText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelSmileModelLocationText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelSmileModelIsMine((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelLostButtonTextColor((android.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelLostButtonText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelSmileModelSmile((android.databinding.ObservableField<com.gardefen.smile.db.model.Smile>) object, fieldId);
            case 15 :
                return onChangeViewModelSmileModelStatusTextColor((android.databinding.ObservableInt) object, fieldId);
            case 16 :
                // Slot 16 is the SmileModel object itself, not an observable field.
                return onChangeViewModelSmileModelGet((com.gardefen.smile.model.SmileModel) object, fieldId);
            case 17 :
                return onChangeViewModelStartMotionTrackingVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelSmileModel((android.databinding.ObservableField<com.gardefen.smile.model.SmileModel>) object, fieldId);
            case 19 :
                return onChangeViewModelIsConnected((android.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModel((com.gardefen.smile.viewmodel.SmileDetailInfoViewModel) object, fieldId);
            case 21 :
                return onChangeViewModelSmileModelBatteryColor((android.databinding.ObservableInt) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested.
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelSmileModelBatteryText(android.databinding.ObservableField<java.lang.String> ViewModelSmileModelBatteryText, int fieldId) {
        // Only whole-object notifications count here. A change reported for one property id
        // returns false and leaves the views alone. Every handler below follows the same rule and
        // differs only in the bit it sets.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is local id 0; executeBindings traces how this bit alone refreshes
                    // only the battery text view.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBeepButtonText(android.databinding.ObservableField<java.lang.String> ViewModelBeepButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelSmileInfo(android.databinding.ObservableField<com.gardefen.smile.db.model.SmileInfo> ViewModelSmileModelSmileInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelSmileDevice(android.databinding.ObservableField<com.gardefen.smile.ble.model.SmileDevice> ViewModelSmileModelSmileDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelStatusText(android.databinding.ObservableField<java.lang.String> ViewModelSmileModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStopMotionTrackingVisible(android.databinding.ObservableBoolean ViewModelStopMotionTrackingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLostButtonColor(android.databinding.ObservableInt ViewModelLostButtonColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelIsLost(android.databinding.ObservableBoolean ViewModelSmileModelIsLost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelBatteryIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelSmileModelBatteryIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelLocationChangedText(android.databinding.ObservableField<java.lang.String> ViewModelSmileModelLocationChangedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelLocationText(android.databinding.ObservableField<java.lang.String> ViewModelSmileModelLocationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelIsMine(android.databinding.ObservableField<java.lang.Boolean> ViewModelSmileModelIsMine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLostButtonTextColor(android.databinding.ObservableInt ViewModelLostButtonTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLostButtonText(android.databinding.ObservableField<java.lang.String> ViewModelLostButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelSmile(android.databinding.ObservableField<com.gardefen.smile.db.model.Smile> ViewModelSmileModelSmile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelStatusTextColor(android.databinding.ObservableInt ViewModelSmileModelStatusTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 watches the SmileModel returned by smileModel.get(), not the field holding it. Its
     * bit 0x10000 is in every smileModel mask, for example 0x550001, so a notification from the
     * model rereads every child observable it feeds.
     */
    private boolean onChangeViewModelSmileModelGet(com.gardefen.smile.model.SmileModel ViewModelSmileModelGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartMotionTrackingVisible(android.databinding.ObservableBoolean ViewModelStartMotionTrackingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 watches the field holding the model. When that field points at a new SmileModel,
     * 0x40000 makes executeBindings reread the model and move the slot-16 registration to the new
     * object.
     */
    private boolean onChangeViewModelSmileModel(android.databinding.ObservableField<com.gardefen.smile.model.SmileModel> ViewModelSmileModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConnected(android.databinding.ObservableBoolean ViewModelIsConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires for the view model's own notifications and sets the same 0x100000 bit as setViewModel,
     * so everything is refreshed.
     */
    private boolean onChangeViewModel(com.gardefen.smile.viewmodel.SmileDetailInfoViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 sits above the view model's bit. That is why the battery colour mask is 0x750000:
     * 0x200000 joins 0x400000, 0x100000, 0x40000 and 0x10000.
     */
    private boolean onChangeViewModelSmileModelBatteryColor(android.databinding.ObservableInt ViewModelSmileModelBatteryColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The read phase handles each group of bits present: it walks from the
     * view model down to the needed observable, re-registers that observable under its local id
     * and copies its value into a local. The write phase then sets each view property only when
     * its own mask matches, so unchanged views are not touched. A value whose read block was
     * skipped stays null, false or 0 but is never written, because read and write use the same
     * mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask in one locked step means a change arriving during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block below works from the same view model even if setViewModel runs
        // meanwhile.
        com.gardefen.smile.viewmodel.SmileDetailInfoViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelBeepButtonText = null;
        java.lang.String viewModelBeepButtonTextGet = null;
        android.databinding.ObservableBoolean viewModelStopMotionTrackingVisible = null;
        boolean viewModelStopMotionTrackingVisibleGet = false;
        int viewModelStopMotionTrackingVisibleViewVISIBLEViewGONE = 0;
        OnClickListenerImpl viewModelOnRemoteBeepClickedListener = null;
        OnClickListenerImpl1 viewModelOnStartMotionTrackingClickedListener = null;
        OnClickListenerImpl2 viewModelOnStopMotionTrackingClickedListener = null;
        OnClickListenerImpl3 viewModelOnBeepClickedListener = null;
        OnClickListenerImpl4 viewModelOnLostClickedListener = null;
        android.databinding.ObservableInt viewModelLostButtonColor = null;
        int viewModelLostButtonColorGet = 0;
        android.databinding.ObservableInt viewModelLostButtonTextColor = null;
        int viewModelLostButtonTextColorGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelLostButtonText = null;
        java.lang.String viewModelLostButtonTextGet = null;
        android.databinding.ObservableBoolean viewModelStartMotionTrackingVisible = null;
        boolean viewModelStartMotionTrackingVisibleGet = false;
        int viewModelStartMotionTrackingVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<com.gardefen.smile.model.SmileModel> viewModelSmileModel = null;
        com.gardefen.smile.model.SmileModel viewModelSmileModelGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSmileModelBatteryText = null;
        java.lang.String viewModelSmileModelBatteryTextGet = null;
        android.databinding.ObservableField<com.gardefen.smile.db.model.SmileInfo> viewModelSmileModelSmileInfo = null;
        com.gardefen.smile.db.model.SmileInfo viewModelSmileModelSmileInfoGet = null;
        java.lang.String viewModelSmileModelSmileInfoConnectedDevice = null;
        android.databinding.ObservableField<com.gardefen.smile.ble.model.SmileDevice> viewModelSmileModelSmileDevice = null;
        com.gardefen.smile.ble.model.SmileDevice viewModelSmileModelSmileDeviceGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSmileModelStatusText = null;
        java.lang.String viewModelSmileModelStatusTextGet = null;
        android.databinding.ObservableBoolean viewModelSmileModelIsLost = null;
        boolean viewModelSmileModelIsLostGet = false;
        boolean viewModelSmileModelIsLostNot = false;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelSmileModelBatteryIcon = null;
        android.graphics.drawable.Drawable viewModelSmileModelBatteryIconGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSmileModelLocationChangedText = null;
        java.lang.String viewModelSmileModelLocationChangedTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSmileModelLocationText = null;
        java.lang.String viewModelSmileModelLocationTextGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelSmileModelIsMine = null;
        java.lang.Boolean viewModelSmileModelIsMineGet = null;
        boolean viewModelSmileModelIsMineUnboxed = false;
        int viewModelSmileModelIsMineViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<com.gardefen.smile.db.model.Smile> viewModelSmileModelSmile = null;
        com.gardefen.smile.db.model.Smile viewModelSmileModelSmileGet = null;
        java.lang.String smileModelCTime = null;
        android.databinding.ObservableInt viewModelSmileModelStatusTextColor = null;
        int viewModelSmileModelStatusTextColorGet = 0;
        android.databinding.ObservableInt viewModelSmileModelBatteryColor = null;
        int viewModelSmileModelBatteryColorGet = 0;
        android.databinding.ObservableBoolean viewModelIsConnected = null;
        boolean viewModelIsConnectedGet = false;
        int viewModelIsConnectedViewVISIBLEViewGONE = 0;
        int viewModelIsConnectedViewGONEViewVISIBLE = 0;

        // 0x7fffff covers bits 0 to 22. With none of them set there is nothing to read, and every
        // write mask below lies inside it too.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // Each read mask is 0x500000, the full-rebind and view-model bits, plus the bit of the
            // one observable it reads; here that is 0x2 for beepButtonText.
            if ((dirtyFlags & 0x500002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.beepButtonText
                        viewModelBeepButtonText = viewModel.beepButtonText;
                    }
                    // updateRegistration listens to the given observable under id 1 and drops any
                    // earlier object held there. Passing null, as happens when viewModel is null,
                    // just drops the old listener.
                    updateRegistration(1, viewModelBeepButtonText);


                    // With no observable the text stays null, and the write phase passes null to
                    // both beep text views.
                    if (viewModelBeepButtonText != null) {
                        // read viewModel.beepButtonText.get()
                        viewModelBeepButtonTextGet = viewModelBeepButtonText.get();
                    }
            }
            // Stop-tracking visibility: true maps to VISIBLE, while false or a missing observable
            // maps to GONE, later written to mboundView8.
            if ((dirtyFlags & 0x500020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stopMotionTrackingVisible
                        viewModelStopMotionTrackingVisible = viewModel.stopMotionTrackingVisible;
                    }
                    updateRegistration(5, viewModelStopMotionTrackingVisible);


                    if (viewModelStopMotionTrackingVisible != null) {
                        // read viewModel.stopMotionTrackingVisible.get()
                        viewModelStopMotionTrackingVisibleGet = viewModelStopMotionTrackingVisible.get();
                    }
                    if(viewModelStopMotionTrackingVisibleGet) {
                            dirtyFlags |= 0x100000000L;
                    } else {
                            dirtyFlags |= 0x80000000L;
                    }


                    // read viewModel.stopMotionTrackingVisible.get() ? View.VISIBLE : View.GONE
                    viewModelStopMotionTrackingVisibleViewVISIBLEViewGONE = ((viewModelStopMotionTrackingVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only a new view model or a full rebind touches click listeners, since the listeners
            // hold the view model itself and depend on no observable value.
            if ((dirtyFlags & 0x500000L) != 0) {


                    // Each listener object is made on first use and then reused; setValue points
                    // it at the current view model and returns it. With a null view model these
                    // blocks are skipped, the locals stay null, and the writes below remove every
                    // click listener.
                    if (viewModel != null) {
                        // read viewModel::onRemoteBeepClicked
                        viewModelOnRemoteBeepClickedListener = (((mViewModelOnRemoteBeepClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnRemoteBeepClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnRemoteBeepClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onStartMotionTrackingClicked
                        viewModelOnStartMotionTrackingClickedListener = (((mViewModelOnStartMotionTrackingClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnStartMotionTrackingClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnStartMotionTrackingClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onStopMotionTrackingClicked
                        viewModelOnStopMotionTrackingClickedListener = (((mViewModelOnStopMotionTrackingClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnStopMotionTrackingClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnStopMotionTrackingClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onBeepClicked
                        viewModelOnBeepClickedListener = (((mViewModelOnBeepClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnBeepClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnBeepClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onLostClicked
                        viewModelOnLostClickedListener = (((mViewModelOnLostClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnLostClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnLostClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Lost-button background colour. The write wraps the int in a ColorDrawable, so the 0
            // left by a missing observable gives a transparent background.
            if ((dirtyFlags & 0x500040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lostButtonColor
                        viewModelLostButtonColor = viewModel.lostButtonColor;
                    }
                    updateRegistration(6, viewModelLostButtonColor);


                    if (viewModelLostButtonColor != null) {
                        // read viewModel.lostButtonColor.get()
                        viewModelLostButtonColorGet = viewModelLostButtonColor.get();
                    }
            }
            // Lost-button text colour, later passed to setTextColor on mboundView6.
            if ((dirtyFlags & 0x501000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lostButtonTextColor
                        viewModelLostButtonTextColor = viewModel.lostButtonTextColor;
                    }
                    updateRegistration(12, viewModelLostButtonTextColor);


                    if (viewModelLostButtonTextColor != null) {
                        // read viewModel.lostButtonTextColor.get()
                        viewModelLostButtonTextColorGet = viewModelLostButtonTextColor.get();
                    }
            }
            // Lost-button text, later shown on mboundView6.
            if ((dirtyFlags & 0x502000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lostButtonText
                        viewModelLostButtonText = viewModel.lostButtonText;
                    }
                    updateRegistration(13, viewModelLostButtonText);


                    if (viewModelLostButtonText != null) {
                        // read viewModel.lostButtonText.get()
                        viewModelLostButtonTextGet = viewModelLostButtonText.get();
                    }
            }
            // Start-tracking visibility for mboundView7, mapped like the stop-tracking value: true
            // gives VISIBLE, otherwise GONE.
            if ((dirtyFlags & 0x520000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startMotionTrackingVisible
                        viewModelStartMotionTrackingVisible = viewModel.startMotionTrackingVisible;
                    }
                    updateRegistration(17, viewModelStartMotionTrackingVisible);


                    if (viewModelStartMotionTrackingVisible != null) {
                        // read viewModel.startMotionTrackingVisible.get()
                        viewModelStartMotionTrackingVisibleGet = viewModelStartMotionTrackingVisible.get();
                    }
                    if(viewModelStartMotionTrackingVisibleGet) {
                            dirtyFlags |= 0x10000000L;
                    } else {
                            dirtyFlags |= 0x8000000L;
                    }


                    // read viewModel.startMotionTrackingVisible.get() ? View.VISIBLE : View.GONE
                    viewModelStartMotionTrackingVisibleViewVISIBLEViewGONE = ((viewModelStartMotionTrackingVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x75cf9d is the union of every mask that needs the SmileModel: bits 0, 2, 3, 4, 7 to
            // 11, 14, 15, 16, 18, 20, 21 and 22. Any one of them rereads smileModel and its
            // current value before the nested blocks pick the children they need.
            if ((dirtyFlags & 0x75cf9dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smileModel
                        viewModelSmileModel = viewModel.smileModel;
                    }
                    // Slot 18 follows the field and slot 16 the model it currently holds. Both are
                    // refreshed each time this block runs, so swapping the model moves the slot-16
                    // listener from the old object to the new one.
                    updateRegistration(18, viewModelSmileModel);


                    if (viewModelSmileModel != null) {
                        // read viewModel.smileModel.get()
                        viewModelSmileModelGet = viewModelSmileModel.get();
                    }
                    updateRegistration(16, viewModelSmileModelGet);


                    // Worked case: batteryText fires, its handler sets 0x1, and this pass sees
                    // dirtyFlags 0x1. 0x1 & 0x75cf9d is nonzero, so the model is reread. 0x1 &
                    // 0x550001 is nonzero, so this block reads the text, while blocks such as
                    // 0x550010 give 0 and are skipped. In the write phase only the 0x550001 test
                    // passes, so only mboundView12's text is set.
                    if ((dirtyFlags & 0x550001L) != 0) {

                            if (viewModelSmileModelGet != null) {
                                // read viewModel.smileModel.get().batteryText
                                viewModelSmileModelBatteryText = viewModelSmileModelGet.batteryText;
                            }
                            updateRegistration(0, viewModelSmileModelBatteryText);


                            if (viewModelSmileModelBatteryText != null) {
                                // read viewModel.smileModel.get().batteryText.get()
                                viewModelSmileModelBatteryTextGet = viewModelSmileModelBatteryText.get();
                            }
                    }
                    // The connected-device string needs both the observable field and its
                    // SmileInfo value. If either is null the string stays null and mboundView15
                    // shows no text.
                    if ((dirtyFlags & 0x550004L) != 0) {

                            if (viewModelSmileModelGet != null) {
                                // read viewModel.smileModel.get().smileInfo
                                viewModelSmileModelSmileInfo = viewModelSmileModelGet.smileInfo;
                            }
                            updateRegistration(2, viewModelSmileModelSmileInfo);


                            if (viewModelSmileModelSmileInfo != null) {
                                // read viewModel.smileModel.get().smileInfo.get()
                                viewModelSmileModelSmileInfoGet = viewModelSmileModelSmileInfo.get();
                            }
                            if (viewModelSmileModelSmileInfoGet != null) {
                                // read viewModel.smileModel.get().smileInfo.get().getConnectedDevice()
                                viewModelSmileModelSmileInfoConnectedDevice = viewModelSmileModelSmileInfoGet.getConnectedDevice();
                            }
                    }
                    // The device read here goes to mboundView2.setSmileDevice, as null when the
                    // model, field or value is absent.
                    if ((dirtyFlags & 0x550008L) != 0) {

                            if (viewModelSmileModelGet != null) {
                                // read viewModel.smileModel.get().smileDevice
                                viewModelSmileModelSmileDevice = viewModelSmileModelGet.smileDevice;
                            }
                            updateRegistration(3, viewModelSmileModelSmileDevice);


                            if (viewModelSmileModelSmileDevice != null) {
                                // read viewModel.smileModel.get().smileDevice.get()
                                viewModelSmileModelSmileDeviceGet = viewModelSmileModelSmileDevice.get();
                            }
                    }
                    // Status text for mboundView11; its colour comes from the separate 0x558000
                    // block.
                    if ((dirtyFlags & 0x550010L) != 0) {

                            if (viewModelSmileModelGet != null) {
                                // read viewModel.smileModel.get().statusText
                                viewModelSmileModelStatusText = viewModelSmileModelGet.statusText;
                            }
                            updateRegistration(4, viewModelSmileModelStatusText);


                            if (viewModelSmileModelStatusText != null) {
                                // read viewModel.smileModel.get().statusText.get()
                                viewModelSmileModelStatusTextGet = viewModelSmileModelStatusText.get();
                            }
                    }
                    // The value is inverted because the write enables the lost button only while
                    // isLost is false. A missing observable reads as false, which leaves the
                    // button enabled.
                    if ((dirtyFlags & 0x550080L) != 0) {

                            if (viewModelSmileModelGet != null) {
                                // read viewModel.smileModel.get().isLost
                                viewModelSmileModelIsLost = viewModelSmileModelGet.isLost;
                            }
                            updateRegistration(7, viewModelSmileModelIsLost);


                            if (viewModelSmileModelIsLost != null) {
                                // read viewModel.smileModel.get().isLost.get()
                                viewModelSmileModelIsLostGet = viewModelSmileModelIsLost.get();
                            }


                            // read !viewModel.smileModel.get().isLost.get()
                            viewModelSmileModelIsLostNot = !viewModelSmileModelIsLostGet;
                    }
                    // Battery icon drawable for mboundView13.
                    if ((dirtyFlags & 0x550100L) != 0) {

                            if (viewModelSmileModelGet != null) {
                                // read viewModel.smileModel.get().batteryIcon
                                viewModelSmileModelBatteryIcon = viewModelSmileModelGet.batteryIcon;
                            }
                            updateRegistration(8, viewModelSmileModelBatteryIcon);


                            if (viewModelSmileModelBatteryIcon != null) {
                                // read viewModel.smileModel.get().batteryIcon.get()
                                viewModelSmileModelBatteryIconGet = viewModelSmileModelBatteryIcon.get();
                            }
                    }
                    // Location-changed text for mboundView14.
                    if ((dirtyFlags & 0x550200L) != 0) {

                            if (viewModelSmileModelGet != null) {
                                // read viewModel.smileModel.get().locationChangedText
                                viewModelSmileModelLocationChangedText = viewModelSmileModelGet.locationChangedText;
                            }
                            updateRegistration(9, viewModelSmileModelLocationChangedText);


                            if (viewModelSmileModelLocationChangedText != null) {
                                // read viewModel.smileModel.get().locationChangedText.get()
                                viewModelSmileModelLocationChangedTextGet = viewModelSmileModelLocationChangedText.get();
                            }
                    }
                    // Location text for customFontTextView, the slot-10 view held by the
                    // superclass.
                    if ((dirtyFlags & 0x550400L) != 0) {

                            if (viewModelSmileModelGet != null) {
                                // read viewModel.smileModel.get().locationText
                                viewModelSmileModelLocationText = viewModelSmileModelGet.locationText;
                            }
                            updateRegistration(10, viewModelSmileModelLocationText);


                            if (viewModelSmileModelLocationText != null) {
                                // read viewModel.smileModel.get().locationText.get()
                                viewModelSmileModelLocationTextGet = viewModelSmileModelLocationText.get();
                            }
                    }
                    // isMine controls only the lost button's visibility.
                    if ((dirtyFlags & 0x550800L) != 0) {

                            if (viewModelSmileModelGet != null) {
                                // read viewModel.smileModel.get().isMine
                                viewModelSmileModelIsMine = viewModelSmileModelGet.isMine;
                            }
                            updateRegistration(11, viewModelSmileModelIsMine);


                            if (viewModelSmileModelIsMine != null) {
                                // read viewModel.smileModel.get().isMine.get()
                                viewModelSmileModelIsMineGet = viewModelSmileModelIsMine.get();
                            }
                            // safeUnbox turns a null Boolean into false instead of throwing, so an
                            // unset isMine hides the lost button.
                            viewModelSmileModelIsMineUnboxed = ViewDataBinding.safeUnbox(viewModelSmileModelIsMineGet);
                            if(viewModelSmileModelIsMineUnboxed) {
                                    dirtyFlags |= 0x40000000L;
                            } else {
                                    dirtyFlags |= 0x20000000L;
                            }


                            // read viewModel.smileModel.get().isMine.get() ? View.VISIBLE : View.GONE
                            viewModelSmileModelIsMineViewVISIBLEViewGONE = ((viewModelSmileModelIsMineUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // The Smile's getcTime() value is passed to DateToStringConverter.convert,
                    // with null when no Smile is present; the result goes to mboundView16.
                    if ((dirtyFlags & 0x554000L) != 0) {

                            if (viewModelSmileModelGet != null) {
                                // read viewModel.smileModel.get().smile
                                viewModelSmileModelSmile = viewModelSmileModelGet.smile;
                            }
                            updateRegistration(14, viewModelSmileModelSmile);


                            if (viewModelSmileModelSmile != null) {
                                // read viewModel.smileModel.get().smile.get()
                                viewModelSmileModelSmileGet = viewModelSmileModelSmile.get();
                            }


                            // read DateToStringConverter.convert(viewModel.smileModel.get().smile.get().getcTime())
                            smileModelCTime = mvvm.utils.DateToStringConverter.convert(viewModelSmileModelSmileGet != null ? viewModelSmileModelSmileGet.getcTime() : null);
                    }
                    // Status text colour for mboundView11.
                    if ((dirtyFlags & 0x558000L) != 0) {

                            if (viewModelSmileModelGet != null) {
                                // read viewModel.smileModel.get().statusTextColor
                                viewModelSmileModelStatusTextColor = viewModelSmileModelGet.statusTextColor;
                            }
                            updateRegistration(15, viewModelSmileModelStatusTextColor);


                            if (viewModelSmileModelStatusTextColor != null) {
                                // read viewModel.smileModel.get().statusTextColor.get()
                                viewModelSmileModelStatusTextColorGet = viewModelSmileModelStatusTextColor.get();
                            }
                    }
                    // Battery colour feeds two views: mboundView12's text colour and, on API 21
                    // and later, mboundView13's image tint.
                    if ((dirtyFlags & 0x750000L) != 0) {

                            if (viewModelSmileModelGet != null) {
                                // read viewModel.smileModel.get().batteryColor
                                viewModelSmileModelBatteryColor = viewModelSmileModelGet.batteryColor;
                            }
                            updateRegistration(21, viewModelSmileModelBatteryColor);


                            if (viewModelSmileModelBatteryColor != null) {
                                // read viewModel.smileModel.get().batteryColor.get()
                                viewModelSmileModelBatteryColorGet = viewModelSmileModelBatteryColor.get();
                            }
                    }
            }
            // 0x580000 is the full-rebind, view-model and isConnected bits. One flag yields two
            // opposite visibilities: connected shows mboundView3 and hides mboundView4, while
            // disconnected or missing does the reverse.
            if ((dirtyFlags & 0x580000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isConnected
                        viewModelIsConnected = viewModel.isConnected;
                    }
                    updateRegistration(19, viewModelIsConnected);


                    if (viewModelIsConnected != null) {
                        // read viewModel.isConnected.get()
                        viewModelIsConnectedGet = viewModelIsConnected.get();
                    }
                    if(viewModelIsConnectedGet) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    } else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }


                    // read viewModel.isConnected.get() ? View.GONE : View.VISIBLE
                    viewModelIsConnectedViewGONEViewVISIBLE = ((viewModelIsConnectedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isConnected.get() ? View.VISIBLE : View.GONE
                    viewModelIsConnectedViewVISIBLEViewGONE = ((viewModelIsConnectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Write phase; each test repeats the read mask of the value it writes.
        if ((dirtyFlags & 0x550400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.customFontTextView, viewModelSmileModelLocationTextGet);
        }
        // Both image loads take the whole SmileModel, so mask 0x550000 reruns them only when the
        // view model, the model field or the model object notifies, never for a single child
        // observable.
        if ((dirtyFlags & 0x550000L) != 0) {

            com.gardefen.smile.utils.SmilePhotoHelper.loadBlurredImage(this.mboundView1, viewModelSmileModelGet);
            com.gardefen.smile.utils.SmilePhotoHelper.loadImage(this.mboundView2, viewModelSmileModelGet);
        }
        // Status text and its colour use separate masks, so a colour change leaves the text alone
        // and the reverse.
        if ((dirtyFlags & 0x558000L) != 0) {

            this.mboundView11.setTextColor(viewModelSmileModelStatusTextColorGet);
        }
        if ((dirtyFlags & 0x550010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelSmileModelStatusTextGet);
        }
        if ((dirtyFlags & 0x550001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelSmileModelBatteryTextGet);
        }
        // Mask 0x750000 adds bit 21 to the model bits, so the colour is rewritten when the view
        // model, the model field, the model object or batteryColor changes.
        if ((dirtyFlags & 0x750000L) != 0) {

            this.mboundView12.setTextColor(viewModelSmileModelBatteryColorGet);
            // image tint needs API 21
            if(getBuildSdkInt() >= 21) {

                // The int colour is converted to a ColorStateList because setImageTintList takes
                // one.
                this.mboundView13.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(viewModelSmileModelBatteryColorGet));
            }
        }
        if ((dirtyFlags & 0x550100L) != 0) {

            // The drawable may be null when the model or the observable is absent.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView13, viewModelSmileModelBatteryIconGet);
        }
        if ((dirtyFlags & 0x550200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelSmileModelLocationChangedTextGet);
        }
        if ((dirtyFlags & 0x550004L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelSmileModelSmileInfoConnectedDevice);
        }
        if ((dirtyFlags & 0x554000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, smileModelCTime);
        }
        // The custom image receives null when no device is available.
        if ((dirtyFlags & 0x550008L) != 0) {

            this.mboundView2.setSmileDevice(viewModelSmileModelSmileDeviceGet);
        }
        // Both visibilities are written together because they come from the same isConnected
        // value.
        if ((dirtyFlags & 0x580000L) != 0) {

            this.mboundView3.setVisibility(viewModelIsConnectedViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelIsConnectedViewGONEViewVISIBLE);
        }
        // The same beep button text is shown on both mboundView3 and mboundView5.
        if ((dirtyFlags & 0x500002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBeepButtonTextGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelBeepButtonTextGet);
        }
        // mboundView3 runs onBeepClicked, mboundView5 onRemoteBeepClicked, mboundView6
        // onLostClicked, mboundView7 onStartMotionTrackingClicked and mboundView8
        // onStopMotionTrackingClicked; null locals clear the listeners.
        if ((dirtyFlags & 0x500000L) != 0) {

            this.mboundView3.setOnClickListener(viewModelOnBeepClickedListener);
            this.mboundView5.setOnClickListener(viewModelOnRemoteBeepClickedListener);
            this.mboundView6.setOnClickListener(viewModelOnLostClickedListener);
            this.mboundView7.setOnClickListener(viewModelOnStartMotionTrackingClickedListener);
            this.mboundView8.setOnClickListener(viewModelOnStopMotionTrackingClickedListener);
        }
        // Background colour for the lost button, wrapped in a ColorDrawable by the converter.
        if ((dirtyFlags & 0x500040L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, android.databinding.adapters.Converters.convertColorToDrawable(viewModelLostButtonColorGet));
        }
        // Enabled only while isLost reads false.
        if ((dirtyFlags & 0x550080L) != 0) {

            this.mboundView6.setEnabled(viewModelSmileModelIsLostNot);
        }
        // Shown only when isMine is true; false or null hides it with GONE.
        if ((dirtyFlags & 0x550800L) != 0) {

            this.mboundView6.setVisibility(viewModelSmileModelIsMineViewVISIBLEViewGONE);
        }
        // Lost-button text, rewritten only for bits 0x400000, 0x100000 or 0x2000.
        if ((dirtyFlags & 0x502000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelLostButtonTextGet);
        }
        // Lost-button text colour, rewritten only for bits 0x400000, 0x100000 or 0x1000.
        if ((dirtyFlags & 0x501000L) != 0) {

            this.mboundView6.setTextColor(viewModelLostButtonTextColorGet);
        }
        // Start-tracking visibility from its 0x520000 block.
        if ((dirtyFlags & 0x520000L) != 0) {

            this.mboundView7.setVisibility(viewModelStartMotionTrackingVisibleViewVISIBLEViewGONE);
        }
        // Stop-tracking visibility from its 0x500020 block.
        if ((dirtyFlags & 0x500020L) != 0) {

            this.mboundView8.setVisibility(viewModelStopMotionTrackingVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; the binding refreshes it on every bind in
         * which a view model is set.
         */
        private com.gardefen.smile.viewmodel.SmileDetailInfoViewModel value;
        /**
         * Returns this only for a non-null view model, so the result can go straight to
         * setOnClickListener and yields no listener when there is nothing to call.
         */
        public OnClickListenerImpl setValue(com.gardefen.smile.viewmodel.SmileDetailInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to onRemoteBeepClicked; the binding installs this listener
            // only from a setValue call with a non-null view model.
            value.onRemoteBeepClicked(view);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onStartMotionTrackingClicked; installed
     * on mboundView7.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SmileDetailInfoViewModel value;
        public OnClickListenerImpl1 setValue(com.gardefen.smile.viewmodel.SmileDetailInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onStartMotionTrackingClicked(view);
        }
    }
    /**
     * Same pattern, forwarding to onStopMotionTrackingClicked; installed on mboundView8.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SmileDetailInfoViewModel value;
        public OnClickListenerImpl2 setValue(com.gardefen.smile.viewmodel.SmileDetailInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onStopMotionTrackingClicked(view);
        }
    }
    /**
     * Same pattern, forwarding to onBeepClicked; installed on mboundView3.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SmileDetailInfoViewModel value;
        public OnClickListenerImpl3 setValue(com.gardefen.smile.viewmodel.SmileDetailInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onBeepClicked(view);
        }
    }
    /**
     * Same pattern, forwarding to onLostClicked; installed on the lost button mboundView6.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SmileDetailInfoViewModel value;
        public OnClickListenerImpl4 setValue(com.gardefen.smile.viewmodel.SmileDetailInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onLostClicked(view);
        }
    }
}
