/*
 * Binds a smile settings screen to a SmileDetailSettingsViewModel. Values are read from the view
 * model, from its SmileModel and from that model's SmileDevice, then pushed into an image, ten
 * included settings cells and three buttons. Each observed field is registered under a local id,
 * and a change sets the matching bit in a dirty-flag word. executeBindings later takes that word
 * and recomputes only the views whose masks overlap it. Clicks go through small listener classes
 * to the view model's handlers, and three switch cells write their state back through inverse
 * listeners. Construction maps the views and marks everything dirty, setViewModel swaps the data
 * source, and each scheduled rebind applies the pending bits.
 */
package com.gardefen.smile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.gardefen.smile.BR;
import com.gardefen.smile.R;
import com.gardefen.smile.ble.model.SmileDevice;
import com.gardefen.smile.model.SmileModel;
import com.gardefen.smile.utils.SmilePhotoHelper;
import com.gardefen.smile.viewmodel.SmileDetailSettingsViewModel;

/**
 * Holds one reference per bound view and per included cell binding, plus the dirty-flag word. Flag
 * bits 0x1 to 0x4000 follow local field ids 0 to 14 as used in onFieldChange. Bit 0x8000 marks an
 * identifier change on the model, and 0x10000 marks a full refresh requested by invalidateAll.
 */
public class PageSmileDetailSettingsBindingImpl extends PageSmileDetailSettingsBinding {

    /**
     * Tells mapBindings which layout slots are filled by included cell layouts, so those slots
     * come back as cell bindings instead of plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings gets no id-based lookup table; every bound view here comes from a
     * numbered slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 18 to match the slot count passed to mapBindings, so every slot index used below
        // must stay within 0 to 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 4 is the container mboundView4; its four cells land in slots 14 to 17 in the listed
        // order, so the name, slot and layout arrays must stay aligned index by index.
        sIncludes.setIncludes(4, 
            new String[] {"cell_settings_right_accessory", "cell_settings_switch", "cell_settings_switch", "cell_settings_right_accessory"},
            new int[] {14, 15, 16, 17},
            new int[] {R.layout.cell_settings_right_accessory, R.layout.cell_settings_switch,
                R.layout.cell_settings_switch, R.layout.cell_settings_right_accessory});
        // Slot 3 is the container mboundView3; its six cells land in slots 8 to 13, and the third
        // of them, slot 10, is the only switch cell in that group.
        sIncludes.setIncludes(3, 
            new String[] {"cell_settings_right_accessory", "cell_settings_right_accessory", "cell_settings_switch", "cell_settings_right_accessory", "cell_settings_right_accessory", "cell_settings_right_accessory"},
            new int[] {8, 9, 10, 11, 12, 13},
            new int[] {R.layout.cell_settings_right_accessory, R.layout.cell_settings_right_accessory,
                R.layout.cell_settings_switch, R.layout.cell_settings_right_accessory,
                R.layout.cell_settings_right_accessory, R.layout.cell_settings_right_accessory});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    /**
     * The two containers for the included cells; mboundView4 is shown or hidden as a whole
     * depending on the device's hasMotionSensor value.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Cells 31 to 36 of container 3 are titled from the name, category, ignore, identifier,
     * firmware and owner strings in executeBindings; only 33 is a switch.
     */
    @Nullable
    private final CellSettingsRightAccessoryBinding mboundView31;
    @Nullable
    private final CellSettingsRightAccessoryBinding mboundView32;
    @Nullable
    private final CellSettingsSwitchBinding mboundView33;
    @Nullable
    private final CellSettingsRightAccessoryBinding mboundView34;
    @Nullable
    private final CellSettingsRightAccessoryBinding mboundView35;
    @Nullable
    private final CellSettingsRightAccessoryBinding mboundView36;
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Cells 41 to 44 of container 4 are titled from the motion sensitivity, device alarm, smile
     * alarm and motion log strings; 42 and 43 are switches.
     */
    @Nullable
    private final CellSettingsRightAccessoryBinding mboundView41;
    @Nullable
    private final CellSettingsSwitchBinding mboundView42;
    @Nullable
    private final CellSettingsSwitchBinding mboundView43;
    @Nullable
    private final CellSettingsRightAccessoryBinding mboundView44;
    /**
     * The three buttons call onShareClick, onUnshareClick and onRemoveClick respectively; 5 and 6
     * also have their visibility bound.
     */
    @NonNull
    private final Button mboundView5;
    @NonNull
    private final Button mboundView6;
    @NonNull
    private final Button mboundView7;
    // variables
    private OnClickListenerImpl mViewModelOnMotionLogClickAndroidViewViewOnClickListener;
    /**
     * Each listener is created on first use in executeBindings and then reused, pointing at
     * whichever view model was current at the last rebind that included bit 0x4000.
     */
    private OnClickListenerImpl1 mViewModelOnImageSelectClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnSmileNameClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnShareClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnSmileCategoryClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelOnUnshareClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelOnRemoveClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnSensitivityClickAndroidViewViewOnClickListener;
    /**
     * These record which inverse listener was attached to each switch cell at the last full
     * refresh, so setBindingInverseListener can detach it before attaching the current one; they
     * start null.
     */
    private InverseBindingListener mOldEventSwitchValue956053496;
    private InverseBindingListener mOldEventSwitchValue1149651945;
    private InverseBindingListener mOldEventSwitchValue695925488;
    /**
     * Passes the cell's switch state into viewModel.isIgnored whenever the included switch binding
     * reports BR.switchValue changed.
     */
    private ViewDataBinding.PropertyChangedInverseListener mboundView33switchValue = new ViewDataBinding.PropertyChangedInverseListener(BR.switchValue) {
        @Override
        public void onChange() {
            // Inverse of viewModel.isIgnored.get()
            boolean viewModelIsIgnoredGet = PageSmileDetailSettingsBindingImpl.this.mboundView33.getSwitchValue();
            SmileDetailSettingsViewModel viewModel = PageSmileDetailSettingsBindingImpl.this.mViewModel;

            if (viewModel != null) {
                ObservableBoolean viewModelIsIgnored = viewModel.isIgnored;
                if (viewModelIsIgnored != null) {
                    // Setting the field fires its own change notification, which reaches
                    // onChangeViewModelIsIgnored and schedules mboundView33's switch value to be
                    // applied again.
                    viewModelIsIgnored.set(viewModelIsIgnoredGet);
                }
            }
        }
    };
    /**
     * Writes the phone alarm switch cell back into viewModel.phoneMotionAlarm; a null view model
     * or null field drops the value without any error.
     */
    private ViewDataBinding.PropertyChangedInverseListener mboundView42switchValue = new ViewDataBinding.PropertyChangedInverseListener(BR.switchValue) {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneMotionAlarm.get()
            boolean viewModelPhoneMotionAlarmGet = PageSmileDetailSettingsBindingImpl.this.mboundView42.getSwitchValue();
            SmileDetailSettingsViewModel viewModel = PageSmileDetailSettingsBindingImpl.this.mViewModel;

            if (viewModel != null) {
                ObservableBoolean viewModelPhoneMotionAlarm = viewModel.phoneMotionAlarm;
                if (viewModelPhoneMotionAlarm != null) {
                    viewModelPhoneMotionAlarm.set(viewModelPhoneMotionAlarmGet);
                }
            }
        }
    };
    /**
     * Writes the smile alarm switch back into the device's motionTrackingAlarm. It walks
     * viewModel, smileModel, the model, smileDevice and the device in turn, and if any link in
     * that chain is null the toggle is discarded and nothing stores it.
     */
    private ViewDataBinding.PropertyChangedInverseListener mboundView43switchValue = new ViewDataBinding.PropertyChangedInverseListener(BR.switchValue) {
        @Override
        public void onChange() {
            // Inverse of viewModel.smileModel.get().smileDevice.get().motionTrackingAlarm.get()
            boolean viewModelSmileModelSmileDeviceMotionTrackingAlarmGet = PageSmileDetailSettingsBindingImpl.this.mboundView43.getSwitchValue();
            SmileDetailSettingsViewModel viewModel = PageSmileDetailSettingsBindingImpl.this.mViewModel;

            if (viewModel != null) {
                ObservableField<SmileModel> viewModelSmileModel = viewModel.smileModel;
                if (viewModelSmileModel != null) {
                    SmileModel viewModelSmileModelGet = viewModelSmileModel.get();
                    if (viewModelSmileModelGet != null) {
                        ObservableField<SmileDevice> viewModelSmileModelSmileDevice = viewModelSmileModelGet.smileDevice;
                        if (viewModelSmileModelSmileDevice != null) {
                            SmileDevice viewModelSmileModelSmileDeviceGet = viewModelSmileModelSmileDevice.get();
                            if (viewModelSmileModelSmileDeviceGet != null) {
                                ObservableField<Boolean> viewModelSmileModelSmileDeviceMotionTrackingAlarm = viewModelSmileModelSmileDeviceGet.motionTrackingAlarm;
                                if (viewModelSmileModelSmileDeviceMotionTrackingAlarm != null) {
                                    viewModelSmileModelSmileDeviceMotionTrackingAlarm.set(viewModelSmileModelSmileDeviceMotionTrackingAlarmGet);
                                }
                            }
                        }
                    }
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the root view and fills an 18-slot array with plain
     * views in slots 0 to 7 and cell bindings in slots 8 to 17, which the private constructor then
     * unpacks.
     */
    public PageSmileDetailSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PageSmileDetailSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the count of observed local fields, matching ids 0 to 14 in onFieldChange and in
        // the updateRegistration calls of executeBindings.
        super(bindingComponent, root, 15
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag mapBindings used to find this view; the same is done for every plain view
        // slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (CellSettingsRightAccessoryBinding) bindings[8];
        // Registers the cell binding as a child of this one; each cell slot from 8 to 17 gets the
        // same treatment.
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (CellSettingsRightAccessoryBinding) bindings[9];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (CellSettingsSwitchBinding) bindings[10];
        setContainedBinding(this.mboundView33);
        this.mboundView34 = (CellSettingsRightAccessoryBinding) bindings[11];
        setContainedBinding(this.mboundView34);
        this.mboundView35 = (CellSettingsRightAccessoryBinding) bindings[12];
        setContainedBinding(this.mboundView35);
        this.mboundView36 = (CellSettingsRightAccessoryBinding) bindings[13];
        setContainedBinding(this.mboundView36);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (CellSettingsRightAccessoryBinding) bindings[14];
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (CellSettingsSwitchBinding) bindings[15];
        setContainedBinding(this.mboundView42);
        this.mboundView43 = (CellSettingsSwitchBinding) bindings[16];
        setContainedBinding(this.mboundView43);
        this.mboundView44 = (CellSettingsRightAccessoryBinding) bindings[17];
        setContainedBinding(this.mboundView44);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Replaces the -1 start value of the flag word with a full-refresh mark and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x10000 instead of OR-ing is enough, because every mask tested in
        // executeBindings includes that bit, so titles, inverse listeners and all data views are
        // refreshed.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Each included cell has its own flag word; invalidating it here makes the cell's own
        // bindings run again when executeBindingsOn reaches it.
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        mboundView34.invalidateAll();
        mboundView35.invalidateAll();
        mboundView36.invalidateAll();
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        mboundView43.invalidateAll();
        mboundView44.invalidateAll();
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the same lock that executeBindings uses to take and clear
        // them. After that, each of the ten cells is asked in turn, and the first one with pending
        // work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        if (mboundView34.hasPendingBindings()) {
            return true;
        }
        if (mboundView35.hasPendingBindings()) {
            return true;
        }
        if (mboundView36.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        if (mboundView43.hasPendingBindings()) {
            return true;
        }
        if (mboundView44.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and changes nothing, so callers
     * can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of the wrong type fails here with a ClassCastException.
            setViewModel((SmileDetailSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new view model re-reads every value, since each data mask includes 0x4000, but titles and
     * inverse listeners are left alone because only 0x10000 touches them. With null, click
     * listeners are removed, text becomes null, and false-derived values hide mboundView4 and
     * buttons 5 and 6 and disable two switches.
     */
    @Override
    public void setViewModel(@Nullable SmileDetailSettingsViewModel ViewModel) {
        // Observes the new view model under local id 14 in place of the previous one, so its
        // BR._all change comes back through onChangeViewModel.
        updateRegistration(14, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells anything observing this binding itself that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each cell gets the same owner, so any lifecycle-aware values it binds follow this
        // screen's lifecycle.
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
        mboundView34.setLifecycleOwner(lifecycleOwner);
        mboundView35.setLifecycleOwner(lifecycleOwner);
        mboundView36.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
        mboundView43.setLifecycleOwner(lifecycleOwner);
        mboundView44.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Handles a change from one of the observables registered in executeBindings. localFieldId is
     * the id given to updateRegistration, and each handler ORs in bit 1 << id; for example id 9
     * gives 0x200. A true result means the change affects the views, and an unknown id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmileModelSmileDeviceMotionTrackingAlarm((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSmileModelSmileDevice((ObservableField<SmileDevice>) object, fieldId);
            case 2 :
                return onChangeViewModelSmileModelSmileDeviceFirmwareVersion((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSmileCategoryName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSmileModelOwnerName((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSmileModelIsUnshareEnabled((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSmileModelSmileDeviceHasMotionSensor((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSmileModelIsMine((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelSmileModelName((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelMotionSensitivityText((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelSmileModelGet((SmileModel) object, fieldId);
            case 11 :
                return onChangeViewModelIsIgnored((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelSmileModel((ObservableField<SmileModel>) object, fieldId);
            case 13 :
                return onChangeViewModelPhoneMotionAlarm((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModel((SmileDetailSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, which ObservableField sends on set, marks the smile alarm
     * switch dirty; any other field id is ignored.
     */
    private boolean onChangeViewModelSmileModelSmileDeviceMotionTrackingAlarm(ObservableField<Boolean> ViewModelSmileModelSmileDeviceMotionTrackingAlarm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is part of every device-derived mask, namely the alarm (0x15403), firmware (0x15406)
     * and motion section (0x15442) masks, so swapping the device refreshes all three.
     */
    private boolean onChangeViewModelSmileModelSmileDevice(ObservableField<SmileDevice> ViewModelSmileModelSmileDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelSmileDeviceFirmwareVersion(ObservableField<String> ViewModelSmileModelSmileDeviceFirmwareVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The category name lives on the view model and not on the model, so its mask 0x14008 ignores
     * smileModel changes.
     */
    private boolean onChangeViewModelSmileCategoryName(ObservableField<String> ViewModelSmileCategoryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelOwnerName(ObservableField<String> ViewModelSmileModelOwnerName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Drives only mboundView6's visibility, through mask 0x15420.
     */
    private boolean onChangeViewModelSmileModelIsUnshareEnabled(ObservableField<Boolean> ViewModelSmileModelIsUnshareEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Drives the visibility of the whole mboundView4 container, through mask 0x15442.
     */
    private boolean onChangeViewModelSmileModelSmileDeviceHasMotionSensor(ObservableField<Boolean> ViewModelSmileModelSmileDeviceHasMotionSensor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * One change here updates three views: the disabled state of two switches and the share
     * button's visibility.
     */
    private boolean onChangeViewModelSmileModelIsMine(ObservableField<Boolean> ViewModelSmileModelIsMine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileModelName(ObservableField<String> ViewModelSmileModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Feeds the subtitle of the sensitivity cell mboundView41, through mask 0x14200.
     */
    private boolean onChangeViewModelMotionSensitivityText(ObservableField<String> ViewModelMotionSensitivityText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The model itself is observed under local id 10. BR._all means the entire model changed, which
     * refreshes everything read from it. Only BR.identifier is handled separately, and it refreshes
     * just the identifier cell.
     */
    private boolean onChangeViewModelSmileModelGet(SmileModel ViewModelSmileModelGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.identifier) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsIgnored(ObservableBoolean ViewModelIsIgnored, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is part of every model-derived mask, so putting a new model in smileModel
     * re-reads all of its fields and moves each registration to the new model's fields.
     */
    private boolean onChangeViewModelSmileModel(ObservableField<SmileModel> ViewModelSmileModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Feeds only mboundView42's switch value, through mask 0x16000.
     */
    private boolean onChangeViewModelPhoneMotionAlarm(ObservableBoolean ViewModelPhoneMotionAlarm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The view model observed under id 14 is the one passed to setViewModel; BR._all from it sets
     * the same 0x4000 bit that setViewModel sets.
     */
    private boolean onChangeViewModel(SmileDetailSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, every value whose mask overlaps the dirty word is read into
     * locals, and each observable passed on the way is registered so its later changes come back
     * through onFieldChange. Second, those locals are written into the views under the same masks,
     * and finally each cell runs its own pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        SmileDetailSettingsViewModel viewModel = null;
        OnClickListenerImpl viewModelOnMotionLogClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnImageSelectClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnSmileCategoryClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelOnSmileNameClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelOnShareClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelOnSensitivityClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewModelOnUnshareClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewModelOnRemoveClickAndroidViewViewOnClickListener = null;
        String viewModelSmileCategoryNameGet = null;
        String viewModelMotionSensitivityTextGet = null;
        boolean viewModelIsIgnoredGet = false;
        SmileModel viewModelSmileModelGet = null;
        boolean viewModelSmileModelSmileDeviceMotionTrackingAlarmGet = false;
        String viewModelSmileModelSmileDeviceFirmwareVersionGet = null;
        int viewModelSmileModelSmileDeviceHasMotionSensorVisibility = 0;
        String viewModelSmileModelOwnerNameGet = null;
        int viewModelSmileModelIsUnshareEnabledVisibility = 0;
        int viewModelSmileModelIsMineVisibility = 0;
        boolean viewModelSmileModelIsMineNot = false;
        String viewModelSmileModelNameGet = null;
        String viewModelSmileModelIdentifier = null;
        boolean viewModelPhoneMotionAlarmGet = false;

        // Takes the flags and clears them in one locked step. A change arriving while views are
        // being updated sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works on one view model object.
        viewModel = mViewModel;
        // 0x1ffff covers bits 0 to 16, every change and refresh bit, so nothing is read when no
        // flag is set.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Listeners are rebound only on a new view model or a full refresh (0x14000). With a
            // null view model all listener locals stay null, and the views are later given null
            // listeners.
            if ((dirtyFlags & 0x14000L) != 0 && viewModel != null) {
                    // read viewModel::onMotionLogClick
                    viewModelOnMotionLogClickAndroidViewViewOnClickListener = ((mViewModelOnMotionLogClickAndroidViewViewOnClickListener == null) ? (mViewModelOnMotionLogClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnMotionLogClickAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::onImageSelectClick
                    viewModelOnImageSelectClickAndroidViewViewOnClickListener = ((mViewModelOnImageSelectClickAndroidViewViewOnClickListener == null) ? (mViewModelOnImageSelectClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnImageSelectClickAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::onSmileCategoryClick
                    viewModelOnSmileCategoryClickAndroidViewViewOnClickListener = ((mViewModelOnSmileCategoryClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSmileCategoryClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnSmileCategoryClickAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::onSmileNameClick
                    viewModelOnSmileNameClickAndroidViewViewOnClickListener = ((mViewModelOnSmileNameClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSmileNameClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnSmileNameClickAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::onShareClick
                    viewModelOnShareClickAndroidViewViewOnClickListener = ((mViewModelOnShareClickAndroidViewViewOnClickListener == null) ? (mViewModelOnShareClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnShareClickAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::onSensitivityClick
                    viewModelOnSensitivityClickAndroidViewViewOnClickListener = ((mViewModelOnSensitivityClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSensitivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnSensitivityClickAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::onUnshareClick
                    viewModelOnUnshareClickAndroidViewViewOnClickListener = ((mViewModelOnUnshareClickAndroidViewViewOnClickListener == null) ? (mViewModelOnUnshareClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelOnUnshareClickAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::onRemoveClick
                    viewModelOnRemoveClickAndroidViewViewOnClickListener = ((mViewModelOnRemoveClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRemoveClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelOnRemoveClickAndroidViewViewOnClickListener).setValue(viewModel);
            }
            // Each block below registers its observable under its local id before taking the
            // value; a null link anywhere yields null text or false.
            if ((dirtyFlags & 0x14008L) != 0) {
                    // read viewModel.smileCategoryName
                    ObservableField<String> viewModelSmileCategoryName = (viewModel != null) ? viewModel.smileCategoryName : null;
                    updateRegistration(3, viewModelSmileCategoryName);
                    viewModelSmileCategoryNameGet = (viewModelSmileCategoryName != null) ? viewModelSmileCategoryName.get() : null;
            }
            if ((dirtyFlags & 0x14200L) != 0) {
                    // read viewModel.motionSensitivityText
                    ObservableField<String> viewModelMotionSensitivityText = (viewModel != null) ? viewModel.motionSensitivityText : null;
                    updateRegistration(9, viewModelMotionSensitivityText);
                    viewModelMotionSensitivityTextGet = (viewModelMotionSensitivityText != null) ? viewModelMotionSensitivityText.get() : null;
            }
            if ((dirtyFlags & 0x14800L) != 0) {
                    // read viewModel.isIgnored
                    ObservableBoolean viewModelIsIgnored = (viewModel != null) ? viewModel.isIgnored : null;
                    updateRegistration(11, viewModelIsIgnored);
                    viewModelIsIgnoredGet = (viewModelIsIgnored != null) ? viewModelIsIgnored.get() : false;
            }
            // 0x1d5f7 is the union of every mask that reads from the model: all bits from 0 to 16
            // except category 0x8, sensitivity 0x200, isIgnored 0x800 and phoneMotionAlarm 0x2000.
            if ((dirtyFlags & 0x1d5f7L) != 0) {
                // read viewModel.smileModel
                ObservableField<SmileModel> viewModelSmileModel = (viewModel != null) ? viewModel.smileModel : null;
                updateRegistration(12, viewModelSmileModel);
                // read viewModel.smileModel.get()
                viewModelSmileModelGet = (viewModelSmileModel != null) ? viewModelSmileModel.get() : null;
                // The model object itself is observed under id 10, which is how a BR.identifier
                // change reaches onChangeViewModelSmileModelGet.
                updateRegistration(10, viewModelSmileModelGet);

                // 0x15447 is the union of the three device masks below, so smileDevice is
                // re-registered under id 1 whenever any of them is dirty.
                if ((dirtyFlags & 0x15447L) != 0) {
                        // read viewModel.smileModel.get().smileDevice
                        ObservableField<SmileDevice> viewModelSmileModelSmileDevice = (viewModelSmileModelGet != null) ? viewModelSmileModelGet.smileDevice : null;
                        updateRegistration(1, viewModelSmileModelSmileDevice);
                        // read viewModel.smileModel.get().smileDevice.get()
                        SmileDevice viewModelSmileModelSmileDeviceGet = (viewModelSmileModelSmileDevice != null) ? viewModelSmileModelSmileDevice.get() : null;

                    // 0x15403 is 0x10000, 0x4000, 0x1000, 0x400, 0x2 and 0x1, so the alarm is
                    // re-read on a full refresh, a new view model, a new model, a model-wide
                    // change, a new device or a set on the alarm field itself.
                    if ((dirtyFlags & 0x15403L) != 0) {
                            // read viewModel.smileModel.get().smileDevice.get().motionTrackingAlarm
                            ObservableField<Boolean> viewModelSmileModelSmileDeviceMotionTrackingAlarm = (viewModelSmileModelSmileDeviceGet != null) ? viewModelSmileModelSmileDeviceGet.motionTrackingAlarm : null;
                            updateRegistration(0, viewModelSmileModelSmileDeviceMotionTrackingAlarm);
                            // safeUnbox maps a null Boolean to false, so with no device the switch
                            // shows off.
                            viewModelSmileModelSmileDeviceMotionTrackingAlarmGet = ViewDataBinding.safeUnbox((viewModelSmileModelSmileDeviceMotionTrackingAlarm != null) ? viewModelSmileModelSmileDeviceMotionTrackingAlarm.get() : null);
                    }
                    if ((dirtyFlags & 0x15406L) != 0) {
                            // read viewModel.smileModel.get().smileDevice.get().firmwareVersion
                            ObservableField<String> viewModelSmileModelSmileDeviceFirmwareVersion = (viewModelSmileModelSmileDeviceGet != null) ? viewModelSmileModelSmileDeviceGet.firmwareVersion : null;
                            updateRegistration(2, viewModelSmileModelSmileDeviceFirmwareVersion);
                            viewModelSmileModelSmileDeviceFirmwareVersionGet = (viewModelSmileModelSmileDeviceFirmwareVersion != null) ? viewModelSmileModelSmileDeviceFirmwareVersion.get() : null;
                    }
                    // Mask 0x15442 is the shared refresh bits plus hasMotionSensor 0x40 and
                    // smileDevice 0x2.
                    if ((dirtyFlags & 0x15442L) != 0) {
                            // read viewModel.smileModel.get().smileDevice.get().hasMotionSensor
                            ObservableField<Boolean> viewModelSmileModelSmileDeviceHasMotionSensor = (viewModelSmileModelSmileDeviceGet != null) ? viewModelSmileModelSmileDeviceGet.hasMotionSensor : null;
                            updateRegistration(6, viewModelSmileModelSmileDeviceHasMotionSensor);
                            boolean viewModelSmileModelSmileDeviceHasMotionSensorGet = ViewDataBinding.safeUnbox((viewModelSmileModelSmileDeviceHasMotionSensor != null) ? viewModelSmileModelSmileDeviceHasMotionSensor.get() : null);
                        if ((dirtyFlags & 0x15442L) != 0) {
                            if (viewModelSmileModelSmileDeviceHasMotionSensorGet) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }
                            // With no device the field is null, unboxes to false and gives
                            // View.GONE, so the whole motion section is hidden; only true makes it
                            // visible.
                            viewModelSmileModelSmileDeviceHasMotionSensorVisibility = (viewModelSmileModelSmileDeviceHasMotionSensorGet) ? (View.VISIBLE) : (View.GONE);
                    }
                }
                // The owner name comes straight from the model, so the device bits are not part of
                // its mask 0x15410.
                if ((dirtyFlags & 0x15410L) != 0) {
                        // read viewModel.smileModel.get().ownerName
                        ObservableField<String> viewModelSmileModelOwnerName = (viewModelSmileModelGet != null) ? viewModelSmileModelGet.ownerName : null;
                        updateRegistration(4, viewModelSmileModelOwnerName);
                        viewModelSmileModelOwnerNameGet = (viewModelSmileModelOwnerName != null) ? viewModelSmileModelOwnerName.get() : null;
                }
                if ((dirtyFlags & 0x15420L) != 0) {
                        // read viewModel.smileModel.get().isUnshareEnabled
                        ObservableField<Boolean> viewModelSmileModelIsUnshareEnabled = (viewModelSmileModelGet != null) ? viewModelSmileModelGet.isUnshareEnabled : null;
                        updateRegistration(5, viewModelSmileModelIsUnshareEnabled);
                        boolean viewModelSmileModelIsUnshareEnabledGet = ViewDataBinding.safeUnbox((viewModelSmileModelIsUnshareEnabled != null) ? viewModelSmileModelIsUnshareEnabled.get() : null);
                    if ((dirtyFlags & 0x15420L) != 0) {
                        if (viewModelSmileModelIsUnshareEnabledGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                        // A null or false isUnshareEnabled gives View.GONE for the unshare button.
                        viewModelSmileModelIsUnshareEnabledVisibility = (viewModelSmileModelIsUnshareEnabledGet) ? (View.VISIBLE) : (View.GONE);
                }
                if ((dirtyFlags & 0x15480L) != 0) {
                        // read viewModel.smileModel.get().isMine
                        ObservableField<Boolean> viewModelSmileModelIsMine = (viewModelSmileModelGet != null) ? viewModelSmileModelGet.isMine : null;
                        updateRegistration(7, viewModelSmileModelIsMine);
                        boolean viewModelSmileModelIsMineGet = ViewDataBinding.safeUnbox((viewModelSmileModelIsMine != null) ? viewModelSmileModelIsMine.get() : null);
                    if ((dirtyFlags & 0x15480L) != 0) {
                        if (viewModelSmileModelIsMineGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                        // A true isMine shows the share button; null or false hides it.
                        viewModelSmileModelIsMineVisibility = (viewModelSmileModelIsMineGet) ? (View.VISIBLE) : (View.GONE);
                        // The negation is passed as the disabled state of the ignore switch and
                        // the phone alarm switch, so both are disabled unless isMine is true; the
                        // smile alarm switch is not affected.
                        viewModelSmileModelIsMineNot = !viewModelSmileModelIsMineGet;
                }
                if ((dirtyFlags & 0x15500L) != 0) {
                        // read viewModel.smileModel.get().name
                        ObservableField<String> viewModelSmileModelName = (viewModelSmileModelGet != null) ? viewModelSmileModelGet.name : null;
                        updateRegistration(8, viewModelSmileModelName);
                        viewModelSmileModelNameGet = (viewModelSmileModelName != null) ? viewModelSmileModelName.get() : null;
                }
                // getIdentifier is a plain getter rather than an observable field, so it is read
                // only for a non-null model; otherwise the subtitle gets null.
                if ((dirtyFlags & 0x1d400L) != 0 && viewModelSmileModelGet != null) {
                        // read viewModel.smileModel.get().identifier
                        viewModelSmileModelIdentifier = viewModelSmileModelGet.getIdentifier();
                }
            }
            // The phone alarm is an ObservableBoolean, so a missing field reads as false without
            // unboxing.
            if ((dirtyFlags & 0x16000L) != 0) {
                    // read viewModel.phoneMotionAlarm
                    ObservableBoolean viewModelPhoneMotionAlarm = (viewModel != null) ? viewModel.phoneMotionAlarm : null;
                    updateRegistration(13, viewModelPhoneMotionAlarm);
                    viewModelPhoneMotionAlarmGet = (viewModelPhoneMotionAlarm != null) ? viewModelPhoneMotionAlarm.get() : false;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15400L) != 0) {
            // The image is reloaded only when the model object or view model changes, or on a full
            // refresh (0x15400); the model passed here may be null.
            SmilePhotoHelper.loadImage(this.mboundView1, viewModelSmileModelGet);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            // Eight click targets are wired: the image picker, four cell rows and the three
            // buttons. The identifier, firmware, owner and switch cells get no row listener.
            this.mboundView2.setOnClickListener(viewModelOnImageSelectClickAndroidViewViewOnClickListener);
            this.mboundView31.setOnLayoutClick(viewModelOnSmileNameClickAndroidViewViewOnClickListener);
            this.mboundView32.setOnLayoutClick(viewModelOnSmileCategoryClickAndroidViewViewOnClickListener);
            this.mboundView41.setOnLayoutClick(viewModelOnSensitivityClickAndroidViewViewOnClickListener);
            this.mboundView44.setOnLayoutClick(viewModelOnMotionLogClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnShareClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelOnUnshareClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelOnRemoveClickAndroidViewViewOnClickListener);
        }
        // Titles and disclosure arrows are fixed resource text, so they are applied only on a full
        // refresh and never on data changes.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.mboundView31.setTitle(getRoot().getResources().getString(R.string.smile_settings_name));
            this.mboundView31.setDisclosureVisibility(View.GONE);

            this.mboundView32.setTitle(getRoot().getResources().getString(R.string.smile_settings_category));
            this.mboundView32.setDisclosureVisibility(View.VISIBLE);

            this.mboundView33.setTitle(getRoot().getResources().getString(R.string.smile_settings_ignore));
            // Moves the inverse listener from the instance recorded last time to the current one;
            // this is the link that carries a switch toggle back to its field.
            setBindingInverseListener(this.mboundView33, mOldEventSwitchValue956053496, mboundView33switchValue);

            this.mboundView34.setTitle(getRoot().getResources().getString(R.string.smile_settings_identifier));
            this.mboundView34.setDisclosureVisibility(View.GONE);

            this.mboundView35.setTitle(getRoot().getResources().getString(R.string.smile_settings_firmware));
            this.mboundView35.setDisclosureVisibility(View.GONE);

            this.mboundView36.setTitle(getRoot().getResources().getString(R.string.smile_settings_owner));
            this.mboundView36.setDisclosureVisibility(View.GONE);

            this.mboundView41.setTitle(getRoot().getResources().getString(R.string.smile_settings_motion_sensitivity_title));
            this.mboundView41.setDisclosureVisibility(View.VISIBLE);

            this.mboundView42.setTitle(getRoot().getResources().getString(R.string.smile_settings_motion_devicealarm));
            setBindingInverseListener(this.mboundView42, mOldEventSwitchValue1149651945, mboundView42switchValue);

            this.mboundView43.setTitle(getRoot().getResources().getString(R.string.smile_settings_motion_smilealarm));
            setBindingInverseListener(this.mboundView43, mOldEventSwitchValue695925488, mboundView43switchValue);

            this.mboundView44.setTitle(getRoot().getResources().getString(R.string.smile_settings_motion_log));
            this.mboundView44.setDisclosureVisibility(View.VISIBLE);
        }
        if ((dirtyFlags & 0x15500L) != 0) {
            this.mboundView31.setSubtitle(viewModelSmileModelNameGet);
        }
        if ((dirtyFlags & 0x14008L) != 0) {
            this.mboundView32.setSubtitle(viewModelSmileCategoryNameGet);
        }
        // isMine feeds three views, so a single mask covers all of them.
        if ((dirtyFlags & 0x15480L) != 0) {
            this.mboundView33.setSwitchDisabled(viewModelSmileModelIsMineNot);
            this.mboundView42.setSwitchDisabled(viewModelSmileModelIsMineNot);
            this.mboundView5.setVisibility(viewModelSmileModelIsMineVisibility);
        }
        if ((dirtyFlags & 0x14800L) != 0) {
            // Runs after isIgnored changes from either side, including a toggle written back by
            // mboundView33switchValue.
            this.mboundView33.setSwitchValue(viewModelIsIgnoredGet);
        }
        // 0x1d400 adds the identifier bit 0x8000 to the shared refresh bits, so an identifier
        // change alone updates this subtitle.
        if ((dirtyFlags & 0x1d400L) != 0) {
            this.mboundView34.setSubtitle(viewModelSmileModelIdentifier);
        }
        if ((dirtyFlags & 0x15406L) != 0) {
            this.mboundView35.setSubtitle(viewModelSmileModelSmileDeviceFirmwareVersionGet);
        }
        if ((dirtyFlags & 0x15410L) != 0) {
            this.mboundView36.setSubtitle(viewModelSmileModelOwnerNameGet);
        }
        if ((dirtyFlags & 0x15442L) != 0) {
            // Hides or shows the whole motion section, so all four cells in container 4 follow
            // hasMotionSensor together.
            this.mboundView4.setVisibility(viewModelSmileModelSmileDeviceHasMotionSensorVisibility);
        }
        if ((dirtyFlags & 0x14200L) != 0) {
            this.mboundView41.setSubtitle(viewModelMotionSensitivityTextGet);
        }
        if ((dirtyFlags & 0x16000L) != 0) {
            this.mboundView42.setSwitchValue(viewModelPhoneMotionAlarmGet);
        }
        if ((dirtyFlags & 0x15403L) != 0) {
            this.mboundView43.setSwitchValue(viewModelSmileModelSmileDeviceMotionTrackingAlarmGet);
        }
        if ((dirtyFlags & 0x15420L) != 0) {
            this.mboundView6.setVisibility(viewModelSmileModelIsUnshareEnabledVisibility);
        }
        // Recorded last, so the next full refresh detaches exactly these instances before
        // attaching again.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.mOldEventSwitchValue956053496 = mboundView33switchValue;
            this.mOldEventSwitchValue1149651945 = mboundView42switchValue;
            this.mOldEventSwitchValue695925488 = mboundView43switchValue;
        }
        // The cells apply their own pending changes last, after this pass has set their titles,
        // subtitles, listeners and switch states.
        executeBindingsOn(this.mboundView31);
        executeBindingsOn(this.mboundView32);
        executeBindingsOn(this.mboundView33);
        executeBindingsOn(this.mboundView34);
        executeBindingsOn(this.mboundView35);
        executeBindingsOn(this.mboundView36);
        executeBindingsOn(this.mboundView41);
        executeBindingsOn(this.mboundView42);
        executeBindingsOn(this.mboundView43);
        executeBindingsOn(this.mboundView44);
    }
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The view model whose onMotionLogClick runs when the motion log cell mboundView44 is
         * tapped.
         */
        private SmileDetailSettingsViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener at all; onClick
         * would otherwise dereference a null value.
         */
        public OnClickListenerImpl setValue(SmileDetailSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the tapped view straight through to the view model.
            this.value.onMotionLogClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        /**
         * The view model that receives taps on the image view mboundView2.
         */
        private SmileDetailSettingsViewModel value;
        public OnClickListenerImpl1 setValue(SmileDetailSettingsViewModel value) {
            this.value = value;
            // As with the other listeners, a null view model gives back null, so no listener is
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Opens image selection through the view model, passing the tapped view.
            this.value.onImageSelectClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        /**
         * The view model that receives taps on the category cell mboundView32.
         */
        private SmileDetailSettingsViewModel value;
        public OnClickListenerImpl2 setValue(SmileDetailSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Runs the view model's category handler with the tapped row.
            this.value.onSmileCategoryClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        /**
         * The view model that receives taps on the name cell mboundView31.
         */
        private SmileDetailSettingsViewModel value;
        public OnClickListenerImpl3 setValue(SmileDetailSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Runs the view model's name handler with the tapped row.
            this.value.onSmileNameClick(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        /**
         * The view model that receives taps on the share button mboundView5, which is visible only
         * when isMine is true.
         */
        private SmileDetailSettingsViewModel value;
        public OnClickListenerImpl4 setValue(SmileDetailSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Runs the view model's share handler with the button.
            this.value.onShareClick(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        /**
         * The view model that receives taps on the sensitivity cell mboundView41.
         */
        private SmileDetailSettingsViewModel value;
        public OnClickListenerImpl5 setValue(SmileDetailSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Runs the view model's sensitivity handler with the tapped row.
            this.value.onSensitivityClick(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        /**
         * The view model that receives taps on the unshare button mboundView6, which is visible
         * only when isUnshareEnabled is true.
         */
        private SmileDetailSettingsViewModel value;
        public OnClickListenerImpl6 setValue(SmileDetailSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Runs the view model's unshare handler with the button.
            this.value.onUnshareClick(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        /**
         * The view model that receives taps on the remove button mboundView7, whose visibility is
         * not bound.
         */
        private SmileDetailSettingsViewModel value;
        public OnClickListenerImpl7 setValue(SmileDetailSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Runs the view model's remove handler with the button.
            this.value.onRemoveClick(arg0);
        }
    }
}
