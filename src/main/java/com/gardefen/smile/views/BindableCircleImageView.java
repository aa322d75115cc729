package com.gardefen.smile.views;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A CircleImageView whose border colour can be bound, as customBorderColor.
 */
public class BindableCircleImageView extends CircleImageView {

    public BindableCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes a colour value, not a resource id.
     */
    public void setCustomBorderColor(int color) {
        setBorderColor(color);
    }
}
