/*
 * Supplies the rows of the widget list. The service hands every widget one factory, created on the
 * first request with the application context. The factory reads the models of SmileModelList on
 * each call and keeps no copy, so rows show whatever the list holds when the widget asks. Each row
 * shows the model's texts, state colour, time of last change and a cropped photo, and carries the
 * model's identifier for the click template set by SmileAppWidgetProvider.
 */
package com.gardefen.smile.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.gardefen.smile.R;
import com.gardefen.smile.model.SmileModel;
import com.gardefen.smile.model.SmileModelList;
import com.gardefen.smile.utils.SmilePhotoHelper;

import java.util.List;

import mvvm.utils.DateToStringConverter;

public class SmileRemoteViewsService extends RemoteViewsService {

    /**
     * Shared by all widgets; the widget id in the request intent is not read.
     */
    SmileRemoteViewsFactory factory = null;

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {

        if (factory == null) {
            factory = new SmileRemoteViewsFactory(getApplicationContext());
        }
        return factory;
    }

    public class SmileRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

        Context context;

        public SmileRemoteViewsFactory(Context context) {
            this.context = context;
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onDataSetChanged() {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public int getCount() {

            return SmileModelList.getInstance().models.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {

            List<SmileModel> list = SmileModelList.getInstance().models;

            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.smile_appwidget_item);

            rv.setTextViewText(R.id.smile_widget_title, list.get(position).name.get());
            rv.setTextViewText(R.id.smile_widget_location, list.get(position).locationText.get());
            rv.setTextViewText(R.id.smile_widget_state, list.get(position).statusText.get());
            rv.setTextColor(R.id.smile_widget_state, list.get(position).statusTextColor.get());
            rv.setTextViewText(R.id.smile_widget_changed, DateToStringConverter.convert(list.get(position).smileInfo.get().getmTime()));
            // The photo is loaded synchronously because the row must be complete when it is
            // returned.
            Bitmap photo = SmilePhotoHelper.loadImageSync(context, list.get(position));
            photo = SmilePhotoHelper.getCroppedBitmap(photo);
            rv.setImageViewBitmap(R.id.smile_widget_image, photo);
            Intent fillInIntent = new Intent(Intent.ACTION_MAIN);
            Bundle extras = new Bundle();
            extras.putString(SmileAppWidgetProvider.SMILE_ID, list.get(position).smile.get().getIdentifier());
            fillInIntent.putExtras(extras);
            // A click merges this extra into the provider's pending-intent template, so
            // MainActivity gets the model identifier under SMILE_ID.
            rv.setOnClickFillInIntent(R.id.smile_appwidget_item, fillInIntent);

            return rv;
        }

        @Override
        public RemoteViews getLoadingView() {
            // null lets the widget host show its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int i) {
            // Every id is 0 and ids are declared unstable, so the host cannot use them to match
            // rows across reloads.
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }
}
