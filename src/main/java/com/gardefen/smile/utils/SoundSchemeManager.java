/*
 * Builds a fixed table of eight sound schemes once, when the singleton is first created, and picks
 * the active one from the index stored in the user configuration. Each scheme pairs a display name
 * with four raw sound resources: connect, disconnect, a third sound (alarm or click), and a
 * general sound. Every lookup treats the array position as the scheme's identity, so a missing
 * configuration or an out-of-range index always falls back to position 0.
 */
package com.gardefen.smile.utils;

import com.gardefen.smile.R;
import com.gardefen.smile.SmileApplication;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.model.SoundSchemeModel;

import java.util.ArrayList;

public class SoundSchemeManager {
    /**
     * Created eagerly when the class loads, so the default scheme's localized name is read once at
     * that moment and never refreshed afterwards.
     */
    private static SoundSchemeManager sharedInstance = new SoundSchemeManager();
    private SoundSchemeModel[] schemes;

    
    public static SoundSchemeManager getSharedInstance() {
        return sharedInstance;
    }

    
    private SoundSchemeManager() {
        this.schemes = this.createSchemes();
    }

    
    private SoundSchemeModel[] createSchemes() {
        // Array position is the number saved as soundSchemeIndex, so reordering these entries
        // changes which scheme existing users hear.
        SoundSchemeModel[] schemes = new SoundSchemeModel[8];
        schemes[0] = new SoundSchemeModel(SmileApplication.localize(R.string.settings_soundscheme_default), R.raw.notify_connect, R.raw.notify_disconnect, R.raw.notify_alarm, R.raw.notify_general);
        schemes[1] = new SoundSchemeModel("Comic", R.raw.comic_connect, R.raw.comic_disconnect, R.raw.comic_click, R.raw.comic_general);
        schemes[2] = new SoundSchemeModel("Game", R.raw.game_connect, R.raw.game_disconnect, R.raw.game_click, R.raw.game_general);
        schemes[3] = new SoundSchemeModel("Happy", R.raw.happy_connect, R.raw.happy_disconnect, R.raw.happy_click, R.raw.happy_general);
        schemes[4] = new SoundSchemeModel("Morning", R.raw.morning_connect, R.raw.morning_disconnect, R.raw.morning_click, R.raw.morning_general);
        schemes[5] = new SoundSchemeModel("Piano", R.raw.piano_connect, R.raw.piano_disconnect, R.raw.piano_click, R.raw.piano_general);
        schemes[6] = new SoundSchemeModel("Sunshine", R.raw.sunshine_connect, R.raw.sunshine_disconnect, R.raw.sunshine_click, R.raw.sunshine_general);
        schemes[7] = new SoundSchemeModel("Smile", R.raw.smile_connect, R.raw.smile_disconnect, R.raw.smile_click, R.raw.smile_general);
        return schemes;
    }

    
    public SoundSchemeModel getCurrentScheme() {
        // Without a user configuration there is no stored index, so the default scheme is used.
        if(DataManager.getSharedInstance().getUserConfiguration() == null) {
            return this.schemes[0];
        } else {
            int index = DataManager.getSharedInstance().getUserConfiguration().getSoundSchemeIndex();
            // A stored index of 8 or -1 falls outside 0..7 and returns schemes[0] instead of
            // throwing.
            return index >= 0 && index < this.schemes.length?this.schemes[index]:this.schemes[0];
        }
    }

    
    public String getSchemeNameAtIndex(Integer index) {
        // Unlike getCurrentScheme, an out-of-range index such as 8 yields an empty name rather
        // than the default scheme's name.
        return index >= 0 && index < this.schemes.length?this.schemes[index].getName():"";
    }

    
    public String[] getSchemeNames() {
        ArrayList<String> schemesNames = new ArrayList<>();

        // Names keep array order, so a name's position in the result equals the index stored for
        // that scheme.
        for(SoundSchemeModel scheme : this.schemes) {
            schemesNames.add(scheme.getName());
        }

        return schemesNames.toArray(new String[schemesNames.size()]);
    }
}
