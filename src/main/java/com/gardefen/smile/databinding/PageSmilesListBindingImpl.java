/*
 * Binds a SmileListViewModel to a page that holds a swipe-to-refresh list, an empty-state panel, a
 * buy button and an add button. Setters and observable-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and pushes only the affected values into the views. Bit 0x1 tracks isRefreshing, 0x2 the
 * items list, 0x4 the view model itself and 0x8 a full invalidation; each view update is guarded
 * by a mask of the bits it depends on. Clicks and swipes go to whatever view model is current when
 * they happen.
 */
package com.gardefen.smile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gardefen.smile.BR;
import com.gardefen.smile.generated.callback.OnRefreshListener;
import com.gardefen.smile.model.SmileModel;
import com.gardefen.smile.viewmodel.SmileListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Implements OnRefreshListener.Listener so this binding can be handed to mCallback1 as its
 * listener.
 */
public class PageSmilesListBindingImpl extends PageSmilesListBinding implements OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * ListView found at bindings[2]; it receives the item adapter and the item-click listener.
     */
    @NonNull
    private final ListView mboundView2;
    /**
     * Shown only when the item list is empty, the inverse of swiperefresh's visibility.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Wired to the view model's onBuySmileClick.
     */
    @NonNull
    private final Button mboundView4;
    /**
     * Wired to the view model's onAddSmileClick.
     */
    @NonNull
    private final FloatingActionButton mboundView5;
    // values
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback1;
    // listeners
    private PageSmilesListBindingImpl.OnItemClickListenerImpl mViewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener;
    /**
     * Listener objects are created on the first bind with a non-null view model and reused
     * afterwards; setValue repoints them at the current model instead of allocating new ones.
     */
    private PageSmilesListBindingImpl.OnClickListenerImpl mViewModelOnBuySmileClickAndroidViewViewOnClickListener;
    private PageSmilesListBindingImpl.OnClickListenerImpl1 mViewModelOnAddSmileClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the layout's 6 views into an array indexed by binding position, which
     * the private constructor unpacks.
     */
    public PageSmilesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageSmilesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange;
        // bindings[1] becomes the inherited swiperefresh field.
        super(bindingComponent, root, 3
            , (SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each setTag(null) clears the layout tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (ListView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FloatingActionButton) bindings[5];
        this.mboundView5.setTag(null);
        this.swiperefresh.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnRefreshListener(this, 1);
        // Marks 0x8 so the first executeBindings sets every view, including the refresh listener,
        // which no other bit installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x8 lies inside every mask executeBindings
                // tests, so it alone forces a full rebind and any other pending bits add nothing.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are out of date, including the -1 starting value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that notifyPropertyChanged reports for the view model is handled. Any
        // other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SmileListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SmileListViewModel ViewModel) {
        // Registers the new view model as local field 2 so its change notifications reach
        // onFieldChange case 2; passing null stops observing the previous one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of the 0xc, 0xd and 0xe masks, so a new model refreshes every view
            // update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 isRefreshing, 1 items, 2 the
        // view model. Unknown ids return false, meaning nothing was invalidated.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshing((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((ObservableList<SmileModel>) object, fieldId);
            case 2 :
                return onChangeViewModel((SmileListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(ObservableField<Boolean> ViewModelIsRefreshing, int fieldId) {
        // Only a whole-object notification (BR._all) dirties the flag; a notification naming a
        // specific property id returns false and leaves the views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<SmileModel> ViewModelItems, int fieldId) {
        // Sets 0x2, which executeBindings turns into a new adapter call and both visibility
        // updates.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SmileListViewModel ViewModel, int fieldId) {
        // Sets 0x4, which reruns every view update.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during the bind sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: size 0, no listeners, no refreshing.
        int viewModelItemsGetSize = 0;
        int viewModelItemsIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelItemsIsEmptyViewVISIBLEViewGONE = 0;
        boolean viewModelItemsIsEmpty = false;
        SmileListViewModel viewModel = mViewModel;
        PageSmilesListBindingImpl.OnItemClickListenerImpl viewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener = null;
        Boolean viewModelIsRefreshingGet = null;
        ObservableField<Boolean> viewModelIsRefreshing = null;
        PageSmilesListBindingImpl.OnClickListenerImpl viewModelOnBuySmileClickAndroidViewViewOnClickListener = null;
        ObservableList<SmileModel> viewModelItems = null;
        boolean safeUnboxViewModelIsRefreshingGet = false;
        PageSmilesListBindingImpl.OnClickListenerImpl1 viewModelOnAddSmileClickAndroidViewViewOnClickListener = null;
        ItemBinding viewModelItemView = null;

        // True for any of the four source bits; the nested masks then choose which view-model
        // reads are needed.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc means the model was replaced (0x4) or everything was invalidated (0x8); the
            // listeners depend only on which model is current.
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null model the three listener locals stay null, so the click listeners
                // are cleared further down.
                if (viewModel != null) {
                    // read viewModel::onItemClick
                    if (mViewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener == null) {
                        mViewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener = new PageSmilesListBindingImpl.OnItemClickListenerImpl();
                    }
                    // setValue points the cached listener at this model and returns it, or returns
                    // null for a null model.
                    viewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener = mViewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener.setValue(viewModel);
                    // read viewModel::onBuySmileClick
                    if (mViewModelOnBuySmileClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnBuySmileClickAndroidViewViewOnClickListener = new PageSmilesListBindingImpl.OnClickListenerImpl();
                    }
                    viewModelOnBuySmileClickAndroidViewViewOnClickListener = mViewModelOnBuySmileClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onAddSmileClick
                    if (mViewModelOnAddSmileClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnAddSmileClickAndroidViewViewOnClickListener = new PageSmilesListBindingImpl.OnClickListenerImpl1();
                    }
                    viewModelOnAddSmileClickAndroidViewViewOnClickListener = mViewModelOnAddSmileClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            // 0xe adds 0x2, so a change in the list contents also reruns this block.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }

                // Re-registers local field 1 on the list read now, so a replaced list is observed
                // instead of the old one; null removes the observation.
                updateRegistration(1, viewModelItems);

                // A null model or list leaves the size at 0 and so counts as empty. Example: 3
                // items give empty false, so the empty panel is GONE and swiperefresh VISIBLE; 0
                // items swap the two.
                if (viewModelItems != null) {
                    // read viewModel.items.size()
                    viewModelItemsGetSize = viewModelItems.size();
                }

                // read viewModel.items.size() == 0
                viewModelItemsIsEmpty = (viewModelItemsGetSize) == (0);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelItemsIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.items.size() == 0 ? View.VISIBLE : View.GONE
                viewModelItemsIsEmptyViewVISIBLEViewGONE = ((viewModelItemsIsEmpty) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.items.size() == 0 ? View.GONE : View.VISIBLE
                viewModelItemsIsEmptyViewGONEViewVISIBLE = ((viewModelItemsIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xd means isRefreshing changed (0x1), the model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }

                // Observed as local field 0, so setting isRefreshing triggers
                // onChangeViewModelIsRefreshing.
                updateRegistration(0, viewModelIsRefreshing);

                // safeUnbox below turns a null reading into false, so the spinner is off when
                // there is no model, no field or no value.
                if (viewModelIsRefreshing != null) {
                    // read viewModel.isRefreshing.get()
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                }

                // read ViewDataBinding.safeUnbox(viewModel.isRefreshing.get())
                safeUnboxViewModelIsRefreshingGet = ViewDataBinding.safeUnbox(viewModelIsRefreshingGet);
            }
        }
        // All view writes come after all reads, and each one uses the same mask as its reads.
        if ((dirtyFlags & 0xeL) != 0) {
            // Gives the ListView the model's item binding and observable list; the other adapter
            // options are left null or 0.
            BindingCollectionAdapters.setAdapter(this.mboundView2, viewModelItemView, null, viewModelItems, null, 0, null, null);
            this.mboundView3.setVisibility(viewModelItemsIsEmptyViewVISIBLEViewGONE);
            this.swiperefresh.setVisibility(viewModelItemsIsEmptyViewGONEViewVISIBLE);
        }
        // The swipe spinner follows isRefreshing.
        if ((dirtyFlags & 0xdL) != 0) {
            this.swiperefresh.setRefreshing(safeUnboxViewModelIsRefreshingGet);
        }
        // A null listener here removes click handling from the list and both buttons.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setOnItemClickListener(viewModelOnItemClickAndroidWidgetAdapterViewOnItemClickListener);
            this.mboundView4.setOnClickListener(viewModelOnBuySmileClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnAddSmileClickAndroidViewViewOnClickListener);
        }
        // Only a full invalidation installs the refresh listener. A model change does not need to
        // reinstall it, because the callback reads mViewModel at swipe time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.swiperefresh.setOnRefreshListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SmileListViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A swipe with no view model set is ignored. sourceId is not read, since mCallback1, with
        // id 1, is the only callback created here.
        if (viewModelJavaLangObjectNull) {
            viewModel.onRefresh();
        }
    }
    // Listener Impls
    public static class OnItemClickListenerImpl implements AdapterView.OnItemClickListener{
        private SmileListViewModel value;
        /**
         * Stores the target and returns this, or null when value is null, so the view is given no
         * listener.
         */
        public PageSmilesListBindingImpl.OnItemClickListenerImpl setValue(SmileListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClick(AdapterView parent, View view, int position,
        long id) {
            // Passes all four arguments unchanged to the view model.
            this.value.onItemClick(parent, view, position, id); 
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SmileListViewModel value;
        /**
         * Same contract as the other setValue: null in, null listener out.
         */
        public PageSmilesListBindingImpl.OnClickListenerImpl setValue(SmileListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards to onBuySmileClick.
            this.value.onBuySmileClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private SmileListViewModel value;
        /**
         * Same contract as the other setValue: null in, null listener out.
         */
        public PageSmilesListBindingImpl.OnClickListenerImpl1 setValue(SmileListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards to onAddSmileClick.
            this.value.onAddSmileClick(view); 
        }
    }
}
