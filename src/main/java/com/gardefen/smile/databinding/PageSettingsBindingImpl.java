/*
 * Binds a settings screen to a SettingsViewModel. The screen is a scroll view holding plain
 * buttons, a text view and sixteen included cell bindings: switches, time pickers, buttons and
 * right-accessory rows. Changes enter through setViewModel, invalidateAll or onFieldChange. Each
 * of these sets bits in mDirtyFlags under this object's lock and asks for a rebind.
 * executeBindings then takes and clears those bits, reads only the view-model fields whose bits
 * are set, pushes the values into the views and flushes every included binding. Six switch cells
 * and two subtitle rows also copy user edits back into the view model through inverse listeners;
 * with no view model set, reads yield defaults and write-backs are dropped.
 */
package com.gardefen.smile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.BR;
import com.gardefen.smile.R;

/**
 * Extends PageSettingsBinding, which declares the mViewModel field read throughout this class. All
 * knowledge of which layout slot holds which view, and which view-model field feeds it, lives
 * here, so layout changes must be mirrored in the slot numbers used below.
 */
public class PageSettingsBindingImpl extends PageSettingsBinding  {

    /**
     * Describes which included cell layouts sit inside which container views of this layout.
     * mapBindings uses it to inflate-bind each include into its own slot of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 31 here must equal the 31 passed to mapBindings in the public constructor. Slots 0
        // to 14 hold views of this layout itself, and slots 15 to 30 hold the sixteen included
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // Container slot 1 holds one switch cell stored in slot 15, which the constructor reads
        // back as mboundView11. The three arrays line up by position: the nth name, the nth slot
        // and the nth layout id all describe the same include.
        sIncludes.setIncludes(1, 
            new String[] {"cell_settings_switch"},
            new int[] {15},
            new int[] {com.gardefen.smile.R.layout.cell_settings_switch});
        sIncludes.setIncludes(3, 
            new String[] {"cell_settings_switch"},
            new int[] {18},
            new int[] {com.gardefen.smile.R.layout.cell_settings_switch});
        // Slot 9 hosts two right-accessory rows in slots 29 and 30, read back as mboundView91 and
        // mboundView92. Their order in the arrays fixes which row becomes which field.
        sIncludes.setIncludes(9, 
            new String[] {"cell_settings_right_accessory", "cell_settings_right_accessory"},
            new int[] {29, 30},
            new int[] {com.gardefen.smile.R.layout.cell_settings_right_accessory, com.gardefen.smile.R.layout.cell_settings_right_accessory});
        // Slot 4 hosts a single time-picker cell in slot 19. executeBindings uses it to show the
        // sound scheme name through setTime.
        sIncludes.setIncludes(4, 
            new String[] {"cell_settings_timepicker"},
            new int[] {19},
            new int[] {com.gardefen.smile.R.layout.cell_settings_timepicker});
        // Slot 7 hosts four includes in slots 25 to 28: three button cells and one right-accessory
        // row, read back as mboundView71 to mboundView74. Adding an include anywhere needs a fresh
        // slot number, and the 31 passed here and to mapBindings must grow with it.
        sIncludes.setIncludes(7, 
            new String[] {"cell_settings_button", "cell_settings_button", "cell_settings_button", "cell_settings_right_accessory"},
            new int[] {25, 26, 27, 28},
            new int[] {com.gardefen.smile.R.layout.cell_settings_button, com.gardefen.smile.R.layout.cell_settings_button, com.gardefen.smile.R.layout.cell_settings_button, com.gardefen.smile.R.layout.cell_settings_right_accessory});
        sIncludes.setIncludes(2, 
            new String[] {"cell_settings_switch", "cell_settings_switch"},
            new int[] {16, 17},
            new int[] {com.gardefen.smile.R.layout.cell_settings_switch, com.gardefen.smile.R.layout.cell_settings_switch});
        // Slot 5 pairs a switch (slot 20) with a right-accessory row (slot 21). Slot 6 below pairs
        // a switch with two time pickers in slots 22 to 24.
        sIncludes.setIncludes(5, 
            new String[] {"cell_settings_switch", "cell_settings_right_accessory"},
            new int[] {20, 21},
            new int[] {com.gardefen.smile.R.layout.cell_settings_switch, com.gardefen.smile.R.layout.cell_settings_right_accessory});
        sIncludes.setIncludes(6, 
            new String[] {"cell_settings_switch", "cell_settings_timepicker", "cell_settings_timepicker"},
            new int[] {22, 23, 24},
            new int[] {com.gardefen.smile.R.layout.cell_settings_switch, com.gardefen.smile.R.layout.cell_settings_timepicker, com.gardefen.smile.R.layout.cell_settings_timepicker});
        // Null means no view is looked up by id alone. Every reference this class keeps comes from
        // the slot array filled by mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slots 1 to 7 and 9 are LinearLayouts that only host included cells. Nothing is bound onto
     * them; the constructor only clears their tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows the current value of viewModel.email; executeBindings sets it whenever bit 0x4, 0x2000
     * or 0x4000 is dirty.
     */
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView10;
    /**
     * Included switch from slot 15. Field suffixes do not follow slot numbers for includes: slot
     * 11 is the Button mboundView111. Check the constructor before assuming which slot a field
     * holds.
     */
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsSwitchBinding mboundView11;
    /**
     * mboundView111, mboundView12, mboundView13, mboundView14 and mboundView8 are plain buttons.
     * They only ever receive click listeners from the view model, or null when there is none.
     */
    @NonNull
    private final android.widget.Button mboundView111;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    @NonNull
    private final android.widget.Button mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsSwitchBinding mboundView21;
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsSwitchBinding mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsSwitchBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Time-picker cell that displays soundSchemeName. It has no inverse listener, so values flow
     * only from the view model into it.
     */
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsTimepickerBinding mboundView41;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsSwitchBinding mboundView51;
    /**
     * Right-accessory row with a visible disclosure indicator. A click on it goes to
     * onSafezonesClick.
     */
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsRightAccessoryBinding mboundView52;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsSwitchBinding mboundView61;
    /**
     * mboundView62 and mboundView63 display nightShiftFromString and nightShiftToString one way
     * only. Their clicks go to onTimeFromClick and onTimeToClick.
     */
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsTimepickerBinding mboundView62;
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsTimepickerBinding mboundView63;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsButtonBinding mboundView71;
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsButtonBinding mboundView72;
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsButtonBinding mboundView73;
    /**
     * Row whose subtitle is bound both ways to viewModel.syncTime through mboundView74subtitle.
     */
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsRightAccessoryBinding mboundView74;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsRightAccessoryBinding mboundView91;
    /**
     * Row showing shareCode. Unlike mboundView91 it has no inverse listener, so edits to its
     * subtitle never reach the view model.
     */
    @Nullable
    private final com.gardefen.smile.databinding.CellSettingsRightAccessoryBinding mboundView92;
    // variables
    private android.databinding.InverseBindingListener mOldEventSwitchValue1643885626;
    /**
     * These mOldEvent fields hold the inverse listener last attached to each two-way cell. They
     * are null until the first invalidate-all pass, where setBindingInverseListener is given the
     * old listener to remove and the new one to add.
     */
    private android.databinding.InverseBindingListener mOldEventSwitchValue352955914;
    private android.databinding.InverseBindingListener mOldEventSwitchValue353376626;
    private android.databinding.InverseBindingListener mOldEventSwitchValue472716241;
    private android.databinding.InverseBindingListener mOldEventSwitchValue950280215;
    private android.databinding.InverseBindingListener mOldEventSwitchValue199904458;
    private android.databinding.InverseBindingListener mOldEventSubtitle563951809;
    private android.databinding.InverseBindingListener mOldEventSubtitle2060399118;
    /**
     * Click-listener caches, one per view-model handler. Each is built once, the first time
     * executeBindings runs with a non-null view model and bit 0x2000 or 0x4000 set. Later passes
     * only repoint it with setValue, so no new objects are made on rebind.
     */
    private OnClickListenerImpl mViewModelOnTimeToClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnRequestDeleteClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnShopClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnLogoutClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnShareCodeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnSendDebuglickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelOnChangePasswordClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelOnEmailClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mViewModelOnUsernameClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mViewModelOnSafezonesClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mViewModelOnTimeFromClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mViewModelOnRequestExportClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mViewModelOnSoundSchemeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl13 mViewModelOnWebClickedAndroidViewViewOnClickListener;
    // listeners
    private android.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView11switchValue = new android.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.switchValue){
        // Called when the switch cell in slot 15 reports a change to the property named by
        // BR.switchValue, passed to the constructor above. It copies the cell's current state into
        // viewModel.smileDisconnectionAlarm.
        @Override
        public void onChange() {
            // Inverse of viewModel.smileDisconnectionAlarm.get()
            //         is viewModel.smileDisconnectionAlarm.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView11.getSwitchValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gardefen.smile.viewmodel.SettingsViewModel viewModel = mViewModel;
            // viewModel.smileDisconnectionAlarm != null
            boolean viewModelSmileDisconnectionAlarmJavaLangObjectNull = false;
            // viewModel.smileDisconnectionAlarm
            android.databinding.ObservableBoolean viewModelSmileDisconnectionAlarm = null;



            // Before setViewModel is called, or after it is given null, the user's toggle is
            // dropped: the switch keeps its new state but nothing stores it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field is read on every change rather than cached, so a view model that swaps
                // in a new ObservableBoolean still receives the edit.
                viewModelSmileDisconnectionAlarm = viewModel.smileDisconnectionAlarm;

                viewModelSmileDisconnectionAlarmJavaLangObjectNull = (viewModelSmileDisconnectionAlarm) != (null);
                if (viewModelSmileDisconnectionAlarmJavaLangObjectNull) {




                    // The write-back loops into this binding. For example, the user turns the
                    // switch on, so callbackArg_0 is true. set(true) fires local field 7,
                    // onFieldChange sets bit 0x80, and the next executeBindings pushes true back
                    // into mboundView11 with setSwitchValue.
                    viewModelSmileDisconnectionAlarm.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView21switchValue = new android.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.switchValue){
        // Same two-way pattern for the switch in slot 16. Its write into phoneConnectionAlarm
        // comes back as local field 3, bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneConnectionAlarm.get()
            //         is viewModel.phoneConnectionAlarm.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView21.getSwitchValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneConnectionAlarm != null
            boolean viewModelPhoneConnectionAlarmJavaLangObjectNull = false;
            // viewModel.phoneConnectionAlarm
            android.databinding.ObservableBoolean viewModelPhoneConnectionAlarm = null;
            // viewModel
            com.gardefen.smile.viewmodel.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneConnectionAlarm = viewModel.phoneConnectionAlarm;

                viewModelPhoneConnectionAlarmJavaLangObjectNull = (viewModelPhoneConnectionAlarm) != (null);
                if (viewModelPhoneConnectionAlarmJavaLangObjectNull) {




                    // Skipped when either the view model or its phoneConnectionAlarm field is
                    // null, which leaves the switch and the stored value out of step.
                    viewModelPhoneConnectionAlarm.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView22switchValue = new android.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.switchValue){
        // Inverse listener for the switch in slot 17. The edit lands in phoneDisconnectionAlarm,
        // which is observed as local field 8 with bit 0x100.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneDisconnectionAlarm.get()
            //         is viewModel.phoneDisconnectionAlarm.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView22.getSwitchValue();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneDisconnectionAlarm
            android.databinding.ObservableBoolean viewModelPhoneDisconnectionAlarm = null;
            // viewModel
            com.gardefen.smile.viewmodel.SettingsViewModel viewModel = mViewModel;
            // viewModel.phoneDisconnectionAlarm != null
            boolean viewModelPhoneDisconnectionAlarmJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneDisconnectionAlarm = viewModel.phoneDisconnectionAlarm;

                viewModelPhoneDisconnectionAlarmJavaLangObjectNull = (viewModelPhoneDisconnectionAlarm) != (null);
                if (viewModelPhoneDisconnectionAlarmJavaLangObjectNull) {




                    // A null view model or field drops the user's change; a non-null one is
                    // updated and then pushed back into the cell on the next rebind.
                    viewModelPhoneDisconnectionAlarm.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView31switchValue = new android.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.switchValue){
        // Inverse listener for the switch in slot 18, feeding useGPOnBackground. That field is
        // observed as local field 9 with bit 0x200.
        @Override
        public void onChange() {
            // Inverse of viewModel.useGPOnBackground.get()
            //         is viewModel.useGPOnBackground.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView31.getSwitchValue();
            // localize variables for thread safety
            // viewModel.useGPOnBackground != null
            boolean viewModelUseGPOnBackgroundJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gardefen.smile.viewmodel.SettingsViewModel viewModel = mViewModel;
            // viewModel.useGPOnBackground
            android.databinding.ObservableBoolean viewModelUseGPOnBackground = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUseGPOnBackground = viewModel.useGPOnBackground;

                viewModelUseGPOnBackgroundJavaLangObjectNull = (viewModelUseGPOnBackground) != (null);
                if (viewModelUseGPOnBackgroundJavaLangObjectNull) {




                    // The set call here is the only place the cell's value reaches the view model;
                    // executeBindings only reads the field.
                    viewModelUseGPOnBackground.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView51switchValue = new android.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.switchValue){
        // Inverse listener for the switch in slot 20, writing into safeZoneAlarm. That field is
        // local field 1 with bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.safeZoneAlarm.get()
            //         is viewModel.safeZoneAlarm.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView51.getSwitchValue();
            // localize variables for thread safety
            // viewModel.safeZoneAlarm != null
            boolean viewModelSafeZoneAlarmJavaLangObjectNull = false;
            // viewModel.safeZoneAlarm
            android.databinding.ObservableBoolean viewModelSafeZoneAlarm = null;
            // viewModel
            com.gardefen.smile.viewmodel.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSafeZoneAlarm = viewModel.safeZoneAlarm;

                viewModelSafeZoneAlarmJavaLangObjectNull = (viewModelSafeZoneAlarm) != (null);
                if (viewModelSafeZoneAlarmJavaLangObjectNull) {




                    // After this write, onFieldChange case 1 marks bit 0x2, and executeBindings
                    // calls setSwitchValue on mboundView51 with the stored value.
                    viewModelSafeZoneAlarm.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView61switchValue = new android.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.switchValue){
        // Inverse listener for the switch in slot 22, writing into nightShiftAlarm. That field is
        // local field 12; its bit 0x1000 is tested in executeBindings together with 0x6000 as the
        // mask 0x7000.
        @Override
        public void onChange() {
            // Inverse of viewModel.nightShiftAlarm.get()
            //         is viewModel.nightShiftAlarm.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView61.getSwitchValue();
            // localize variables for thread safety
            // viewModel.nightShiftAlarm != null
            boolean viewModelNightShiftAlarmJavaLangObjectNull = false;
            // viewModel
            com.gardefen.smile.viewmodel.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nightShiftAlarm
            android.databinding.ObservableBoolean viewModelNightShiftAlarm = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNightShiftAlarm = viewModel.nightShiftAlarm;

                viewModelNightShiftAlarmJavaLangObjectNull = (viewModelNightShiftAlarm) != (null);
                if (viewModelNightShiftAlarmJavaLangObjectNull) {




                    // Skipped on a null view model or null nightShiftAlarm field; otherwise the
                    // change triggers a rebind of mboundView61.
                    viewModelNightShiftAlarm.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView74subtitle = new android.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.subtitle){
        // Fires on the BR.subtitle property of the row in slot 28 rather than a switch value. It
        // copies the row's subtitle text into viewModel.syncTime.
        @Override
        public void onChange() {
            // Inverse of viewModel.syncTime.get()
            //         is viewModel.syncTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = mboundView74.getSubtitle();
            // localize variables for thread safety
            // viewModel.syncTime != null
            boolean viewModelSyncTimeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.syncTime
            android.databinding.ObservableField<java.lang.String> viewModelSyncTime = null;
            // viewModel
            com.gardefen.smile.viewmodel.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSyncTime = viewModel.syncTime;

                viewModelSyncTimeJavaLangObjectNull = (viewModelSyncTime) != (null);
                if (viewModelSyncTimeJavaLangObjectNull) {




                    // A null subtitle from the cell is stored as null. On the next rebind that
                    // null flows back through setSubtitle unchanged.
                    viewModelSyncTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView91subtitle = new android.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.subtitle){
        // Subtitle inverse listener for the row in slot 29. It keeps viewModel.username in step
        // with the row's subtitle, which is observed as local field 4 with bit 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = mboundView91.getSubtitle();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel.username
            android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
            // viewModel
            com.gardefen.smile.viewmodel.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUsername = viewModel.username;

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {




                    // Writing username fires onFieldChange case 4. executeBindings then reads
                    // username.get() and calls setSubtitle on mboundView91 with it.
                    viewModelUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flags: bits 0x1-0x1000 view model fields, 0x2000 viewModel, 0x4000 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree using the include table and returns one object per
     * slot, 31 in all. Plain views come back as views and includes as their bindings; the private
     * constructor then casts them into fields.
     */
    public PageSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private PageSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of locally observed fields, ids 0 to 13, matching the cases of
        // onFieldChange. Adding another observed field means raising this count and adding a case.
        super(bindingComponent, root, 14);
        // Slot 0 is the root ScrollView. Every view field has its tag reset to null once its
        // reference has been kept.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.gardefen.smile.views.CustomFontTextView) bindings[10];
        this.mboundView10.setTag(null);
        // setContainedBinding makes this binding the container of the included cell. The cell is
        // then invalidated, rebound and given a lifecycle owner through the calls made below.
        this.mboundView11 = (com.gardefen.smile.databinding.CellSettingsSwitchBinding) bindings[15];
        setContainedBinding(this.mboundView11);
        // Slot 11 is a Button, while the switch cell named mboundView11 came from slot 15 just
        // above.
        this.mboundView111 = (android.widget.Button) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.gardefen.smile.databinding.CellSettingsSwitchBinding) bindings[16];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.gardefen.smile.databinding.CellSettingsSwitchBinding) bindings[17];
        setContainedBinding(this.mboundView22);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.gardefen.smile.databinding.CellSettingsSwitchBinding) bindings[18];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.gardefen.smile.databinding.CellSettingsTimepickerBinding) bindings[19];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.gardefen.smile.databinding.CellSettingsSwitchBinding) bindings[20];
        setContainedBinding(this.mboundView51);
        this.mboundView52 = (com.gardefen.smile.databinding.CellSettingsRightAccessoryBinding) bindings[21];
        setContainedBinding(this.mboundView52);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (com.gardefen.smile.databinding.CellSettingsSwitchBinding) bindings[22];
        setContainedBinding(this.mboundView61);
        this.mboundView62 = (com.gardefen.smile.databinding.CellSettingsTimepickerBinding) bindings[23];
        setContainedBinding(this.mboundView62);
        this.mboundView63 = (com.gardefen.smile.databinding.CellSettingsTimepickerBinding) bindings[24];
        setContainedBinding(this.mboundView63);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.gardefen.smile.databinding.CellSettingsButtonBinding) bindings[25];
        setContainedBinding(this.mboundView71);
        this.mboundView72 = (com.gardefen.smile.databinding.CellSettingsButtonBinding) bindings[26];
        setContainedBinding(this.mboundView72);
        this.mboundView73 = (com.gardefen.smile.databinding.CellSettingsButtonBinding) bindings[27];
        setContainedBinding(this.mboundView73);
        this.mboundView74 = (com.gardefen.smile.databinding.CellSettingsRightAccessoryBinding) bindings[28];
        setContainedBinding(this.mboundView74);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (com.gardefen.smile.databinding.CellSettingsRightAccessoryBinding) bindings[29];
        setContainedBinding(this.mboundView91);
        this.mboundView92 = (com.gardefen.smile.databinding.CellSettingsRightAccessoryBinding) bindings[30];
        setContainedBinding(this.mboundView92);
        // setRootTag stores this binding on the root view, so the binding can be found again from
        // the view.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll dereferences all sixteen
        // included bindings. Until then mDirtyFlags still holds the all-ones value from its
        // initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holds the lock only while changing the flags; the children are invalidated outside it.
        synchronized(this) {
                // Plain assignment drops any bits already pending. Nothing is lost, because 0x4000
                // is part of every mask executeBindings tests. For example, 0x6004 & 0x4000 is
                // non-zero, so the email section still runs.
                mDirtyFlags = 0x4000L;
        }
        // Every included cell is invalidated as well, so titles and values set on them in the next
        // pass are applied in full.
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView31.invalidateAll();
        mboundView41.invalidateAll();
        mboundView51.invalidateAll();
        mboundView52.invalidateAll();
        mboundView61.invalidateAll();
        mboundView62.invalidateAll();
        mboundView63.invalidateAll();
        mboundView71.invalidateAll();
        mboundView72.invalidateAll();
        mboundView73.invalidateAll();
        mboundView74.invalidateAll();
        mboundView91.invalidateAll();
        mboundView92.invalidateAll();
        // Schedules executeBindings; the flags set above decide what it rebinds.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the children are asked afterwards without holding it.
        synchronized(this) {
            // Any non-zero bit, including 0x4000 alone, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first child with pending work, so later children are not asked. Only
        // when all sixteen report none does the method return false.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView52.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView62.hasPendingBindings()) {
            return true;
        }
        if (mboundView63.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView72.hasPendingBindings()) {
            return true;
        }
        if (mboundView73.hasPendingBindings()) {
            return true;
        }
        if (mboundView74.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (mboundView92.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and it is routed to setViewModel. Any other id returns
     * false so the caller knows the variable was not taken. A value of the wrong type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.gardefen.smile.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardefen.smile.viewmodel.SettingsViewModel ViewModel) {
        // Registers the view model itself as observed field 13. A later whole-object notification
        // from it then reaches onFieldChange case 13. Passing null removes the previous
        // registration.
        updateRegistration(13, ViewModel);
        // Assigned before the flags are set, so a rebind triggered by those flags sees the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 alone reruns every section whose mask includes it: all field reads, the
            // click listeners and the setters. It does not rerun the 0x4000-only block of titles
            // and inverse listeners. For example, dirty 0x2000 passes the 0x6004 test but fails
            // the 0x4000 test.
            mDirtyFlags |= 0x2000L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding hear about
        // the new view model.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass that applies the new view model to the views.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner goes to this binding and to each of the sixteen included cells. A cell added
        // to sIncludes needs a line here, as well as in invalidateAll, hasPendingBindings and the
        // executeBindingsOn list.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView52.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView62.setLifecycleOwner(lifecycleOwner);
        mboundView63.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView72.setLifecycleOwner(lifecycleOwner);
        mboundView73.setLifecycleOwner(lifecycleOwner);
        mboundView74.setLifecycleOwner(lifecycleOwner);
        mboundView91.setLifecycleOwner(lifecycleOwner);
        mboundView92.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings or setViewModel.
        // For example, email is registered as 2 and handled as case 2. The cast in each case must
        // match the type registered under that id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNightShiftFromString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSafeZoneAlarm((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneConnectionAlarm((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelUsername((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShareCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelNightShiftToString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSmileDisconnectionAlarm((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelPhoneDisconnectionAlarm((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelUseGPOnBackground((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelSoundSchemeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelSyncTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelNightShiftAlarm((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModel((com.gardefen.smile.viewmodel.SettingsViewModel) object, fieldId);
        }
        // An id with no case returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelNightShiftFromString(android.databinding.ObservableField<java.lang.String> ViewModelNightShiftFromString, int fieldId) {
        // Only BR._all, the id ObservableField and ObservableBoolean send when set is called,
        // marks the field dirty. Returning true lets the base class request a rebind. Every
        // handler below follows the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Field id n maps to bit 1 << n. Here id 0 gives 0x1; syncTime, id 11, gives
                    // 0x800.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSafeZoneAlarm(android.databinding.ObservableBoolean ViewModelSafeZoneAlarm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Safe-zone switch state changed; bit 0x2 makes the 0x6002 read and setter
                    // sections run.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(android.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Email changed; only the text view mboundView10 is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneConnectionAlarm(android.databinding.ObservableBoolean ViewModelPhoneConnectionAlarm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Connection-alarm switch: bit 0x8 drives setSwitchValue on mboundView21.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(android.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Username changed, possibly by mboundView91subtitle itself; bit 0x10
                    // refreshes that row's subtitle.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareCode(android.databinding.ObservableField<java.lang.String> ViewModelShareCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Share code changed; bit 0x20 refreshes mboundView92's subtitle.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNightShiftToString(android.databinding.ObservableField<java.lang.String> ViewModelNightShiftToString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // nightShiftToString is id 6, bit 0x40, and feeds the time picker
                    // mboundView63.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmileDisconnectionAlarm(android.databinding.ObservableBoolean ViewModelSmileDisconnectionAlarm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x80 is set both when code sets smileDisconnectionAlarm and when the
                    // switch writes back through mboundView11switchValue.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneDisconnectionAlarm(android.databinding.ObservableBoolean ViewModelPhoneDisconnectionAlarm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x100 drives the switch in mboundView22.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseGPOnBackground(android.databinding.ObservableBoolean ViewModelUseGPOnBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x200 drives the switch in mboundView31.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoundSchemeName(android.databinding.ObservableField<java.lang.String> ViewModelSoundSchemeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x400 feeds soundSchemeName into the time-picker cell mboundView41.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSyncTime(android.databinding.ObservableField<java.lang.String> ViewModelSyncTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x800 refreshes the sync subtitle on mboundView74.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNightShiftAlarm(android.databinding.ObservableBoolean ViewModelNightShiftAlarm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1000, the highest field bit, drives mboundView61. Together with 0x6000
                    // it forms the 0x7000 mask.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardefen.smile.viewmodel.SettingsViewModel ViewModel, int fieldId) {
        // For the view model only a whole-object change counts. A notification naming one of its
        // properties returns false and leaves the flags unchanged, so such changes must go through
        // the observable fields instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives during the pass
        // sets fresh bits and schedules another rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All reads start at null or false. A section that does not run leaves its locals at these
        // defaults, and its setters below are guarded by the same mask, so a default never
        // overwrites a view that was not dirty.
        android.databinding.ObservableField<java.lang.String> viewModelNightShiftFromString = null;
        java.lang.String viewModelNightShiftToStringGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNightShiftToString = null;
        // Read once into a local, so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        com.gardefen.smile.viewmodel.SettingsViewModel viewModel = mViewModel;
        boolean viewModelNightShiftAlarmGet = false;
        boolean viewModelUseGPOnBackgroundGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        android.view.View.OnClickListener viewModelOnSafezonesClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelSyncTime = null;
        boolean viewModelSmileDisconnectionAlarmGet = false;
        android.databinding.ObservableBoolean viewModelSmileDisconnectionAlarm = null;
        android.view.View.OnClickListener viewModelOnShopClickedAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        boolean viewModelPhoneConnectionAlarmGet = false;
        android.databinding.ObservableBoolean viewModelPhoneConnectionAlarm = null;
        android.view.View.OnClickListener viewModelOnLogoutClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnUsernameClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelShareCode = null;
        java.lang.String viewModelNightShiftFromStringGet1 = null;
        android.view.View.OnClickListener viewModelOnRequestDeleteClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnShareCodeClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelEmailGet = null;
        android.view.View.OnClickListener viewModelOnEmailClickedAndroidViewViewOnClickListener = null;
        boolean viewModelSafeZoneAlarmGet = false;
        android.view.View.OnClickListener viewModelOnTimeToClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnSendDebuglickAndroidViewViewOnClickListener = null;
        boolean viewModelPhoneDisconnectionAlarmGet = false;
        java.lang.String viewModelSyncTimeGet = null;
        java.lang.String viewModelShareCodeGet1 = null;
        java.lang.String viewModelUsernameGet = null;
        android.view.View.OnClickListener viewModelOnTimeFromClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnWebClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnChangePasswordClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelSoundSchemeNameGet = null;
        android.view.View.OnClickListener viewModelOnRequestExportClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelSoundSchemeName = null;
        android.view.View.OnClickListener viewModelOnSoundSchemeClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableBoolean viewModelNightShiftAlarm = null;
        android.databinding.ObservableBoolean viewModelSafeZoneAlarm = null;
        android.databinding.ObservableBoolean viewModelUseGPOnBackground = null;
        android.databinding.ObservableBoolean viewModelPhoneDisconnectionAlarm = null;

        // 0x7fff covers all fifteen bits. With none set, no field is read and no listener is
        // re-registered.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Click handlers are rebound only when the view model changed (0x2000) or on
            // invalidate-all (0x4000), since field changes cannot alter them.
            if ((dirtyFlags & 0x6000L) != 0) {

                    // With a null view model every listener local stays null, and the setters at
                    // the 0x6000 block clear clicks on all thirteen targets. Otherwise each cached
                    // impl is created if missing, and setValue stores the view model and returns
                    // the impl itself.
                    if (viewModel != null) {
                        // read viewModel::onTimeToClick
                        viewModelOnTimeToClickAndroidViewViewOnClickListener = (((mViewModelOnTimeToClickAndroidViewViewOnClickListener == null) ? (mViewModelOnTimeToClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnTimeToClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onRequestDeleteClick
                        viewModelOnRequestDeleteClickAndroidViewViewOnClickListener = (((mViewModelOnRequestDeleteClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRequestDeleteClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnRequestDeleteClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onShopClicked
                        viewModelOnShopClickedAndroidViewViewOnClickListener = (((mViewModelOnShopClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnShopClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnShopClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onLogoutClick
                        viewModelOnLogoutClickAndroidViewViewOnClickListener = (((mViewModelOnLogoutClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLogoutClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnLogoutClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onShareCodeClick
                        viewModelOnShareCodeClickAndroidViewViewOnClickListener = (((mViewModelOnShareCodeClickAndroidViewViewOnClickListener == null) ? (mViewModelOnShareCodeClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnShareCodeClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onSendDebuglick
                        viewModelOnSendDebuglickAndroidViewViewOnClickListener = (((mViewModelOnSendDebuglickAndroidViewViewOnClickListener == null) ? (mViewModelOnSendDebuglickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnSendDebuglickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onChangePasswordClick
                        viewModelOnChangePasswordClickAndroidViewViewOnClickListener = (((mViewModelOnChangePasswordClickAndroidViewViewOnClickListener == null) ? (mViewModelOnChangePasswordClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelOnChangePasswordClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onEmailClicked
                        viewModelOnEmailClickedAndroidViewViewOnClickListener = (((mViewModelOnEmailClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnEmailClickedAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelOnEmailClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onUsernameClick
                        viewModelOnUsernameClickAndroidViewViewOnClickListener = (((mViewModelOnUsernameClickAndroidViewViewOnClickListener == null) ? (mViewModelOnUsernameClickAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mViewModelOnUsernameClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onSafezonesClick
                        viewModelOnSafezonesClickAndroidViewViewOnClickListener = (((mViewModelOnSafezonesClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSafezonesClickAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mViewModelOnSafezonesClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onTimeFromClick
                        viewModelOnTimeFromClickAndroidViewViewOnClickListener = (((mViewModelOnTimeFromClickAndroidViewViewOnClickListener == null) ? (mViewModelOnTimeFromClickAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mViewModelOnTimeFromClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onRequestExportClick
                        viewModelOnRequestExportClickAndroidViewViewOnClickListener = (((mViewModelOnRequestExportClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRequestExportClickAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mViewModelOnRequestExportClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onSoundSchemeClick
                        viewModelOnSoundSchemeClickAndroidViewViewOnClickListener = (((mViewModelOnSoundSchemeClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSoundSchemeClickAndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mViewModelOnSoundSchemeClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onWebClicked
                        viewModelOnWebClickedAndroidViewViewOnClickListener = (((mViewModelOnWebClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnWebClickedAndroidViewViewOnClickListener = new OnClickListenerImpl13()) : mViewModelOnWebClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Each field section follows the same three steps: read the field object from the view
            // model, re-register it under its id, then read its current value.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nightShiftFromString
                        viewModelNightShiftFromString = viewModel.nightShiftFromString;
                    }
                    // Called even when the field is null. This removes the listener from a
                    // previous field object, so an old observable can no longer mark bit 0x1.
                    updateRegistration(0, viewModelNightShiftFromString);


                    // A null field leaves the string null, and that null is passed to
                    // mboundView62.setTime.
                    if (viewModelNightShiftFromString != null) {
                        // read viewModel.nightShiftFromString.get()
                        viewModelNightShiftFromStringGet1 = viewModelNightShiftFromString.get();
                    }
            }
            // Safe-zone switch value; false when the view model or field is missing.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.safeZoneAlarm
                        viewModelSafeZoneAlarm = viewModel.safeZoneAlarm;
                    }
                    // Re-registering under id 1 on each pass keeps onFieldChange case 1 tied to
                    // whichever ObservableBoolean the view model now holds.
                    updateRegistration(1, viewModelSafeZoneAlarm);


                    if (viewModelSafeZoneAlarm != null) {
                        // read viewModel.safeZoneAlarm.get()
                        viewModelSafeZoneAlarmGet = viewModelSafeZoneAlarm.get();
                    }
            }
            // For example, code calls viewModel.email.set with new text. onFieldChange marks 0x4,
            // this pass gets dirty 0x4, only this read runs, and the text view receives the new
            // text.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    updateRegistration(2, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            // Connection-alarm switch value, registered under id 3.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneConnectionAlarm
                        viewModelPhoneConnectionAlarm = viewModel.phoneConnectionAlarm;
                    }
                    updateRegistration(3, viewModelPhoneConnectionAlarm);


                    if (viewModelPhoneConnectionAlarm != null) {
                        // read viewModel.phoneConnectionAlarm.get()
                        viewModelPhoneConnectionAlarmGet = viewModelPhoneConnectionAlarm.get();
                    }
            }
            // Username, registered under id 4. It is also written back by mboundView91subtitle.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    updateRegistration(4, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            // Share code, registered under id 5 and shown read-only in mboundView92.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shareCode
                        viewModelShareCode = viewModel.shareCode;
                    }
                    updateRegistration(5, viewModelShareCode);


                    if (viewModelShareCode != null) {
                        // read viewModel.shareCode.get()
                        viewModelShareCodeGet1 = viewModelShareCode.get();
                    }
            }
            // End time of the night shift, registered under id 6.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nightShiftToString
                        viewModelNightShiftToString = viewModel.nightShiftToString;
                    }
                    updateRegistration(6, viewModelNightShiftToString);


                    if (viewModelNightShiftToString != null) {
                        // read viewModel.nightShiftToString.get()
                        viewModelNightShiftToStringGet = viewModelNightShiftToString.get();
                    }
            }
            // Disconnection-alarm switch value, registered under id 7.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smileDisconnectionAlarm
                        viewModelSmileDisconnectionAlarm = viewModel.smileDisconnectionAlarm;
                    }
                    updateRegistration(7, viewModelSmileDisconnectionAlarm);


                    if (viewModelSmileDisconnectionAlarm != null) {
                        // read viewModel.smileDisconnectionAlarm.get()
                        viewModelSmileDisconnectionAlarmGet = viewModelSmileDisconnectionAlarm.get();
                    }
            }
            // Disconnection-notify switch value, registered under id 8.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneDisconnectionAlarm
                        viewModelPhoneDisconnectionAlarm = viewModel.phoneDisconnectionAlarm;
                    }
                    updateRegistration(8, viewModelPhoneDisconnectionAlarm);


                    if (viewModelPhoneDisconnectionAlarm != null) {
                        // read viewModel.phoneDisconnectionAlarm.get()
                        viewModelPhoneDisconnectionAlarmGet = viewModelPhoneDisconnectionAlarm.get();
                    }
            }
            // Background GPS switch value, registered under id 9.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useGPOnBackground
                        viewModelUseGPOnBackground = viewModel.useGPOnBackground;
                    }
                    updateRegistration(9, viewModelUseGPOnBackground);


                    if (viewModelUseGPOnBackground != null) {
                        // read viewModel.useGPOnBackground.get()
                        viewModelUseGPOnBackgroundGet = viewModelUseGPOnBackground.get();
                    }
            }
            // Sound scheme name, registered under id 10.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.soundSchemeName
                        viewModelSoundSchemeName = viewModel.soundSchemeName;
                    }
                    updateRegistration(10, viewModelSoundSchemeName);


                    if (viewModelSoundSchemeName != null) {
                        // read viewModel.soundSchemeName.get()
                        viewModelSoundSchemeNameGet = viewModelSoundSchemeName.get();
                    }
            }
            // Sync time text, registered under id 11. It is also written back by
            // mboundView74subtitle.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.syncTime
                        viewModelSyncTime = viewModel.syncTime;
                    }
                    updateRegistration(11, viewModelSyncTime);


                    if (viewModelSyncTime != null) {
                        // read viewModel.syncTime.get()
                        viewModelSyncTimeGet = viewModelSyncTime.get();
                    }
            }
            // 0x7000 is 0x4000 | 0x2000 | 0x1000; the pattern is the same as the others with a
            // higher field bit.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nightShiftAlarm
                        viewModelNightShiftAlarm = viewModel.nightShiftAlarm;
                    }
                    updateRegistration(12, viewModelNightShiftAlarm);


                    if (viewModelNightShiftAlarm != null) {
                        // read viewModel.nightShiftAlarm.get()
                        viewModelNightShiftAlarmGet = viewModelNightShiftAlarm.get();
                    }
            }
        }
        // Email text goes straight to the text view; a null string is passed on as-is.
        if ((dirtyFlags & 0x6004L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelEmailGet);
        }
        // Runs only on invalidate-all: at construction and on explicit invalidateAll calls. Titles
        // come from string resources, so a configuration change needs an invalidateAll to reload
        // them.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.mboundView11.setTitle(getRoot().getResources().getString(R.string.settings_smile_disconnection_alarm));
            // Detaches the previously attached listener, null on the first pass, and attaches
            // mboundView11switchValue to the cell's switchValue property.
            setBindingInverseListener(this.mboundView11, mOldEventSwitchValue352955914, mboundView11switchValue);
            this.mboundView21.setTitle(getRoot().getResources().getString(R.string.settings_phone_connection_notify));
            setBindingInverseListener(this.mboundView21, mOldEventSwitchValue472716241, mboundView21switchValue);
            this.mboundView22.setTitle(getRoot().getResources().getString(R.string.settings_phone_disconnection_notify));
            setBindingInverseListener(this.mboundView22, mOldEventSwitchValue1643885626, mboundView22switchValue);
            this.mboundView31.setTitle(getRoot().getResources().getString(R.string.settings_gps_background));
            setBindingInverseListener(this.mboundView31, mOldEventSwitchValue950280215, mboundView31switchValue);

            // The sound-scheme cell gets a title but no inverse listener, so its displayed value
            // never flows back.
            this.mboundView41.setTitle(getRoot().getResources().getString(R.string.settings_soundscheme_title));
            this.mboundView51.setTitle(getRoot().getResources().getString(R.string.settings_safezone_enabled));
            setBindingInverseListener(this.mboundView51, mOldEventSwitchValue199904458, mboundView51switchValue);
            // Only this row shows its disclosure indicator. Rows 74, 91 and 92 set it to GONE.
            this.mboundView52.setDisclosureVisibility(android.view.View.VISIBLE);
            this.mboundView52.setTitle(getRoot().getResources().getString(R.string.settings_safezone_zones));
            this.mboundView61.setTitle(getRoot().getResources().getString(R.string.settings_nightshift_enabled));
            setBindingInverseListener(this.mboundView61, mOldEventSwitchValue353376626, mboundView61switchValue);

            this.mboundView62.setTitle(getRoot().getResources().getString(R.string.settings_nightshift_timeFrom));

            this.mboundView63.setTitle(getRoot().getResources().getString(R.string.settings_nightshift_timeTo));

            // Button cells get both their button text and their title from string resources;
            // neither depends on the view model.
            this.mboundView71.setButtonText(getRoot().getResources().getString(R.string.settings_support_web_url));
            this.mboundView71.setTitle(getRoot().getResources().getString(R.string.settings_support_web));
            this.mboundView72.setButtonText(getRoot().getResources().getString(R.string.settings_support_email_address));
            this.mboundView72.setTitle(getRoot().getResources().getString(R.string.settings_support_email));
            this.mboundView73.setButtonText(getRoot().getResources().getString(R.string.settings_support_shop_url));
            this.mboundView73.setTitle(getRoot().getResources().getString(R.string.settings_support_shop));
            this.mboundView74.setDisclosureVisibility(android.view.View.GONE);
            this.mboundView74.setTitle(getRoot().getResources().getString(R.string.settings_support_sync));
            // The sync row's subtitle becomes two-way from here on, after its previous listener is
            // swapped out.
            setBindingInverseListener(this.mboundView74, mOldEventSubtitle563951809, mboundView74subtitle);
            this.mboundView91.setDisclosureVisibility(android.view.View.GONE);
            this.mboundView91.setTitle(getRoot().getResources().getString(R.string.settings_fullname));
            setBindingInverseListener(this.mboundView91, mOldEventSubtitle2060399118, mboundView91subtitle);
            this.mboundView92.setDisclosureVisibility(android.view.View.GONE);
            // No inverse listener for the share-code row, unlike mboundView91 above.
            this.mboundView92.setTitle(getRoot().getResources().getString(R.string.settings_sharecode));
        }
        // Pushes the stored alarm state into the switch, including after the switch's own
        // write-back.
        if ((dirtyFlags & 0x6080L) != 0) {

            this.mboundView11.setSwitchValue(viewModelSmileDisconnectionAlarmGet);
        }
        // A null listener, when there is no view model, removes click handling from these views.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.mboundView111.setOnClickListener(viewModelOnChangePasswordClickAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(viewModelOnRequestExportClickAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(viewModelOnRequestDeleteClickAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(viewModelOnLogoutClickAndroidViewViewOnClickListener);
            // Included cells take their click handler through their own onLayoutClick or
            // onButtonClick property rather than setOnClickListener.
            this.mboundView41.setOnLayoutClick(viewModelOnSoundSchemeClickAndroidViewViewOnClickListener);
            this.mboundView52.setOnLayoutClick(viewModelOnSafezonesClickAndroidViewViewOnClickListener);
            this.mboundView62.setOnLayoutClick(viewModelOnTimeFromClickAndroidViewViewOnClickListener);
            this.mboundView63.setOnLayoutClick(viewModelOnTimeToClickAndroidViewViewOnClickListener);
            this.mboundView71.setOnButtonClick(viewModelOnWebClickedAndroidViewViewOnClickListener);
            this.mboundView72.setOnButtonClick(viewModelOnEmailClickedAndroidViewViewOnClickListener);
            this.mboundView73.setOnButtonClick(viewModelOnShopClickedAndroidViewViewOnClickListener);
            // The standalone button in slot 8 forwards to the view model's onSendDebuglick.
            this.mboundView8.setOnClickListener(viewModelOnSendDebuglickAndroidViewViewOnClickListener);
            this.mboundView91.setOnLayoutClick(viewModelOnUsernameClickAndroidViewViewOnClickListener);

            this.mboundView92.setOnLayoutClick(viewModelOnShareCodeClickAndroidViewViewOnClickListener);

        }
        if ((dirtyFlags & 0x6008L) != 0) {

            this.mboundView21.setSwitchValue(viewModelPhoneConnectionAlarmGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.mboundView22.setSwitchValue(viewModelPhoneDisconnectionAlarmGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.mboundView31.setSwitchValue(viewModelUseGPOnBackgroundGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // The sound scheme name is shown through the time-picker cell's time property.
            mboundView41.setTime(viewModelSoundSchemeNameGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            this.mboundView51.setSwitchValue(viewModelSafeZoneAlarmGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            this.mboundView61.setSwitchValue(viewModelNightShiftAlarmGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // nightShiftFromString feeds the start-time picker; a null field gives a null time.
            this.mboundView62.setTime(viewModelNightShiftFromStringGet1);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            this.mboundView63.setTime(viewModelNightShiftToStringGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // Sync time into the row's subtitle; mboundView74subtitle reads it back from there.
            this.mboundView74.setSubtitle(viewModelSyncTimeGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            this.mboundView91.setSubtitle(viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            this.mboundView92.setSubtitle(viewModelShareCodeGet1);
        }
        // Records the listeners just attached, only after all of them were set above, so the next
        // invalidate-all pass removes exactly these before adding new ones.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.mOldEventSwitchValue352955914 = mboundView11switchValue;
            this.mOldEventSwitchValue472716241 = mboundView21switchValue;
            this.mOldEventSwitchValue1643885626 = mboundView22switchValue;
            this.mOldEventSwitchValue950280215 = mboundView31switchValue;
            this.mOldEventSwitchValue199904458 = mboundView51switchValue;
            this.mOldEventSwitchValue353376626 = mboundView61switchValue;
            this.mOldEventSubtitle563951809 = mboundView74subtitle;
            this.mOldEventSubtitle2060399118 = mboundView91subtitle;
        }
        // Included cells are flushed last, after this pass has pushed titles, values and handlers
        // into them, so they take effect within the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView52);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView62);
        executeBindingsOn(mboundView63);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView72);
        executeBindingsOn(mboundView73);
        executeBindingsOn(mboundView74);
        executeBindingsOn(mboundView91);
        executeBindingsOn(mboundView92);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to; it is replaced on each rebind through
         * setValue.
         */
        private com.gardefen.smile.viewmodel.SettingsViewModel value;
        /**
         * Returns null for a null view model, so the view gets no listener instead of one that
         * would call a method on null.
         */
        public OnClickListenerImpl setValue(com.gardefen.smile.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the end-time handler.
            this.value.onTimeToClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl1 setValue(com.gardefen.smile.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the delete-request handler.
            this.value.onRequestDeleteClick(arg0); 
        }
    }
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl10 setValue(com.gardefen.smile.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the start-time handler.
            this.value.onTimeFromClick(arg0); 
        }
    }
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl11 setValue(com.gardefen.smile.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the export-request handler.
            this.value.onRequestExportClick(arg0); 
        }
    }
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl12 setValue(com.gardefen.smile.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the sound-scheme handler.
            this.value.onSoundSchemeClick(arg0); 
        }
    }
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl13 setValue(com.gardefen.smile.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the web handler.
            this.value.onWebClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl2 setValue(com.gardefen.smile.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the shop handler.
            this.value.onShopClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl3 setValue(com.gardefen.smile.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the logout handler.
            this.value.onLogoutClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl4 setValue(com.gardefen.smile.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the share-code handler.
            this.value.onShareCodeClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl5 setValue(com.gardefen.smile.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the debug-send handler on the view model.
            this.value.onSendDebuglick(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl6 setValue(com.gardefen.smile.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the change-password handler.
            this.value.onChangePasswordClick(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl7 setValue(com.gardefen.smile.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the email handler.
            this.value.onEmailClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl8 setValue(com.gardefen.smile.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the username handler.
            this.value.onUsernameClick(arg0); 
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.gardefen.smile.viewmodel.SettingsViewModel value;
        public OnClickListenerImpl9 setValue(com.gardefen.smile.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the safe-zones handler.
            this.value.onSafezonesClick(arg0); 
        }
    }
}
