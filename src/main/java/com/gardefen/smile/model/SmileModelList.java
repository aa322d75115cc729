/*
 * Holds the one app-wide list of smile models and keeps it matched with the stored smiles after
 * each completed API sync. The sync handler posts refreshList to the UI thread, which updates,
 * adds and removes models in the observable list, so bound views see each change. Two methods
 * build notification texts from the current models, marking connected ones with a filled circle
 * and the others with an empty one.
 */
package com.gardefen.smile.model;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.gardefen.smile.R;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.sync.ApiSyncTask;
import com.gardefen.smile.utils.Event;

import java.util.ArrayList;

import mvvm.Dispatcher;

public class SmileModelList {

    /**
     * An observable list, so bound views are told about each single add and remove.
     */
    public final ObservableList<SmileModel> models = new ObservableArrayList<>();

    /**
     * Created when the class loads, which is also when the sync handler gets registered.
     */
    private static SmileModelList instance = new SmileModelList();

    private SmileModelList() {
        ApiSyncTask.getSharedInstance().syncCompletedEvent.addHandler(syncCompletedHandler);
    }

    public static SmileModelList getInstance() {
        return instance;
    }

    /**
     * The sync result is not read; every completed sync triggers a refresh.
     */
    Event.EventHandler<Boolean> syncCompletedHandler = new Event.EventHandler<Boolean>() {
        @Override
        public boolean handle(Boolean args) {

            Dispatcher.runOnUIthread(new Runnable() {@Override
            public void run() {
                refreshList();
            }});

            return false;
        }
    };

    /**
     * Existing models get the stored row and are reloaded in place, and new smiles are added.
     * Whatever is left in workingList has no matching smile in the database and gets removed.
     */
    public void refreshList() {
        ArrayList<SmileModel> workingList = new ArrayList<>(models);
        for(Smile smile : DataManager.getSharedInstance().loadSmiles()) {
            boolean found = false;
            // Linear search for each stored smile, so a refresh takes about stored count times
            // model count identifier comparisons.
            for(SmileModel smileModel : models) {
                if(smileModel.smile.get().getIdentifier().equals(smile.getIdentifier())) {
                    found = true;
                    smileModel.smile.set(smile);
                    smileModel.loadData();
                    // workingList began as a copy of models, so after the loop it holds only
                    // models that have no matching stored smile.
                    workingList.remove(smileModel);
                    break;
                }
            }
            if(!found) {
                // A new model registers its own event handlers and starts its own refresh loop in
                // its constructor.
                SmileModel smileModel = new SmileModel(smile);
                models.add(smileModel);
            }
        }
        // One by one: ObservableArrayList does not tell its listeners about removeAll.
        for(SmileModel smileModel : workingList) {
            models.remove(smileModel);
        }
    }

    /**
     * Single-line form with names joined by " | ", for example "● Keys | ○ Bag". With no models it
     * returns the tutorial title.
     */
    public String getShortNotificationText(Context context) {
        if(models.size() == 0) {
            return context.getResources().getString(R.string.tutorial_1_title);
        } else {
            StringBuilder builder = new StringBuilder();
            Boolean first = true;
            for(SmileModel smileModel : models) {
                if(!first) {
                    builder.append(" | ");
                }
                first = false;
                builder.append((smileModel.smileDevice.get() != null ? "\u25CF " : "\u25CB ") + smileModel.name.get());
            }
            return builder.toString();
        }
    }

    /**
     * Multi-line form with one model per line; disconnected models also show their location text
     * after " - ".
     */
    public String getLongNotificationText(Context context) {
        if(models.size() == 0) {
            return context.getResources().getString(R.string.tutorial_1_title);
        } else {
            StringBuilder builder = new StringBuilder();
            Boolean first = true;
            for(SmileModel smileModel : models) {
                if(!first) {
                    builder.append("\n");
                }
                first = false;
                builder.append((smileModel.smileDevice.get() != null ? "\u25CF " : "\u25CB ") + smileModel.name.get());
                if(smileModel.smileDevice.get() == null) {
                    builder.append(" - " + smileModel.locationText.get());
                }
            }
            return builder.toString();
        }
    }

}
