/*
 * Redraws every home-screen widget of this provider. Each widget gets a list backed by
 * SmileRemoteViewsService whose rows open MainActivity, and then all lists are told to reload.
 * Both the system update callback and any other broadcast to this receiver lead to refreshWidget,
 * which is how the plain broadcast from SmileWidgetUpdateTask triggers a redraw.
 */
package com.gardefen.smile.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;

public class SmileAppWidgetProvider extends AppWidgetProvider {

    /**
     * Extra key under which each list row's fill-in intent stores the identifier of its item.
     */
    public static final String SMILE_ID = "SMILE_ID";

    public SmileAppWidgetProvider() {
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        refreshWidget(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super passes standard widget broadcasts such as updates on to onUpdate, so an update
        // reaches refreshWidget both there and here.
        super.onReceive(context, intent);
        refreshWidget(context);
    }

    void refreshWidget(Context context) {

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        ComponentName thisWidget = new ComponentName(context, SmileAppWidgetProvider.class);
        // The ids given to onUpdate are not used; all ids bound to this provider are looked up
        // instead.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int appWidgetId : appWidgetIds) {
            //UPDATING APP WIDGET
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.smile_appwidget);
            Intent svcIntent = new Intent(context, SmileRemoteViewsService.class);
            svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Intents are compared by data, not extras, so writing the intent into its own data
            // URI keeps each widget's service intent distinct.
            svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));
            rv.setRemoteAdapter(R.id.smile_widget_listview, svcIntent);
            Intent startActivityIntent = new Intent(context, MainActivity.class);
            PendingIntent startActivityPendingIntent = PendingIntent.getActivity(context, 0, startActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Rows only supply a fill-in intent, which is merged into this template to launch
            // MainActivity.
            rv.setPendingIntentTemplate(R.id.smile_widget_listview, startActivityPendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, rv);
        }

        // Makes each list ask the factory again for its count and rows.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.smile_widget_listview);
    }
}
