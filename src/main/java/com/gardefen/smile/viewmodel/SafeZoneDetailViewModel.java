/*
 * Creates, renames or deletes a safe zone through the hooks of EntityDetailViewModel. A null
 * entity means a new zone, which decides the title, the delete button and whether a zone is built.
 * Validation rejects blank or duplicate names and a new zone without a known location. doSetEntity
 * copies the name in or creates a zone at the last known location. Deleting marks the zone
 * inactive and saves it.
 */
package com.gardefen.smile.viewmodel;

import android.support.annotation.Nullable;
import android.view.View;

import com.gardefen.smile.R;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.SafeZone;
import com.gardefen.smile.location.LocationManager;
import com.gardefen.smile.utils.AlertUtils;
import com.gardefen.smile.utils.StringUtils;

import java.util.List;

import mvvm.ViewModelBase;

public class SafeZoneDetailViewModel extends EntityDetailViewModel<SafeZone> {

    public SafeZoneDetailViewModel(@Nullable ViewModelBase parent) {
        super(parent);
    }

    @Override
    public int getViewId() {
        return R.layout.page_entity_detail;
    }

    @Override
    public void setViews() {

        super.setViews();

        // The title reads edit for an existing zone and new when entity is null.
        title.set(localize(entity.get() != null ? R.string.settings_safezones_edit_title : R.string.settings_safezones_new_title));
        entityName.set(entity.get() != null ? entity.get().getName() : null);
        entityPlaceholder.set(localize(R.string.settings_safezones_new_placeholder));
        // A new zone has nothing to delete, so the button is hidden.
        deleteVisibility.set(entity.get() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void doSetEntity() {

        super.doSetEntity();

        if (entity.get() == null) {
            SafeZone zone = new SafeZone();
            zone.setName(entityName.get());
            // lastLocation is read here without a null check; validateNewEntry is the code that
            // refuses a new zone when it is null.
            zone.setLatitude(LocationManager.getInstance().lastLocation.get().getLatitude());
            zone.setLongitude(LocationManager.getInstance().lastLocation.get().getLongitude());

            entity.set(zone);
        } else {
            // An existing zone takes only the new name; its coordinates stay as they were.
            entity.get().setName(entityName.get());
        }
    }

    @Override
    protected void doDeleteEntity() {

        super.doDeleteEntity();

        // A soft delete: the record is kept but flagged inactive.
        entity.get().setActive(false);
        entity.get().save();
    }

    @Override
    protected boolean doValidateViews() {
        return validateNewEntry(entityName.get());
    }

    @Override
    protected void doSaveEntity() {

        super.doSaveEntity();

        entity.get().save();
    }

    /* PRIVATE METHODS */

    private boolean validateNewEntry(String safeZoneName) {

        // Checks run in order: empty name, duplicate name, then a known location for a new zone
        // (an existing one keeps its coordinates). The first failure shows its alert and stops.
        if (StringUtils.isNullOrWhitespace(safeZoneName)) {
            AlertUtils.showSimpleAlert(getPresenter().getContext(), localize(R.string.smile_categories_invalidTitle),
                    localize(R.string.smile_safezones_emptyEntry), localize(R.string.general_ok));
            return false;
        }

        // Every loaded zone is compared against the typed name.
        List<SafeZone> zones = DataManager.getSharedInstance().loadSafeZones();
        for (SafeZone zone : zones) {

            // Names compare case-insensitively, so "Home" and "home" count as duplicates. The zone
            // being edited is no duplicate of itself.
            if (zone.getName().equalsIgnoreCase(safeZoneName) && (entity.get() == null || !zone.getUuid().equals(entity.get().getUuid()))) {
                AlertUtils.showSimpleAlert(getPresenter().getContext(), localize(R.string.smile_categories_invalidTitle),
                        localize(R.string.smile_safezones_duplicateEntry), localize(R.string.general_ok));
                return false;
            }
        }

        if (entity.get() == null && LocationManager.getInstance().lastLocation.get() == null) {
            AlertUtils.showSimpleAlert(getPresenter().getContext(), localize(R.string.smile_categories_invalidTitle),
                    localize(R.string.smile_safezones_invalidEntry), localize(R.string.general_ok));
            return false;
        }

        return true;
    }

}
