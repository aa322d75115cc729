/*
 * Callback interface that delivers a single String through onText.
 */
package com.gardefen.smile.listeners;

public interface OnAlertTextListener {
    void onText(String text);
}
