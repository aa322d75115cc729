/*
 * Callback interface that receives a SmileCategory through onCategoryInfoClick.
 */
package com.gardefen.smile.listeners;

import com.gardefen.smile.db.model.SmileCategory;

public interface OnCategoryInfoClickListener {
    void onCategoryInfoClick(SmileCategory category);
}
