package com.gardefen.smile.viewmodel;

import android.support.annotation.Nullable;

import com.gardefen.smile.BR;
import com.gardefen.smile.R;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.SafeZone;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import mvvm.ViewModelBase;

/**
 * Lists safe zones by filling the hooks of EntityListViewModel: the rows come from DataManager,
 * each row binds to the cell_safezone layout, and opening a row uses a SafeZoneDetailViewModel.
 */
public class SafeZonesListViewModel extends EntityListViewModel<SafeZone> {

    public SafeZonesListViewModel(@Nullable ViewModelBase parent) {
        super(parent);

        title.set(localize(R.string.settings_safezones_title));
    }

    @Override
    public int getViewId() {
        return R.layout.page_entity_list;
    }

    @Override
    protected EntityDetailViewModel<SafeZone> doCreateEntityDetailViewModel() {
        // Built with this list as parent, so the detail page returns here.
        return new SafeZoneDetailViewModel(this);
    }

    @Override
    protected List<SafeZone> doCreateDataSource() {
        return DataManager.getSharedInstance().loadSafeZones();
    }

    @Override
    protected ItemBinding<SafeZone> doGetListViewCellItemView() {
        // Each row binds its SafeZone to the layout variable named safezone.
        return ItemBinding.of(BR.safezone, R.layout.cell_safezone);
    }

}
