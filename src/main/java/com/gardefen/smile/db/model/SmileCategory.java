/*
 * Describes a smile category whose image and localized name are picked by index, and tells a view
 * whether to show its accessory.
 */
package com.gardefen.smile.db.model;

import android.view.View;

public class SmileCategory extends Base {
    private String name;
    private Integer imageIndex;
    private Integer localizationKeyIndex;

    public int getImageIndex() {
        return imageIndex;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public int getLocalizationKeyIndex() {
        return localizationKeyIndex;
    }

    public void setLocalizationKeyIndex(int localizationKeyIndex) {
        this.localizationKeyIndex = localizationKeyIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAccessoryViewVisibility() {
        // VISIBLE only when the inherited user uuid is set; otherwise GONE, which also frees the
        // view's layout space.
        return this.getUserUuid() != null ? View.VISIBLE : View.GONE;
    }
}
