package com.priterex.themebox.themeiconwidget.presentation.receiver;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import java.util.List;

/**
 * A home-screen widget showing one widget saved by ThemePresenter.saveWidget: a static widget's
 * image, or an animated one's frames (IMG_0.png, IMG_1.png, …) in turn. Each pinned id keeps its
 * widget as JSON in Prefs under "WIDGET_" + id, stored when the launcher reports the pin.
 */
public abstract class WidgetProvider extends AppWidgetProvider {
    private static final String ACTION_WIDGET_PINNED = "com.priterex.themebox.themeiconwidget.WIDGET_PINNED";
    private static final String KEY_GET_WIDGET = "KEY_GET_WIDGET";

    /**
     * Asks the launcher to pin a saved widget with the provider of its size (sizeType 1 small,
     * otherwise large). False when the launcher cannot pin widgets.
     */
    public static boolean requestPin(Context context, WidgetModel widgetModel) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (!manager.isRequestPinAppWidgetSupported()) return false;
        Class<?> provider = widgetModel.getSizeType() == 1 ? SmallWidgetProvider.class : LargeWidgetProvider.class;
        Intent callback = new Intent(context, provider)
                .setAction(ACTION_WIDGET_PINNED)
                .putExtra(KEY_GET_WIDGET, GsonConverter.gson().toJson(widgetModel));
        // Mutable, as the launcher fills in the new widget's id.
        PendingIntent pinned = PendingIntent.getBroadcast(context, 0, callback,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        return manager.requestPinAppWidget(new ComponentName(context, provider), null, pinned);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_WIDGET_PINNED.equals(intent.getAction())) {
            int id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            Prefs.putString("WIDGET_" + id, intent.getStringExtra(KEY_GET_WIDGET));
            onUpdate(context, AppWidgetManager.getInstance(context), new int[]{id});
            return;
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            WidgetModel widgetModel = GsonConverter.gson().fromJson(Prefs.getString("WIDGET_" + id, null), WidgetModel.class);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widget);
            // A launcher reapplies these to the view it shows, which keeps the frames added before.
            views.removeAllViews(R.id.vf_widget);
            if (widgetModel != null) {
                // saveWidget left each downloaded file's path in url.preview.
                List<Media> frames = widgetModel.getType() == 1 ? widgetModel.getMediaList().subList(0, 1) : widgetModel.getMediaList();
                for (Media frame : frames) {
                    Bitmap bitmap = BitmapFactory.decodeFile(frame.getUrl().getPreview());
                    if (bitmap == null) continue;
                    RemoteViews image = new RemoteViews(context.getPackageName(), R.layout.layout_widget_frame);
                    image.setImageViewBitmap(R.id.img_frame, bitmap);
                    views.addView(R.id.vf_widget, image);
                }
            }
            appWidgetManager.updateAppWidget(id, views);
        }
    }
}
