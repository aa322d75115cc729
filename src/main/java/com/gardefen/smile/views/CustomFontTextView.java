package com.gardefen.smile.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gardefen.smile.utils.FontCache;

/**
 * A TextView in the app's font. A bold textStyle takes the bold font, any other style the normal
 * one. FontCache must have its context before the first of these is inflated.
 */
public class CustomFontTextView extends TextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The style from the layout is already applied here, so the current typeface tells it.
        Typeface typeface = getTypeface();
        if (typeface != null && typeface.isBold()) {
            setTypeface(FontCache.getSharedInstance().getBoldFont());
        } else {
            setTypeface(FontCache.getSharedInstance().getNormalFont());
        }
    }
}
