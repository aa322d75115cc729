/*
 * Callback interface with three parameterless methods: onConfirm, onReject and onNeutral.
 */
package com.gardefen.smile.listeners;

public interface OnAlertConfirmListener {

    void onConfirm();
    void onReject();
    void onNeutral();

}
