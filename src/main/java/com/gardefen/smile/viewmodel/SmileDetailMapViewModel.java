/*
 * Backs the map page for a single device: items and pins each hold that device's model and its map
 * pin. mapType holds the chosen map style as a dialog index. The info button opens the shared map
 * type dialog, which writes the picked index into mapType.
 */
package com.gardefen.smile.viewmodel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.view.View;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.model.MapPin;
import com.gardefen.smile.model.SmileModel;

import mvvm.ViewModelBase;

public class SmileDetailMapViewModel extends ViewModelBase {

    public final ObservableArrayList<SmileModel> items = new ObservableArrayList<>();
    public final ObservableArrayList<MapPin> pins = new ObservableArrayList<>();
    /**
     * Index into the dialog's choices: 0 is the first entry (standard) and 1 the second
     * (satellite).
     */
    public final ObservableInt mapType = new ObservableInt(0);

    public SmileDetailMapViewModel(ViewModelBase parentViewModel, SmileModel smileModel) {
        super(parentViewModel);

        this.title.set(localize(R.string.tab_map));
        this.items.add(smileModel);
        this.pins.add(smileModel.getMapPin());
    }

    public void onMapInfoClick(View v) {
        showMapTypeAlert(this, mapType);
    }

    /**
     * The map type dialog of both map pages; the choice goes into the page's mapType.
     */
    static void showMapTypeAlert(ViewModelBase viewModel, final ObservableInt mapType) {

        // The dialog is built on the MainActivity instance, not on the page presenter's context.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.getInstance());
        builder.setTitle(viewModel.localize(R.string.map_type_alert_title));
        builder.setPositiveButton(viewModel.localize(R.string.general_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The current mapType is preselected. Tapping an entry stores its index (0 or 1) and
        // closes the dialog at once, so OK only closes without changing anything.
        builder.setSingleChoiceItems(new String[]{viewModel.localize(R.string.map_type_standard), viewModel.localize(R.string.map_type_satellite)}, mapType.get(), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                mapType.set(which);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public int getViewId() {
        return R.layout.page_smile_detail_map;
    }
}
