package com.gardefen.smile.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.gardefen.smile.R;
import com.gardefen.smile.model.MapPin;
import com.gardefen.smile.model.OnMapPinClickListener;
import com.gardefen.smile.model.SmileModel;
import com.gardefen.smile.model.SmileModelList;

import java.util.ArrayList;

import mvvm.ViewModelBase;

/**
 * The map tab: the pins of every Smile in the shared SmileModelList, kept in step with that list.
 */
public class SmilesMapViewModel extends ViewModelBase {

    public final ObservableArrayList<MapPin> pins = new ObservableArrayList<>();
    /**
     * The index matches the dialog items below: 0 is standard and 1 is satellite.
     */
    public final ObservableInt mapType = new ObservableInt(0);

    /**
     * A tapped pin opens the detail of the Smile it belongs to.
     */
    public OnMapPinClickListener onMapPinClickListener = new OnMapPinClickListener() {
        @Override
        public void onMapPinClicked(MapPin mapPin) {
            for (SmileModel smileModel : SmileModelList.getInstance().models) {
                if (smileModel.getMapPin() == mapPin) {
                    getPresenter().push(new SmileDetailCompositeViewModel(SmilesMapViewModel.this, smileModel));
                    return;
                }
            }
        }
    };

    public SmilesMapViewModel(ViewModelBase parentViewModel) {
        super(parentViewModel);

        this.title.set(localize(R.string.tab_map));
        // The list is a singleton, so the callback is never removed.
        SmileModelList.getInstance().models.addOnListChangedCallback(modelsChangedCallback);
        updatePins();
    }

    public void onMapInfoClick(View v) {
        SmileDetailMapViewModel.showMapTypeAlert(this, mapType);
    }

    @Override
    public int getViewId() {
        return R.layout.page_smiles_map;
    }

    /**
     * One pin per model, in the list's order. Pins without a location are kept; the map skips
     * them until they get one.
     */
    private void updatePins() {
        ArrayList<MapPin> list = new ArrayList<>();
        for (SmileModel smileModel : SmileModelList.getInstance().models) {
            list.add(smileModel.getMapPin());
        }
        pins.clear();
        pins.addAll(list);
    }

    private ObservableList.OnListChangedCallback<ObservableList<SmileModel>> modelsChangedCallback = new ObservableList.OnListChangedCallback<ObservableList<SmileModel>>() {
        @Override
        public void onChanged(ObservableList<SmileModel> sender) {
            updatePins();
        }

        @Override
        public void onItemRangeChanged(ObservableList<SmileModel> sender, int positionStart, int itemCount) {
            updatePins();
        }

        @Override
        public void onItemRangeInserted(ObservableList<SmileModel> sender, int positionStart, int itemCount) {
            updatePins();
        }

        @Override
        public void onItemRangeMoved(ObservableList<SmileModel> sender, int fromPosition, int toPosition, int itemCount) {
            updatePins();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<SmileModel> sender, int positionStart, int itemCount) {
            updatePins();
        }
    };
}
