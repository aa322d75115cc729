/*
 * Binds the page_selfie root FrameLayout to a SelfieViewModel, but the model is only stored.
 * setViewModel neither registers for changes nor raises a dirty bit, and executeBindings just
 * reads and clears the flags without touching any view. The dirty-flag bookkeeping, synchronized
 * on the instance, follows the same pattern as the other page bindings, so hasPendingBindings and
 * rebind requests behave alike.
 */
package com.gardefen.smile.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.BR;
import com.gardefen.smile.viewmodel.SelfieViewModel;

public class PageSelfieBindingImpl extends PageSelfieBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout container;

    public PageSelfieBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, and bindings[0] is the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PageSelfieBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so hasPendingBindings reports true until the first pass clears
        // them.
        invalidateAll();
    }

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
        // Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SelfieViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelfieViewModel ViewModel) {
        // With no registration and no dirty bit here, changing the model does not by itself
        // schedule a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SelfieViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SelfieViewModel ViewModel, int fieldId) {
        // Returns true only for a whole-object change, setting bit 0; other property ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any bits raised during this pass for the next one; the
            // copied value is not used further here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: bit 0 = view model changed, bit 1 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
