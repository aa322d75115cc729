package com.gardefen.smile.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.BR;

/**
 * Concrete binding of the cell_settings_button layout. Each setter stores its value, sets one
 * dirty bit and requests a rebind. executeBindings later pushes only the values whose bits are set
 * to the title text, the button text and the button's click listener. Several setter calls made
 * before a rebind are batched into one pass, since the bits accumulate in mDirtyFlags under the
 * object's lock.
 */
public class CellSettingsButtonBindingImpl extends CellSettingsButtonBinding  {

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
    private final android.widget.Button buttonView;
    // one bit per variable, 0x8 for the initial full rebind
    private long mDirtyFlags = -1L;

    public CellSettingsButtonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of bound views. bindings[0..2] are read as layout, title and button in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellSettingsButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each view's tag is cleared once mapBindings has matched it, and setRootTag then links
        // the root view to this binding.
        this.layoutView = (android.widget.LinearLayout) bindings[0];
        this.layoutView.setTag(null);
        this.titleView = (com.gardefen.smile.views.CustomFontTextView) bindings[1];
        this.titleView.setTag(null);
        this.buttonView = (android.widget.Button) bindings[2];
        this.buttonView.setTag(null);
        setRootTag(root);
        // invalidateAll must come last, after every view field is assigned, because the pass it
        // schedules reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers all three branches in executeBindings, since each mask
                // contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or invalidateAll until executeBindings takes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For a known id, a value of the wrong type throws ClassCastException; an unknown id
        // returns false and changes nothing.
        boolean variableSet = true;
        // Ids must match those passed to notifyPropertyChanged in the setters.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.buttonText == variableId) {
            setButtonText((String) variable);
        }
        else if (BR.onButtonClick == variableId) {
            setOnButtonClick((android.view.View.OnClickListener) variable);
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
    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }
    @Override
    public void setOnButtonClick(@Nullable android.view.View.OnClickListener OnButtonClick) {
        this.mOnButtonClick = OnButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onButtonClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets its bit again and its value is applied by the next rebind rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String buttonText = mButtonText;
        android.view.View.OnClickListener onButtonClick = mOnButtonClick;

        // 0x9 covers title, 0xa the button text and 0xc the click listener, each with the
        // full-rebind bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonView, buttonText);
        }
        // Example: setTitle then setButtonText before a rebind leave the flags at 0x3; the 0x9 and
        // 0xa masks both match and 0xc does not, so the listener is not reassigned.
        if ((dirtyFlags & 0xcL) != 0) {
            this.buttonView.setOnClickListener(onButtonClick);
        }
    }
}
