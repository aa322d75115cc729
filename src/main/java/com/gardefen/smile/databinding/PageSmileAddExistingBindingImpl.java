/*
 * Binds the page_smile_add_existing views to a SmileAddExistingViewModel. A button gets a click
 * listener that forwards to the model's onContactClick, and a CustomFontTextView shows the model's
 * identifier. Setting the model registers it as observable slot 0, raises dirty bit 0 and requests
 * a rebind, and a whole-object change from the model raises the same bit. executeBindings reads
 * and clears the flags under the instance lock, derives the identifier and a reused listener from
 * the current model, and applies both to the views.
 */
package com.gardefen.smile.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.BR;
import com.gardefen.smile.viewmodel.SmileAddExistingViewModel;

public class PageSmileAddExistingBindingImpl extends PageSmileAddExistingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.Button button;
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView textView;
    // listeners
    private OnClickListenerImpl mViewModelOnContactClickAndroidViewViewOnClickListener;

    public PageSmileAddExistingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: index 0 is the root LinearLayout, 1 the button and 2 the text view, as
        // the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageSmileAddExistingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here counts observed fields, not views.
        super(bindingComponent, root, 1
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.button = (android.widget.Button) bindings[1];
        this.button.setTag(null);
        this.textView = (com.gardefen.smile.views.CustomFontTextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // The flags become 0x2, so the first pass runs with whatever model is set, possibly null.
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
            setViewModel((SmileAddExistingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SmileAddExistingViewModel ViewModel) {
        // Slot 0 matches case 0 in onFieldChange; registering a new model replaces the previous
        // one in that slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding hear about the
        // new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SmileAddExistingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SmileAddExistingViewModel ViewModel, int fieldId) {
        // Only a whole-object change raises bit 0 and returns true; other property ids are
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIdentifier = null;
        com.gardefen.smile.viewmodel.SmileAddExistingViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnContactClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    // With a null model both outputs stay null, so the button loses its listener
                    // and the text is cleared.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIdentifier = viewModel.getIdentifier();

                        // One listener instance is created lazily and reused across passes;
                        // setValue swaps in the current model and returns null for a null model.
                        viewModelOnContactClickAndroidViewViewOnClickListener = (((mViewModelOnContactClickAndroidViewViewOnClickListener == null) ? (mViewModelOnContactClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnContactClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the button
        // and the text are set even before any model arrives.
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setOnClickListener(viewModelOnContactClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelIdentifier);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on every binding pass that has a
         * model.
         */
        private SmileAddExistingViewModel value;
        public OnClickListenerImpl setValue(SmileAddExistingViewModel value) {
            this.value = value;
            // Returning null for a null model means the button is given no listener at all, rather
            // than one holding a null model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the model's handler.
            this.value.onContactClick(arg0); 
        }
    }
    // dirty flag: bit 0 = view model changed, bit 1 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
