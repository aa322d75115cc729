/*
 * Shows one motion log entry as text. setMotionLogItem stores the item, flags it dirty and
 * schedules a rebind. executeBindings then writes the item's getDateFormatted result into the
 * single text view. Bit 0x1 stands for the item and bit 0x2 for a full invalidation, which the
 * constructor requests so that the first pass always fills the text.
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
import com.gardefen.smile.ble.model.SmileDevice;
import com.gardefen.smile.views.CustomFontTextView;

public class CellMotionlogBindingImpl extends CellMotionlogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both are null, so the two views are found only through their binding tags.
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

    public CellMotionlogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellMotionlogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: a change inside the item reaches the view only through
        // another setMotionLogItem call.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2; that bit alone makes the next pass rewrite the text.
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
        // The id must match notifyPropertyChanged(BR.motionLogItem) in the setter. Other ids return
        // false.
        if (BR.motionLogItem == variableId) {
            setMotionLogItem((SmileDevice.MotionLogItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order is store, flag, notify, then requestRebind, which schedules executeBindings rather
     * than running it at once.
     */
    public void setMotionLogItem(@Nullable SmileDevice.MotionLogItem MotionLogItem) {
        this.mMotionLogItem = MotionLogItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.motionLogItem);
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
        SmileDevice.MotionLogItem motionLogItem = mMotionLogItem;
        java.lang.String motionLogItemDateFormatted = null;

        // 0x3 covers both bits: a new item (0x1) or a full invalidation (0x2) each rewrite the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the text null, so the row shows no date.
                if (motionLogItem != null) {
                    // read motionLogItem.getDateFormatted()
                    motionLogItemDateFormatted = motionLogItem.getDateFormatted();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, motionLogItemDateFormatted);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): motionLogItem
        flag 1 (0x2L): null
    flag mapping end*/
}
