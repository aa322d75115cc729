/*
 * Implements the timepicker row binding: a container layout and two text views, one for the title
 * and one for the time, driven by three variables. Setters store the value, mark one bit in
 * mDirtyFlags, notify observers and request a rebind. executeBindings takes and clears the bits
 * and touches only the views they select. There is no inverse listener, so data flows only from
 * the variables to the views.
 */
package com.gardefen.smile.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.BR;

public class CellSettingsTimepickerBindingImpl extends CellSettingsTimepickerBinding  {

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
    private final com.gardefen.smile.views.CustomFontTextView timeView;
    // one bit per variable, 0x8 for the initial full rebind
    private long mDirtyFlags = -1L;

    public CellSettingsTimepickerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views, stored at indexes 0 to 2 in the order read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellSettingsTimepickerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.layoutView = (android.widget.LinearLayout) bindings[0];
        this.layoutView.setTag(null);
        this.titleView = (com.gardefen.smile.views.CustomFontTextView) bindings[1];
        this.titleView.setTag(null);
        this.timeView = (com.gardefen.smile.views.CustomFontTextView) bindings[2];
        this.timeView.setTag(null);
        setRootTag(root);
        // Sets 0x8, which every mask in executeBindings includes, so the first pass fills both
        // texts and sets the click listener.
        invalidateAll();
    }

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
            // There are no included layouts, so pending work is just a nonzero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids must match those passed to notifyPropertyChanged in the setters. Ids for other
        // layouts, such as BR.switchValue or BR.switchDisabled, return false here and leave the
        // binding untouched.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.time == variableId) {
            setTime((String) variable);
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
            // Bit 0x1 selects the title update; bits 0x2 and 0x4 do the same for the time and the
            // click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    @Override
    public void setOnLayoutClick(@Nullable android.view.View.OnClickListener OnLayoutClick) {
        this.mOnLayoutClick = OnLayoutClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // Copying and clearing under the lock means a setter running during this pass sets new
            // bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String time = mTime;
        android.view.View.OnClickListener onLayoutClick = mOnLayoutClick;

        // Example: after setTime("07:30") the flags are 0x2. Both 0x2 & 0xc and 0x2 & 0x9 are
        // zero, and only 0x2 & 0xa is nonzero, so only the time text is set.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null listener removes any click handler from the row.
            this.layoutView.setOnClickListener(onLayoutClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, time);
        }
    }
}
