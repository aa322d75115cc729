/*
 * Category list page used to pick a category for the smile being edited. Tapping a row assigns
 * that category to the smile, saves it and returns to the previous page. The info button in each
 * cell opens the category editor instead. Rows come from DataManager.loadCategories whenever the
 * base class loads or reloads its data.
 */
package com.gardefen.smile.viewmodel;

import android.databinding.ObservableField;
import android.support.annotation.Nullable;

import com.gardefen.smile.BR;
import com.gardefen.smile.R;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.SmileCategory;
import com.gardefen.smile.listeners.OnCategoryInfoClickListener;
import com.gardefen.smile.model.SmileModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import mvvm.ViewModelBase;

public class CategoriesListViewModel extends EntityListViewModel<SmileCategory> {
    /**
     * Holds the smile being edited; onEntitySelected writes the chosen category into it.
     */
    private ObservableField<SmileModel> smileModel = new ObservableField();
    private OnCategoryInfoClickListener onInfoClickListener;

    @Override
    public int getViewId() {
        return R.layout.page_entity_list;
    }

    public CategoriesListViewModel(@Nullable ViewModelBase parentViewModel, SmileModel smileModel) {
        super(parentViewModel);
        this.smileModel.set(smileModel);
        this.title.set(localize(R.string.smile_categories_title));
    }

    protected ItemBinding<SmileCategory> doGetListViewCellItemView() {
        // Runs from the superclass's field initializer, before this constructor's body, so nothing
        // set in the constructor is visible here yet.
        this.onInfoClickListener = new OnCategoryInfoClickListener() {
            public void onCategoryInfoClick(SmileCategory category) {
                CategoriesListViewModel.this.openEntityDetail(category);
            }
        };
        // The cell layout gets each category as BR.category and this listener as BR.listener for
        // its info button.
        return ItemBinding.<SmileCategory>of(BR.category, R.layout.cell_category).bindExtra(BR.listener, this.onInfoClickListener);
    }

    protected EntityDetailViewModel<SmileCategory> doCreateEntityDetailViewModel() {
        return new CategoryDetailViewModel(this);
    }

    protected List<SmileCategory> doCreateDataSource() {
        return DataManager.getSharedInstance().loadCategories();
    }

    /**
     * Overrides the default of opening the detail page: a row tap selects the category for the
     * smile instead of editing it.
     */
    protected void onEntitySelected(SmileCategory entity) {
        this.smileModel.get().smileCategory.set(entity);
        this.smileModel.get().smile.get().setCategoryUuid(entity.getUuid());
        // The category's uuid is stored on the smile and saved before the page pops, so the choice
        // persists even though no separate save step follows.
        this.smileModel.get().smile.get().save();
        this.getPresenter().pop();
    }
}
