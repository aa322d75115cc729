/*
 * Keeps the entity detail page's views in step with an EntityDetailViewModel and writes edits back
 * into it. Setting the view model, or a change in its entityName, entityPlaceholder or
 * deleteVisibility observables, sets a bit in mDirtyFlags and asks for a rebind; executeBindings
 * later takes and clears the bits and updates only the views whose bits are set. Typing in the
 * EditText runs the inverse listener, which copies the text into entityName, and the two buttons
 * forward clicks to the view model's save and delete handlers. mDirtyFlags is read and written
 * only inside synchronized(this) blocks.
 */
package com.gardefen.smile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gardefen.smile.BR;
import com.gardefen.smile.viewmodel.EntityDetailViewModel;

public class PageEntityDetailBindingImpl extends PageEntityDetailBinding  {

    /**
     * Both tables stay null because no included layouts and no id-only views are mapped for this
     * layout.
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
    private final TextInputLayout mboundView1;
    /**
     * The EditText is written by executeBindings and read back by the inverse listener below.
     */
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final Button mboundView4;
    // variables
    private OnClickListenerImpl mViewModelOnSaveClickAndroidViewViewOnClickListener;
    /**
     * Both click listener objects are created on first use in executeBindings and then reused; a
     * rebind only changes the view model they forward to.
     */
    private OnClickListenerImpl1 mViewModelOnDeleteClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText text changes. The text is read first, and the two null checks
        // drop the edit when there is no view model or no entityName field. Setting entityName
        // notifies its observers, which through slot 0 sets bit 0x1 and schedules a pass that
        // writes the same string back into the EditText.
        @Override
        public void onChange() {
            // Inverse of viewModel.entityName.get()
            //         is viewModel.entityName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            EntityDetailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.entityName
            android.databinding.ObservableField<java.lang.String> viewModelEntityName = null;
            // viewModel.entityName != null
            boolean viewModelEntityNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEntityName = viewModel.entityName;

                viewModelEntityNameJavaLangObjectNull = (viewModelEntityName) != (null);
                if (viewModelEntityNameJavaLangObjectNull) {




                    viewModelEntityName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and returns five views, index 0 the root LinearLayout through index 4
     * the second Button.
     */
    public PageEntityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageEntityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves four observable slots, 0 to 3, matching the ids used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag links root to this binding.
        setRootTag(root);
        // The first pass needs bit 0x10, which only invalidateAll sets, and that bit is what
        // attaches the EditText's text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 is in every mask in executeBindings, so all views
                // are rewritten whatever other bits were pending; this also replaces the all-ones
                // start value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, which clears all bits at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves state untouched.
        if (BR.viewModel == variableId) {
            setViewModel((EntityDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EntityDetailViewModel ViewModel) {
        // Slot 3 now observes the new view model, so a whole-object change on it comes back
        // through onChangeViewModel; with null, the slot observes nothing.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every write mask except the watcher's 0x10, so the text, hint, click
            // listeners and delete visibility are all reread from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot: 0 entityName, 1 entityPlaceholder, 2 deleteVisibility, 3 the view
        // model itself; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntityName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEntityPlaceholder((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDeleteVisibility((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModel((EntityDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntityName(android.databinding.ObservableField<java.lang.String> ViewModelEntityName, int fieldId) {
        // Only a whole-object change (BR._all) counts, which is how ObservableField reports set; a
        // report naming a single property id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntityPlaceholder(android.databinding.ObservableField<java.lang.String> ViewModelEntityPlaceholder, int fieldId) {
        // Bit 0x2 drives only the hint block, mask 0x1a.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteVisibility(android.databinding.ObservableInt ViewModelDeleteVisibility, int fieldId) {
        // Bit 0x4 drives only the visibility block, mask 0x1c.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(EntityDetailViewModel ViewModel, int fieldId) {
        // Bit 0x8 makes the pass reread everything from the view model, as setViewModel does; a
        // notification for one of its properties is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that lands while the
            // views are updated keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.entityName
        ObservableField<String> entityName = null;
        // viewModel.entityName.get()
        java.lang.String viewModelEntityNameGet = null;
        // viewModel.entityPlaceholder
        ObservableField<String> entityPlaceholder = null;
        // viewModel.entityPlaceholder.get()
        java.lang.String viewModelEntityPlaceholderGet = null;
        // viewModel.deleteVisibility
        ObservableInt deleteVisibility = null;
        // viewModel.deleteVisibility.get()
        int viewModelDeleteVisibilityGet = 0;
        // viewModel::onSaveClick
        OnClickListenerImpl viewModelOnSaveClick = null;
        // viewModel::onDeleteClick
        OnClickListenerImpl1 viewModelOnDeleteClick = null;
        // viewModel
        EntityDetailViewModel viewModel = mViewModel;

        // 0x1f covers all five bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is entityName 0x1, view model 0x8 and full pass 0x10. Example: a placeholder
            // change alone gives flags 0x2, and 0x2 & 0x19 is 0, so entityName is neither reread
            // nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entityName
                        entityName = viewModel.entityName;
                    }
                    else {
                        entityName = null;
                    }
                    // Re-registers slot 0 to the current field; with no view model it observes
                    // nothing, so a field left on an old view model no longer triggers passes.
                    updateRegistration(0, entityName);


                    // A null field leaves viewModelEntityNameGet null, and the EditText then gets
                    // null text below.
                    if (entityName != null) {
                        // read viewModel.entityName.get()
                        viewModelEntityNameGet = entityName.get();
                    }
            }
            // 0x18: listeners change only with the view model or on a full pass, never on a field
            // change.
            if ((dirtyFlags & 0x18L) != 0) {

                    // With no view model both listener locals stay null, so the buttons lose their
                    // click listeners below.
                    if (viewModel != null) {


                        if (mViewModelOnSaveClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnSaveClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns the same cached object, now pointed at this viewModel.
                        viewModelOnSaveClick = mViewModelOnSaveClickAndroidViewViewOnClickListener.setValue(viewModel);
                        if (mViewModelOnDeleteClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnDeleteClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        viewModelOnDeleteClick = mViewModelOnDeleteClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // 0x1a: placeholder bit 0x2 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entityPlaceholder
                        entityPlaceholder = viewModel.entityPlaceholder;
                    }
                    else {
                        entityPlaceholder = null;
                    }
                    updateRegistration(1, entityPlaceholder);


                    if (entityPlaceholder != null) {
                        // read viewModel.entityPlaceholder.get()
                        viewModelEntityPlaceholderGet = entityPlaceholder.get();
                    }
            }
            // 0x1c: visibility bit 0x4 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deleteVisibility
                        deleteVisibility = viewModel.deleteVisibility;
                    }
                    else {
                        deleteVisibility = null;
                    }
                    updateRegistration(2, deleteVisibility);


                    // With no field the value stays 0, which is View.VISIBLE, so the delete button
                    // is then shown.
                    if (deleteVisibility != null) {
                        // read viewModel.deleteVisibility.get()
                        viewModelDeleteVisibilityGet = deleteVisibility.get();
                    }
            }
        }

        // Each write uses the same mask as its read, so a view is only set from a value read in
        // this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setHint(viewModelEntityPlaceholderGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attaches the watcher that feeds mboundView2androidTextAttrChanged. This happens only
            // on a full pass, since the watcher never changes.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView3.setOnClickListener(viewModelOnSaveClick);
            this.mboundView4.setOnClickListener(viewModelOnDeleteClick);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The int goes straight to setVisibility, so deleteVisibility has to hold one of
            // View's visibility constants.
            this.mboundView4.setVisibility(viewModelDeleteVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that save clicks go to; setValue replaces it on every pass with bit 0x8
         * or 0x10 and a non-null view model.
         */
        private EntityDetailViewModel value;
        public OnClickListenerImpl setValue(EntityDetailViewModel value) {
            this.value = value;
            // A null view model yields null, which the caller would pass on to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to onSaveClick of the view model set by the latest such pass.
            value.onSaveClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, for the second Button, forwarding to onDeleteClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private EntityDetailViewModel value;
        public OnClickListenerImpl1 setValue(EntityDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onDeleteClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entityName
        flag 1 (0x2L): viewModel.entityPlaceholder
        flag 2 (0x4L): viewModel.deleteVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
