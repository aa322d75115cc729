/*
 * Binds a settings row (a LinearLayout, a title text view and a switch) to four variables: title,
 * checked value, disabled flag and row click listener. Each setter stores its value, sets one bit
 * in mDirtyFlags, notifies observers and requests a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose bits are set. The switch also feeds back: its
 * inverse listener calls setSwitchValue, so a user toggle reaches the switchValue variable. Flag
 * reads and writes hold the instance lock, so setters can run while a rebind is pending.
 */
package com.gardefen.smile.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.BR;

public class CellSettingsSwitchBindingImpl extends CellSettingsSwitchBinding  {

    /**
     * Both are null: the layout has no included sub-layouts and no views looked up only by id, so
     * mapBindings fills just the three bound views.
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
    private final android.widget.LinearLayout layoutView;
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView titleView;
    @NonNull
    private final android.widget.Switch switchView;
    // listeners
    private android.databinding.InverseBindingListener switchCheckedListener = new android.databinding.InverseBindingListener() {
        // Fires only after executeBindings has attached this listener on a 0x10 pass, so nothing
        // is pushed back before the first full rebind.
        @Override
        public void onChange() {
            // Push the switch's checked state back into switchValue
            boolean checked = switchView.isChecked();
            // Goes through the public setter, so bit 0x2 is set and observers of BR.switchValue
            // are notified; the next rebind writes the same value back to the switch.
            setSwitchValue(checked);
        }
    };
    // one bit per variable, 0x10 for the one-time listener setup
    private long mDirtyFlags = -1L;

    public CellSettingsSwitchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellSettingsSwitchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            );
        this.layoutView = (android.widget.LinearLayout) bindings[0];
        this.layoutView.setTag(null);
        this.titleView = (com.gardefen.smile.views.CustomFontTextView) bindings[1];
        this.titleView.setTag(null);
        this.switchView = (android.widget.Switch) bindings[2];
        this.switchView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x10. Every mask in executeBindings includes 0x10, so the
        // first pass sets all views and installs the switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x10 alone selects every update.
                mDirtyFlags = 0x10L;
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
        // Ids must match those passed to notifyPropertyChanged in the setters. An unknown id
        // returns false and changes nothing. A null for BR.switchValue or
        // BR.switchDisabled throws when unboxed to boolean.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.switchValue == variableId) {
            setSwitchValue((Boolean) variable);
        }
        else if (BR.switchDisabled == variableId) {
            setSwitchDisabled((Boolean) variable);
        }
        else if (BR.onLayoutClick == variableId) {
            setOnLayoutClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSwitchValue(boolean SwitchValue) {
        this.mSwitchValue = SwitchValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.switchValue);
        super.requestRebind();
    }
    @Override
    public void setSwitchDisabled(boolean SwitchDisabled) {
        this.mSwitchDisabled = SwitchDisabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.switchDisabled);
        super.requestRebind();
    }
    @Override
    public void setOnLayoutClick(@Nullable android.view.View.OnClickListener OnLayoutClick) {
        this.mOnLayoutClick = OnLayoutClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onLayoutClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and requests its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Stays false unless bit 0x4 or 0x10 is set, and is read only under that same condition.
        boolean switchEnabled = false;
        boolean switchValue = mSwitchValue;
        boolean switchDisabled = mSwitchDisabled;
        android.view.View.OnClickListener onLayoutClick = mOnLayoutClick;

        // Example: after setSwitchDisabled(true) the flags are 0x4. Since 0x4 & 0x14 is nonzero,
        // the switch is disabled. 0x4 & 0x18, 0x11, 0x12 and 0x10 are all zero, so the other views
        // stay untouched.
        if ((dirtyFlags & 0x14L) != 0) {
            switchEnabled = !switchDisabled;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutView.setOnClickListener(onLayoutClick);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.switchView.setEnabled(switchEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, switchValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind, so the inverse listener is attached once per
            // invalidation rather than on every value change; no extra checked-change listener is
            // passed.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCheckedListener);
        }
    }
}
