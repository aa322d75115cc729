/*
 * Binds one category row. The text shows the category converted by SmileCategoryHelper, and the
 * image view takes the category's accessory visibility and handles the info click. Each setter
 * stores its value, sets a bit in mDirtyFlags and schedules a rebind. executeBindings later takes
 * those bits and updates only the views they affect. A click on the image passes through an
 * OnClickListener with source id 1 into _internalCallbackOnClick, which hands the current category
 * to the current listener. The bits are 0x1 for the category, 0x2 for the listener and 0x4 for a
 * full invalidation.
 */
package com.gardefen.smile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardefen.smile.BR;
import com.gardefen.smile.db.model.SmileCategory;
import com.gardefen.smile.generated.callback.OnClickListener;
import com.gardefen.smile.listeners.OnCategoryInfoClickListener;
import com.gardefen.smile.utils.SmileCategoryHelper;
import com.gardefen.smile.views.CustomFontTextView;

public class CellCategoryBindingImpl extends CellCategoryBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings finds the three views only through their binding tags.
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
    @NonNull
    private final ImageView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public CellCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: changes inside the category reach the views only through
        // another setCategory call.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets 0x4, so the first pass writes the text, the visibility and the click listener.
        invalidateAll();
    }

    /**
     * Overwriting the pending bits loses nothing, because 0x4 alone selects every update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false and changes nothing.
        if (BR.category == variableId) {
            setCategory((SmileCategory) variable);
        }
        else if (BR.listener == variableId) {
            setListener((OnCategoryInfoClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: with no other bits set, 0x1 & 0x5 is non-zero, so the next pass rewrites the text
     * and the visibility. 0x1 & 0x4 is zero, so the click listener is left alone.
     */
    public void setCategory(@Nullable SmileCategory Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }
    /**
     * 0x2 matches neither mask in executeBindings, so a new listener redraws nothing. The listener
     * is read only when a click arrives.
     */
    public void setListener(@Nullable OnCategoryInfoClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during the pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardefen.smile.db.model.SmileCategory category = mCategory;
        com.gardefen.smile.listeners.OnCategoryInfoClickListener listener = mListener;
        java.lang.String smileCategoryHelperConvertCategory = null;
        int categoryAccessoryViewVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                smileCategoryHelperConvertCategory = SmileCategoryHelper.convert(category);


            // A null category leaves the visibility at 0, which is View.VISIBLE.
            if (category != null) {
                // read category.accessoryViewVisibility
                categoryAccessoryViewVisibility = category.getAccessoryViewVisibility();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, smileCategoryHelperConvertCategory);
            this.mboundView2.setVisibility(categoryAccessoryViewVisibility);
        }
        // mCallback1 never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // category
        com.gardefen.smile.db.model.SmileCategory category = mCategory;
        // listener!= null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.gardefen.smile.listeners.OnCategoryInfoClickListener listener = mListener;



        // Category and listener are read at click time, so values set after the last pass still
        // apply. With no listener the click is ignored, and a null category is passed on
        // unchanged.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onCategoryInfoClick(category);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
