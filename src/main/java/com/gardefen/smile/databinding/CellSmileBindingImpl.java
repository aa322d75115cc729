/*
 * Binds one SmileModel to eight views of a list cell: a root layout, a circular photo with a
 * colored border, an image shown or hidden by ownership, four text views and a tinted signal icon.
 * Callers hand the model to setSmile or setVariable, which listen to it and set its dirty bit.
 * Inside executeBindings each observable field of the model is registered to its own slot, and
 * onFieldChange maps a change in a slot back to the matching bit. All bits live in mDirtyFlags,
 * which every method touches only inside synchronized(this). executeBindings consumes the bits so
 * that a view is written only when the model, one of its inputs or invalidateAll marked it.
 */
package com.gardefen.smile.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.BR;

public class CellSmileBindingImpl extends CellSmileBinding {

    /**
     * Both lookup tables stay null because this layout has no included layouts and no views mapped
     * by id, so mapBindings fills its array from the views' binding tags alone.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.gardefen.smile.views.BindableCircleImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView3;
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView4;
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView5;
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    /**
     * mapBindings walks the tree under root and returns 8 views, indexed 0 to 7, which the private
     * constructor unpacks into the mboundView fields by matching number.
     */
    public CellSmileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellSmileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, ids 0 to 8, that updateRegistration and
        // onFieldChange share.
        super(bindingComponent, root, 9);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag removes the binding marker once the view has been found;
        // setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gardefen.smile.views.BindableCircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.gardefen.smile.views.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.gardefen.smile.views.CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.gardefen.smile.views.CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.gardefen.smile.views.CustomFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // The first pass has to happen here: it replaces the all-ones starting value of
        // mDirtyFlags with 0x200 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so a full invalidation rereads
                // every field and rewrites every view.
                mDirtyFlags = 0x200L;
        }
        // The views are not written here; executeBindings runs later, after requestRebind
        // schedules it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit, the invalidation bit included, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.smile == variableId) {
            setSmile((com.gardefen.smile.model.SmileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmile(@Nullable com.gardefen.smile.model.SmileModel Smile) {
        // Slot 7 listens to the model object itself; registering a new object moves the listener
        // off the previous one, and null removes it.
        updateRegistration(7, Smile);
        this.mSmile = Smile;
        synchronized(this) {
            // 0x80 appears in every mask, so replacing the model rereads and rewrites every view,
            // including a photo reload.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.smile);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; a true result tells the
        // library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSmileIsMine((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSmileStatusTextColor((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeSmileName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSmileLocationChangedText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSmileSignalIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeSmileStatusText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeSmileSignalColor((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeSmile((com.gardefen.smile.model.SmileModel) object, fieldId);
            case 8 :
                return onChangeSmileLocationText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slots outside 0 to 8 are ignored and cause no rebind.
        return false;
    }
    /**
     * Each handler below marks only its own bit and only for BR._all, the id an ObservableField or
     * ObservableInt reports on set; any other property id returns false and leaves the flags
     * alone.
     */
    private boolean onChangeSmileIsMine(android.databinding.ObservableField<java.lang.Boolean> SmileIsMine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmileStatusTextColor(android.databinding.ObservableInt SmileStatusTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmileName(android.databinding.ObservableField<java.lang.String> SmileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmileLocationChangedText(android.databinding.ObservableField<java.lang.String> SmileLocationChangedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmileSignalIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> SmileSignalIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmileStatusText(android.databinding.ObservableField<java.lang.String> SmileStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmileSignalColor(android.databinding.ObservableInt SmileSignalColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification from the model counts here; its observable fields report
     * through their own slots.
     */
    private boolean onChangeSmile(com.gardefen.smile.model.SmileModel Smile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmileLocationText(android.databinding.ObservableField<java.lang.String> SmileLocationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives while views are
        // being written sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when smile or one of its fields is null: false, 0 and null, which
        // leave the image visible, the colors at 0 and the texts null.
        int smileIsMineViewGONEViewVISIBLE = 0;
        boolean smileIsMineGet = false;
        com.gardefen.smile.model.SmileModel smile = mSmile;
        int smileStatusTextColorGet = 0;
        android.databinding.ObservableField<java.lang.String> smileName = null;
        android.databinding.ObservableField<java.lang.Boolean> smileIsMine = null;
        java.lang.String smileNameGet = null;
        java.lang.String smileLocationChangedTextGet = null;
        java.lang.String smileStatusTextGet = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> smileSignalIcon = null;
        int smileSignalColorGet = 0;
        android.graphics.drawable.Drawable smileSignalIconGet = null;
        java.lang.String smileLocationTextGet = null;
        android.databinding.ObservableField<java.lang.String> smileLocationChangedText = null;
        android.databinding.ObservableInt smileSignalColor = null;
        android.databinding.ObservableField<java.lang.String> smileStatusText = null;
        android.databinding.ObservableField<java.lang.String> smileLocationText = null;
        android.databinding.ObservableInt smileStatusTextColor = null;

        // 0x3ff covers bits 0 to 9; when none of them is set, nothing is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Worked mask: 0x281 is 0x200 (invalidate) plus 0x80 (model replaced) plus 0x1 (isMine
            // changed); each block below follows the same pattern with its own field bit.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (smile != null) {
                        // read smile.isMine
                        smileIsMine = smile.isMine;
                    }
                    // Registration runs even when the field is null, so slot 0 drops any listener
                    // left on a field of the previous model.
                    updateRegistration(0, smileIsMine);


                    // safeUnbox turns a null Boolean into false, so an unset isMine leaves
                    // mboundView2 VISIBLE; isMine true gives View.GONE and hides it.
                    if (smileIsMine != null) {
                        // read smile.isMine.get()
                        smileIsMineGet = android.databinding.ViewDataBinding.safeUnbox(smileIsMine.get());
                    }
                if((dirtyFlags & 0x281L) != 0) {
                    if(smileIsMineGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read smileIsMine ? View.GONE : View.VISIBLE
                    smileIsMineViewGONEViewVISIBLE = ((smileIsMineGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (smile != null) {
                        // read smile.statusTextColor
                        smileStatusTextColor = smile.statusTextColor;
                    }
                    updateRegistration(1, smileStatusTextColor);


                    if (smileStatusTextColor != null) {
                        // read smile.statusTextColor.get()
                        smileStatusTextColorGet = smileStatusTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (smile != null) {
                        // read smile.name
                        smileName = smile.name;
                    }
                    updateRegistration(2, smileName);


                    if (smileName != null) {
                        // read smile.name.get()
                        smileNameGet = smileName.get();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (smile != null) {
                        // read smile.locationChangedText
                        smileLocationChangedText = smile.locationChangedText;
                    }
                    updateRegistration(3, smileLocationChangedText);


                    if (smileLocationChangedText != null) {
                        // read smile.locationChangedText.get()
                        smileLocationChangedTextGet = smileLocationChangedText.get();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (smile != null) {
                        // read smile.signalIcon
                        smileSignalIcon = smile.signalIcon;
                    }
                    updateRegistration(4, smileSignalIcon);


                    if (smileSignalIcon != null) {
                        // read smile.signalIcon.get()
                        smileSignalIconGet = smileSignalIcon.get();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (smile != null) {
                        // read smile.statusText
                        smileStatusText = smile.statusText;
                    }
                    updateRegistration(5, smileStatusText);


                    if (smileStatusText != null) {
                        // read smile.statusText.get()
                        smileStatusTextGet = smileStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (smile != null) {
                        // read smile.signalColor
                        smileSignalColor = smile.signalColor;
                    }
                    updateRegistration(6, smileSignalColor);


                    if (smileSignalColor != null) {
                        // read smile.signalColor.get()
                        smileSignalColorGet = smileSignalColor.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (smile != null) {
                        // read smile.locationText
                        smileLocationText = smile.locationText;
                    }
                    updateRegistration(8, smileLocationText);


                    if (smileLocationText != null) {
                        // read smile.locationText.get()
                        smileLocationTextGet = smileLocationText.get();
                    }
            }
        }
        // The signal color feeds two views: the photo border and, only on API 21 or later where
        // setImageTintList exists, the tint of the signal icon.
        if ((dirtyFlags & 0x2c0L) != 0) {

            this.mboundView1.setCustomBorderColor(smileSignalColorGet);
            if(getBuildSdkInt() >= 21) {
                this.mboundView7.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(smileSignalColorGet));
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // Mask 0x280 holds no field bit, so the photo reloads only when the model is replaced
            // or everything is invalidated; the helper receives the whole model.
            com.gardefen.smile.utils.SmilePhotoHelper.loadImage(this.mboundView1, smile);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.mboundView2.setVisibility(smileIsMineViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, smileNameGet);
        }
        // mboundView4 takes its color from statusTextColor and its text from statusText under
        // separate masks, so a change to one does not rewrite the other.
        if ((dirtyFlags & 0x282L) != 0) {

            this.mboundView4.setTextColor(smileStatusTextColorGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, smileStatusTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Location text goes to mboundView5 and the location-changed text goes to mboundView6,
            // each under its own bit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, smileLocationTextGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, smileLocationChangedTextGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // The signal icon drawable is replaced on its own bit, while its tint follows the
            // signal color block above.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, smileSignalIconGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smile.isMine
        flag 1 (0x2L): smile.statusTextColor
        flag 2 (0x4L): smile.name
        flag 3 (0x8L): smile.locationChangedText
        flag 4 (0x10L): smile.signalIcon
        flag 5 (0x20L): smile.statusText
        flag 6 (0x40L): smile.signalColor
        flag 7 (0x80L): smile
        flag 8 (0x100L): smile.locationText
        flag 9 (0x200L): null
        flag 10 (0x400L): smile.isMine.get() ? View.GONE : View.VISIBLE == View.VISIBLE
        flag 11 (0x800L): smile.isMine.get() ? View.GONE : View.VISIBLE == View.GONE
    flag mapping end*/
}
