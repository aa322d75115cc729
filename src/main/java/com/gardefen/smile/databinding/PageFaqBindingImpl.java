/*
 * Binds a single WebView to a FaQViewModel. Setting the model or a whole-object change from it
 * raises a dirty bit and requests a rebind. The next executeBindings pass then hands the WebView
 * and the current model to FaQViewModel.loadWebViewUrl. Dirty bits are read and cleared under the
 * instance lock, so setters and the rebinding pass always see one consistent set.
 */
package com.gardefen.smile.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.BR;
import com.gardefen.smile.viewmodel.FaQViewModel;

public class PageFaqBindingImpl extends PageFaqBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.webkit.WebView webView;

    public PageFaqBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is collected from the inflated tree, and with no includes and no id map,
        // bindings[0] is the root WebView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PageFaqBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.webView = (android.webkit.WebView) bindings[0];
        this.webView.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass loads the WebView even
        // before any model is given.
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
        if (BR.viewModel == variableId) {
            setViewModel((FaQViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FaQViewModel ViewModel) {
        // Slot 0 is the only observed field, matching the count of 1 passed to the superclass and
        // case 0 in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FaQViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FaQViewModel ViewModel, int fieldId) {
        // Only a whole-object change counts; any other property id returns false and schedules
        // nothing.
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
            mDirtyFlags = 0;
        }
        com.gardefen.smile.viewmodel.FaQViewModel viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // loadWebViewUrl runs; it also runs after invalidateAll, possibly with a null model,
        // because 0x2 is inside the mask.
        if ((dirtyFlags & 0x3L) != 0) {
                    com.gardefen.smile.viewmodel.FaQViewModel.loadWebViewUrl(this.webView, viewModel);
        }
    }
    // dirty flag: bit 0 = view model changed, bit 1 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
