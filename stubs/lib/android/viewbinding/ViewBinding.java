/*
 * Stand-in for android.viewbinding.ViewBinding, the one interface of
 * com.android.databinding:viewbinding 9.4.1. The data-binding runtime 9.4.1 (ViewDataBinding)
 * implements it, but the registry does not serve that artifact, so it is written here from its
 * one member.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {

    /**
     * Returns the outermost view of the bound layout.
     */
    View getRoot();
}
