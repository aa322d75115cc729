/*
 * Immutable record of a sound scheme: a name plus four int values for the connect, disconnect,
 * beep and general sounds.
 */
package com.gardefen.smile.model;

public class SoundSchemeModel  {

    private String name;
    private int soundNameConnect;
    private int soundNameDisconnect;
    private int soundNameBeep;
    /**
     * This value is what SoundSchemeHandler passes to playSound to preview the current scheme.
     */
    private int soundNameGeneral;

    public SoundSchemeModel(String name, int soundNameConnect, int soundNameDisconnect, int soundNameBeep, int soundNameGeneral) {
        this.name = name;
        this.soundNameConnect = soundNameConnect;
        this.soundNameDisconnect = soundNameDisconnect;
        this.soundNameBeep = soundNameBeep;
        this.soundNameGeneral = soundNameGeneral;
    }

    public String getName() {
        return name;
    }

    public int getSoundNameConnect() {
        return soundNameConnect;
    }

    public int getSoundNameDisconnect() {
        return soundNameDisconnect;
    }

    public int getSoundNameBeep() {
        return soundNameBeep;
    }

    public int getSoundNameGeneral() {
        return soundNameGeneral;
    }
}
