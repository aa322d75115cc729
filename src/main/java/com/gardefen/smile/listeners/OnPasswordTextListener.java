/*
 * Callback interface that passes an old and a new password string together.
 */
package com.gardefen.smile.listeners;

public interface OnPasswordTextListener {
    void onNewPassword(String oldPass,String newPass);
}
