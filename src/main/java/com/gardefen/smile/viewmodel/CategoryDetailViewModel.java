/*
 * Editor page for a single category, filling in the hooks that EntityDetailViewModel calls during
 * save and delete. A null entity means a new category is being created, and that choice drives the
 * title, the delete button and how doSetEntity builds the object. Saving requires a name that is
 * not blank and does not match another category's rendered name, ignoring case. Deleting is
 * refused while any smile still uses the category, and an allowed delete only marks the category
 * inactive and saves it.
 */
package com.gardefen.smile.viewmodel;

import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.R;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.SmileCategory;
import com.gardefen.smile.utils.AlertUtils;
import com.gardefen.smile.utils.SmileCategoryHelper;
import com.gardefen.smile.utils.StringUtils;

import java.util.Iterator;
import java.util.List;

import mvvm.ViewModelBase;

public class CategoryDetailViewModel extends EntityDetailViewModel<SmileCategory> {
    @Override
    public int getViewId() {
        return R.layout.page_entity_detail;
    }

    public CategoryDetailViewModel(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);
    }

    protected void doSetViews() {
        super.doSetViews();
        // Runs after the list page has set entity, so a null entity picks the "new" title.
        this.title.set(this.localize(this.entity.get() != null ? R.string.settings_categories_edit_title : R.string.settings_categories_new_title));
        // An existing category shows its name as SmileCategoryHelper renders it, and that is also
        // the form the duplicate check compares against.
        this.entityName.set(this.entity.get() != null ? SmileCategoryHelper.getCategoryName(this.entity.get()) : null);
        this.entityPlaceholder.set(this.localize(R.string.smile_categories_new_placeholder));
        // The delete button shows when editing and is gone for a new category.
        this.deleteVisibility.set(this.entity.get() != null ? View.VISIBLE : View.GONE);
    }

    protected boolean doValidateViews() {
        // validateNewEntry shows its own alert; returning false makes saveObject stop before the
        // entity is touched.
        return this.validateNewEntry(this.entityName.get());
    }

    protected void doDeleteEntity() {
        super.doDeleteEntity();
        // A soft delete: the row is kept and flagged inactive rather than removed.
        this.entity.get().setActive(false);
        this.entity.get().save();
    }

    protected void doSaveEntity() {
        super.doSaveEntity();
        this.entity.get().save();
    }

    /**
     * Called by saveObject only after validation passes, so it copies the already checked name
     * into the entity.
     */
    protected void doSetEntity() {
        super.doSetEntity();
        if(this.entity.get() == null) {
            SmileCategory category = new SmileCategory();
            category.setName(this.entityName.get());
            // A new category is owned by the current user and needs a non-null user configuration.
            category.setUserUuid(DataManager.getSharedInstance().getUserConfiguration().getUserUuid());
            category.setImageIndex(-1);
            category.setLocalizationKeyIndex(-1);
            this.entity.set(category);
        } else {
            this.entity.get().setName(this.entityName.get());
        }

    }

    public void deleteObject() {
        // When the category is in use, an alert is shown and the page stays open; the base delete,
        // which pops the page and reloads the list, is skipped.
        if(this.isCategoryInUse()) {
            AlertUtils.showSimpleAlert(this.getPresenter().getContext(), this.localize(R.string.smile_categories_invalidTitle), this.localize(R.string.smile_categories_inUse), this.localize(R.string.general_ok));
        } else {
            super.deleteObject();
        }

    }

    private boolean validateNewEntry(String entryString) {
        // Null, empty or whitespace-only input is rejected with the empty-entry alert.
        if(StringUtils.isNullOrWhitespace(entryString)) {
            AlertUtils.showSimpleAlert(this.getPresenter().getContext(), this.localize(R.string.smile_categories_invalidTitle), this.localize(R.string.smile_categories_emptyEntry), this.localize(R.string.general_ok));
            return false;
        } else {
            List<SmileCategory> categories = DataManager.getSharedInstance().loadCategories();
            Iterator<SmileCategory> iterator = categories.iterator();

            SmileCategory category;
            // Case-insensitive match against the trimmed entry, using the name SmileCategoryHelper
            // renders: " work " collides with an existing "Work". The category being edited is no
            // duplicate of itself.
            do {
                if(!iterator.hasNext()) {
                    // The list has been exhausted without a conflict, so the name is accepted.
                    return true;
                }

                category = iterator.next();
            } while(!SmileCategoryHelper.getCategoryName(category).equalsIgnoreCase(entryString.trim())
                    || (this.entity.get() != null && category.getUuid().equals(this.entity.get().getUuid())));

            // Reached only when the loop stopped on a different category with the same name.
            AlertUtils.showSimpleAlert(this.getPresenter().getContext(), this.localize(R.string.smile_categories_invalidTitle), this.localize(R.string.smile_categories_duplicateEntry), this.localize(R.string.general_ok));
            return false;
        }
    }

    private boolean isCategoryInUse() {
        // A new, unsaved category (null entity) is never in use; otherwise any smile linked to its
        // uuid blocks deletion.
        return this.entity.get() != null && DataManager.getSharedInstance().loadSmilesForCategory(this.entity.get().getUuid()).size() > 0;
    }
}
