/*
 * Lists the view models shown by the activity's added BaseFragmentHost fragments, in
 * fragment-manager order, so tests read the top one.
 */
package com.gardefen.smile.testing;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import mvvm.ViewModelBase;
import mvvm.hosts.BaseFragmentHost;

/** Reads which view models the Presenter shows, bottom first. */
public final class Screens {

    private Screens() {
    }

    public static List<ViewModelBase> shown(AppCompatActivity activity) {
        List<ViewModelBase> result = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Removed but still listed fragments are skipped.
            if (fragment instanceof BaseFragmentHost && fragment.isAdded()) {
                result.add(((BaseFragmentHost) fragment).getViewModelBase());
            }
        }
        return result;
    }

    public static ViewModelBase top(AppCompatActivity activity) {
        List<ViewModelBase> shown = shown(activity);
        // Null when nothing is shown yet.
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }
}
