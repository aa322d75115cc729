/*
 * A data binding for one list cell that copies a motion sensitivity's title into its text view.
 * setSensitivity stores the model and sets dirty bit 0x1, invalidateAll sets bit 0x2, and each
 * asks for a rebind. executeBindings later takes and clears the flags under the lock and writes
 * the title when either bit is set. The dirty flags are the state shared between setters and
 * executeBindings, so every read and write of them holds synchronized(this).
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
import com.gardefen.smile.model.SmileMotionSensitivity;
import com.gardefen.smile.views.CustomFontTextView;

/**
 * Shows a motion sensitivity's title in one text view.
 */
public class CellSensitivityBindingImpl extends CellSensitivityBinding  {

    /**
     * Both are null, so mapBindings gets no included layouts and no table of views found by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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

    public CellSensitivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of mapped views: root and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellSensitivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed local fields; there are none, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag drops the binding tag mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the text is written even if no sensitivity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x2 alone already passes the 0x3 test in
                // executeBindings.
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
        // The id must match notifyPropertyChanged(BR.sensitivity) in the setter. Other ids return
        // false.
        if (BR.sensitivity == variableId) {
            setSensitivity((SmileMotionSensitivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSensitivity(@Nullable SmileMotionSensitivity Sensitivity) {
        // The model is written before the locked flag update, so a bind that sees the bit also
        // sees the model.
        this.mSensitivity = Sensitivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sensitivity);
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
            dirtyFlags = mDirtyFlags;
            // Clearing before binding means a setter called during the bind sets a fresh bit and
            // gets another pass.
            mDirtyFlags = 0;
        }
        com.gardefen.smile.model.SmileMotionSensitivity sensitivity = mSensitivity;
        java.lang.String sensitivityTitle = null;

        // 0x3 is a sensitivity change (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null sensitivity leaves the text null.
                if (sensitivity != null) {
                    // read sensitivity.title
                    sensitivityTitle = sensitivity.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, sensitivityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sensitivity
        flag 1 (0x2L): null
    flag mapping end*/
}
