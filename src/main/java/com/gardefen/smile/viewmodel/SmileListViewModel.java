/*
 * Backs the smile list tab. The list binds to the shared SmileModelList models through itemView,
 * which uses the cell_smile layout with the smile variable. Each appearance calls reloadData, and
 * pull-to-refresh starts an API sync that clears isRefreshing on success and on error. Taps push
 * the detail page for the chosen smile, open the shop link or push the page for adding a smile.
 */
package com.gardefen.smile.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.gardefen.smile.BR;
import com.gardefen.smile.R;
import com.gardefen.smile.model.SmileModel;
import com.gardefen.smile.model.SmileModelList;
import com.gardefen.smile.sync.ApiSyncTask;
import com.gardefen.smile.utils.SystemUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import mvvm.ViewModelBase;

public class SmileListViewModel extends ViewModelBase {

    public final ItemBinding<SmileModel> itemView = ItemBinding.of(BR.smile, R.layout.cell_smile);
    /**
     * Holds a Boolean object, so it stays null until the first refresh sets it.
     */
    public final ObservableField<Boolean> isRefreshing = new ObservableField<>();

    public SmileListViewModel(@Nullable ViewModelBase parent){
        super (parent);
        this.title.set(this.localize(R.string.tab_list));
    }

    @Override
    public int getViewId() {
        return R.layout.page_smiles_list;
    }

    public ObservableList<SmileModel> getItems(){
        // Returns the shared list instance itself, so any changes to that list show up in this
        // list.
        return SmileModelList.getInstance().models;
    }

    @Override
    public void onAppearing() {
        super.onAppearing();
        this.reloadData();
    }

    public void onRefresh(){
        this.isRefreshing.set(true);
        ApiSyncTask.getSharedInstance().requestAndTrySync(new ApiSyncTask.OnApiSyncCompleted() {
            @Override
            public void success() {
                SmileListViewModel.this.isRefreshing.set(false);
            }

            @Override
            public void error() {
                SmileListViewModel.this.isRefreshing.set(false);
            }
        });
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the shared list. The detail composite gets this page as its parent,
        // and its settings tab reaches back to this page as its grandparent.
        this.getPresenter().push(new SmileDetailCompositeViewModel(this, this.getItems().get(position)));
    }

    public void onBuySmileClick(View view){
        SystemUtils.openWebUrl(this.getPresenter().getContext(), this.localize(R.string.settings_support_shop_url));
    }

    public void onAddSmileClick(View view){
        this.getPresenter().push(new SmileAddNewViewModel(this));
    }
}
