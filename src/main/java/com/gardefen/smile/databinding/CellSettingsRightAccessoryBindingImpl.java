package com.gardefen.smile.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.BR;

/**
 * Concrete binding of the cell_settings_right_accessory layout. Setters store a value, set that
 * variable's dirty bit and request a rebind. executeBindings then applies only the marked values
 * to the row's click listener, the title and subtitle texts and the disclosure image's visibility.
 * Bits from several setters accumulate until the next pass, so they are applied together, and the
 * constructor's invalidateAll sets the full-rebind bit so the first pass writes every view.
 */
public class CellSettingsRightAccessoryBindingImpl extends CellSettingsRightAccessoryBinding  {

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
    private final com.gardefen.smile.views.CustomFontTextView subtitleView;
    @NonNull
    private final android.widget.ImageView disclosureView;
    // one bit per variable, 0x10 for the initial full rebind
    private long mDirtyFlags = -1L;

    public CellSettingsRightAccessoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of bound views. bindings[0..3] are read as layout, title, subtitle and
        // disclosure image in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellSettingsRightAccessoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each view's tag is cleared after mapping, and setRootTag links the root to this binding.
        // invalidateAll comes last because the scheduled pass reads the view fields assigned here.
        this.layoutView = (android.widget.LinearLayout) bindings[0];
        this.layoutView.setTag(null);
        this.titleView = (com.gardefen.smile.views.CustomFontTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (com.gardefen.smile.views.CustomFontTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.disclosureView = (android.widget.ImageView) bindings[3];
        this.disclosureView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone triggers every branch in executeBindings, since each mask contains
                // it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids must match those passed to notifyPropertyChanged in the setters. A null for
        // BR.disclosureVisibility throws when unboxed to int.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.disclosureVisibility == variableId) {
            // A non-Integer value for this id throws ClassCastException, just as a wrong type does
            // for the other known ids.
            setDisclosureVisibility((Integer) variable);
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
    /**
     * The BR.subtitle notification is what a page's two-way subtitle binding listens to: it runs
     * the page's inverse listener, which reads getSubtitle back.
     */
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setDisclosureVisibility(int DisclosureVisibility) {
        // Expects a View visibility constant such as View.GONE; the value goes to setVisibility
        // without any check.
        this.mDisclosureVisibility = DisclosureVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.disclosureVisibility);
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
        // No observable fields exist (the count is 0), so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. A setter called during this pass sets its
        // bit again and waits for the next rebind, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        // The values are read after the lock is released, so a setter racing with this pass can
        // show its new value now and again on the next pass.
        int disclosureVisibility = mDisclosureVisibility;
        android.view.View.OnClickListener onLayoutClick = mOnLayoutClick;

        // Each mask is one variable's bit plus the full-rebind bit 0x10: 0x11 title, 0x12
        // subtitle, 0x14 disclosure visibility and 0x18 the click listener.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null listener passed to setOnLayoutClick removes the row's click listener here.
            this.layoutView.setOnClickListener(onLayoutClick);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // Example: setDisclosureVisibility(View.GONE) alone sets 0x4, so only the 0x14 mask
        // matches; the image hides and the texts and listener are left as they are.
        if ((dirtyFlags & 0x14L) != 0) {
            this.disclosureView.setVisibility(disclosureVisibility);
        }
    }
}
