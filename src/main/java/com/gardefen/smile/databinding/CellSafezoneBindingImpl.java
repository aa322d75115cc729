/*
 * Shows one safe zone as two lines of text, its name and its address. setSafezone stores the zone,
 * sets bit 0x1 and schedules a rebind. executeBindings then reads both values and writes them into
 * the two text views. Bit 0x2 marks a full invalidation, which the constructor requests so that
 * the first pass always fills both views.
 */
package com.gardefen.smile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.gardefen.smile.BR;
import com.gardefen.smile.db.model.SafeZone;
import com.gardefen.smile.views.CustomFontTextView;

public class CellSafezoneBindingImpl extends CellSafezoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both are null, so the three views are found only through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomFontTextView mboundView1;
    @NonNull
    private final CustomFontTextView mboundView2;

    public CellSafezoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellSafezoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: a change to the zone's name or address reaches the views
        // only through another setSafezone call.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwriting the pending bits with 0x2 is enough, because that bit alone selects both text
     * updates.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The id must match notifyPropertyChanged(BR.safezone) in the setter. Other ids return
        // false.
        if (BR.safezone == variableId) {
            setSafezone((SafeZone) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order is store, flag, notify, then requestRebind, which schedules executeBindings
     * instead of running it at once.
     */
    public void setSafezone(@Nullable SafeZone Safezone) {
        this.mSafezone = Safezone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.safezone);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setter that races the pass keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardefen.smile.db.model.SafeZone safezone = mSafezone;
        java.lang.String safezoneName = null;
        java.lang.String safezoneAddress = null;

        // 0x3 combines the zone bit and the invalidation bit. For example, after setSafezone the
        // flags are 0x1, and 0x1 & 0x3 is non-zero, so both texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null zone leaves both strings null, so both lines show empty.
                if (safezone != null) {
                    // read safezone.name
                    safezoneName = safezone.getName();
                    // read safezone.address
                    safezoneAddress = safezone.getAddress();
                }
        }
        // Name and address are always written together, so the two lines never show values from
        // different zones.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, safezoneName);
            TextViewBindingAdapter.setText(this.mboundView2, safezoneAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): safezone
        flag 1 (0x2L): null
    flag mapping end*/
}
