/*
 * Handles a click in a sound scheme choice dialog. It stores the chosen row index in the caller's
 * bound field, then plays the general sound of the current scheme as a preview.
 */
package com.gardefen.smile.model;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ObservableField;

import com.gardefen.smile.notifications.SmileNotificationManager;
import com.gardefen.smile.utils.SoundSchemeManager;

public class SoundSchemeHandler implements DialogInterface.OnClickListener {

    /**
     * Field shared with the caller and written on every click.
     */
    private ObservableField<Integer> index;
    private Context contex;

    public SoundSchemeHandler(Context context, ObservableField<Integer> index) {
        this.index = index;
        this.contex = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.index.set(which);
        SmileNotificationManager.getInstance().playSound(contex, SoundSchemeManager.getSharedInstance().getCurrentScheme().getSoundNameGeneral());
    }
}
