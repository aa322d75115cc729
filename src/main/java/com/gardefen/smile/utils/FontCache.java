/*
 * Loads typefaces from the app's assets by file name and keeps each one that loads in a static
 * table, so later requests for the same name reuse it. initWithContext must run before the first
 * font request, because the asset manager comes from the stored context.
 */
package com.gardefen.smile.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

/**
 * Font cache.
 * Provides ease of font loading.
 */
public class FontCache {
    private static FontCache sharedInstance = new FontCache();

    public static FontCache getSharedInstance() {
        return sharedInstance;
    }

    private static Context mContext;

    public static void initWithContext(Context context) {
        mContext = context;
    }

    private FontCache() {
    }

    /**
     * This table is static and shared across the whole process. Hashtable synchronizes each get
     * and put.
     */
    private static Hashtable<String, Typeface> fontCache = new Hashtable<String, Typeface>();

    private Typeface get(String name) {
        if (mContext == null) {
            Log.d("SMILE","Context == null, you must call initWithContext first.");
        }
        Typeface tf = fontCache.get(name);
        if (tf == null) {
            try {
                // On failure the exception is only logged, and the method returns null.
                tf = Typeface.createFromAsset(mContext.getAssets(), name);
            } catch (Exception e) {
                Log.d("SMILE", e.getLocalizedMessage());
            }
            // The table takes no null: a font that failed to load is tried again next time.
            if (tf != null)
                fontCache.put(name, tf);
        }
        return tf;
    }

    public Typeface getNormalFont() {
        return getSharedInstance().get("Play-Regular.ttf");
    }

    public Typeface getBoldFont() {
        return getSharedInstance().get("Play-Bold.ttf");
    }
}
