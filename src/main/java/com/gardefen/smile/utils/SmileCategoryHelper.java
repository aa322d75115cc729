/*
 * Maps a category to a display name and a default image using two lists indexed by the category's
 * own indexes. When an index is out of range it falls back to the stored name or a placeholder
 * image. convert lets data binding show a category where a string is expected.
 */
package com.gardefen.smile.utils;

import android.databinding.BindingConversion;

import com.gardefen.smile.R;
import com.gardefen.smile.SmileApplication;
import com.gardefen.smile.db.model.SmileCategory;

import java.util.ArrayList;

/**
 * Smile category helper. Deals with constants initialization and binding extensions
 */
public class SmileCategoryHelper {
    /**
     * String resource ids of the built-in category names. A category's localization key index
     * points into this list, so the order of entries is part of the stored data.
     */
    public static final ArrayList<Integer> localizedKeys = new ArrayList<Integer>() {
        {
            add(R.string.smilecategory_keys);
            add(R.string.smilecategory_wallet);
            add(R.string.smilecategory_phone);
            add(R.string.smilecategory_laptop);
            add(R.string.smilecategory_backpack);
            add(R.string.smilecategory_suitcase);
            add(R.string.smilecategory_luggage);
            add(R.string.smilecategory_personalIds);
            add(R.string.smilecategory_remote);
            add(R.string.smilecategory_camera);
            add(R.string.smilecategory_headphones);
            add(R.string.smilecategory_clothes);
            add(R.string.smilecategory_umbrella);
        }
    };

    /**
     * Drawable ids in the same order as localizedKeys, looked up by the category's image index.
     * Reordering them changes which picture an existing category shows.
     */
    public static final ArrayList<Integer> images = new ArrayList<Integer>() {
        {
            add(R.drawable.image_category_keys);
            add(R.drawable.image_category_wallet);
            add(R.drawable.image_category_phone);
            add(R.drawable.image_category_laptop);
            add(R.drawable.image_category_backpack);
            add(R.drawable.image_category_suitcase);
            add(R.drawable.image_category_luggage);
            add(R.drawable.image_category_personal);
            add(R.drawable.image_category_remote);
            add(R.drawable.image_category_camera);
            add(R.drawable.image_category_headphones);
            add(R.drawable.image_category_clothes);
            add(R.drawable.image_category_umbrella);
        }
    };

    /**
     * Example: index 2 gives the localized phone name, while -1 or 13 (just past the 13 entries)
     * gives the category's own name. The category must not be null here.
     */
    public static String getCategoryName(SmileCategory category) {
        if (category.getLocalizationKeyIndex() >= 0 && category.getLocalizationKeyIndex() < localizedKeys.size())
            return SmileApplication.localize(localizedKeys.get(category.getLocalizationKeyIndex()));

        return category.getName();
    }

    /**
     * A null category and an out-of-range image index both give the placeholder drawable.
     */
    public static int getCategoryDefaultPhotoResId(SmileCategory category) {
        if (category == null)
            return R.drawable.image_category_placeholder;

        if (category.getImageIndex() >= 0 && category.getImageIndex() < images.size())
            return images.get(category.getImageIndex());

        return R.drawable.image_category_placeholder;
    }

    @BindingConversion
    public static String convert(SmileCategory category) {
        return getCategoryName(category);
    }
}
