/*
 * Connects an inflated mvvm_content_host tree to its binding. The constructor maps four views,
 * passes the app bar, toolbar and frame container to the parent fields and keeps the root layout
 * privately. setViewModel and setVariable only store the view model, and no view reads from it, so
 * executeBindings just consumes and clears the dirty bits. mDirtyFlags is touched only inside
 * synchronized(this).
 */
package com.gardefen.smile.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.BR;
import com.gardefen.smile.R;

import mvvm.ViewModelBase;

public class MvvmContentHostBindingImpl extends MvvmContentHostBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array: app bar 1, toolbar 2 and frame 3; slot 0
        // is the root, which is found without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.main, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MvvmContentHostBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the total number of views: the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MvvmContentHostBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, id 0, which onFieldChange reserves for the view model.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings reports true until the first pass clears it.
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
            setViewModel((ViewModelBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewModelBase ViewModel) {
        // This only stores the reference: it registers no slot, sets no bit and asks for no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ViewModelBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ViewModelBase ViewModel, int fieldId) {
        // Only a whole-object change marks bit 0x1; other property ids are ignored.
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
        // The flags are cleared and nothing else happens, because no view in this layout is bound
        // to an expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
