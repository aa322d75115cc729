/*
 * Refreshes what the app shows outside itself. update sends an explicit broadcast to
 * SmileAppWidgetProvider, whose onReceive redraws all widgets, and then refreshes the notification
 * of SmileService. One shared instance is created with the class.
 */
package com.gardefen.smile.widget;

import android.content.Context;
import android.content.Intent;

import com.gardefen.smile.SmileApplication;
import com.gardefen.smile.service.SmileService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmileWidgetUpdateTask {

    static private SmileWidgetUpdateTask instance = new SmileWidgetUpdateTask();

    private Logger log;

    static public SmileWidgetUpdateTask getInstance() {
        return instance;
    }

    public SmileWidgetUpdateTask() {
        log = LoggerFactory.getLogger(getClass());
    }

    public void update() {
        Context context = SmileApplication.getInstance().getApplicationContext();

        Intent updateIntent = new Intent(context, SmileAppWidgetProvider.class);
        context.sendBroadcast(updateIntent);

        SmileService smileService = SmileService.getInstance();
        // SmileService.getInstance may return null; then only the widgets are refreshed.
        if (smileService != null) {
            smileService.refreshNotification();
        }
    }
}
