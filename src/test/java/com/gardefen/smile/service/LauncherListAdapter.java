package com.gardefen.smile.service;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The launcher's adapter behind a widget's list. Robolectric's own shadow makes the
 * RemoteViewsService (and idles the main looper) while the widget is being updated, which inside
 * a broadcast delivers the next queued broadcast to the same receiver and breaks its
 * PendingResult. Here the list stays unbound while the widget updates; the tests fill it from
 * the service's factory when they look at it (WidgetTest.rowsOf).
 */
@Implements(className = "android.widget.RemoteViewsAdapter", isInAndroidSdk = false)
public class LauncherListAdapter {

    @Implementation
    protected boolean isDataReady() {
        return false;
    }
}
