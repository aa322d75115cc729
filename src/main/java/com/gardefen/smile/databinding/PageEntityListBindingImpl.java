/*
 * Binds the entity list page to an EntityListViewModel: the ListView gets an adapter built from
 * the view model's itemBinding and dataSource, and item clicks go to its onItemClick. Three bits
 * in mDirtyFlags record what changed, 0x1 dataSource, 0x2 view model and 0x4 full pass.
 * setViewModel and the change callbacks set them under the instance lock, and executeBindings
 * takes and clears them and applies only the updates they call for.
 */
package com.gardefen.smile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.gardefen.smile.BR;
import com.gardefen.smile.viewmodel.EntityListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingListViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PageEntityListBindingImpl extends PageEntityListBinding  {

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
    private final ListView mboundView1;
    // variables
    private OnItemClickListenerImpl mViewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener;

    public PageEntityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two views: index 0 the root LinearLayout, index 1 the ListView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageEntityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for dataSource, 1 for the view model.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ListView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with bit 0x4, which every mask below includes, so the first pass sets both the
        // click listener and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 and drops other pending bits, since a full pass covers them all.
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
        if (BR.viewModel == variableId) {
            setViewModel((EntityListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EntityListViewModel ViewModel) {
        // Slot 1 now observes the new view model; bit 0x2 makes the next pass reread itemBinding,
        // dataSource and the click target.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataSource((android.databinding.ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeViewModel((EntityListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataSource(android.databinding.ObservableArrayList ViewModelDataSource, int fieldId) {
        // A whole-list report sets 0x1, which reruns setAdapter with the current list and leaves
        // the click listener, mask 0x6, untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(EntityListViewModel ViewModel, int fieldId) {
        // Only BR._all counts; a notification for one property of the view model is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps a change that arrives mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.itemBinding
        ItemBinding viewModelItemBinding = null;
        // viewModel.dataSource
        ObservableArrayList viewModelDataSource = null;
        // viewModel::onItemClick
        OnItemClickListenerImpl viewModelOnItemClick = null;
        // viewModel
        EntityListViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so itemBinding and dataSource are reread on any change, a
        // list change alone included.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.dataSource
                        viewModelDataSource = viewModel.dataSource;
                    }
                    else {
                        viewModelItemBinding = null;
                        viewModelDataSource = null;
                    }
                    // Slot 0 follows whichever list the view model holds now; with no view model
                    // it observes nothing.
                    updateRegistration(0, viewModelDataSource);
            // Example: flags 0x1 give 0x1 & 0x6 = 0, so a list change keeps the current click
            // listener.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With no view model viewModelOnItemClick stays null and the ListView's
                    // listener is cleared below.
                    if (viewModel != null) {


                        if (mViewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener == null) {
                            mViewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener = new OnItemClickListenerImpl();
                        }
                        // One cached listener object is reused and pointed at the current view
                        // model.
                        viewModelOnItemClick = mViewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener.setValue(viewModel);
                    }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnItemClickListener(viewModelOnItemClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Hands the item binding and the list to the bindingcollectionadapter2 helper; every
            // other argument is null or 0.
            BindingCollectionAdapters.setAdapter(this.mboundView1, viewModelItemBinding, (Integer) null, viewModelDataSource, (BindingListViewAdapter) null, 0, (BindingListViewAdapter.ItemIds) null, (BindingListViewAdapter.ItemIsEnabled) null);
        }
    }
    // Listener Stub Implementations
    public static class OnItemClickListenerImpl implements android.widget.AdapterView.OnItemClickListener{
        /**
         * The view model that item clicks go to; replaced on each pass with bit 0x2 or 0x4 and a
         * non-null view model.
         */
        private EntityListViewModel value;
        public OnItemClickListenerImpl setValue(EntityListViewModel value) {
            this.value = value;
            // A null view model yields null, which would leave the ListView without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onItemClick(android.widget.AdapterView arg0, android.view.View arg1, int arg2, long arg3) {
            // Forwards the AdapterView, clicked row view, position and row id unchanged.
            value.onItemClick(arg0, arg1, arg2, arg3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataSource
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
