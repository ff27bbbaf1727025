/*
 * Builds and posts a notification backed by a custom RemoteViews layout. The constructor sets the
 * ticker text, inflates the given layout, makes the notification auto-cancel and applies a default
 * icon. The chainable setters then change the icon, text views and tap target, and show posts it
 * under the id field.
 */
package oms.mmc.fortunetelling.corelibrary.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.push.adapter.RedirectAdapter;

public final class RemindNotification {

    private Notification notification;
    private Context context;
    
    /**
     * Assigned by callers in this package before show; notifications posted with the same id
     * replace each other, and the default is 0.
     */
    int id;

    public RemindNotification(Context context, int layout) {
        this.context = context;

        this.notification = new Notification();
        this.notification.tickerText = context.getText(R.string.oms_mmc_push_app_name);
        this.notification.contentView = new RemoteViews(context.getPackageName(), layout);
        this.notification.flags = Notification.FLAG_AUTO_CANCEL;
        setIcon(R.drawable.oms_mmc_push_icon);
    }

    public RemindNotification setIcon(int icon) {
        notification.icon = icon;
        // The icon is also shown in the layout's push_remindImage view.
        notification.contentView.setImageViewResource(R.id.push_remindImage, icon);
        return this;
    }

    public RemindNotification setTextById(int id, CharSequence text) {
        notification.contentView.setTextViewText(id, text);
        return this;
    }

    /**
     * NEW_TASK is added because the target activity is started from the notification, outside any
     * activity. The pending intent uses request code 0 with FLAG_UPDATE_CURRENT, so a later call
     * for the same component and action replaces the extras of an earlier matching one.
     */
    public RemindNotification setClickIntent(Intent clickIntent) {
        Intent oIntent = new Intent();
        RedirectAdapter.setPostIntent(context, oIntent);

        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        oIntent.putExtra("enter_intent", clickIntent);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pendingIntent;

        return this;
    }


    /**
     * Writes the same view as setTextById with push_remindText1, so whichever of the two is called
     * last is what shows.
     */
    public RemindNotification setTitleText(CharSequence title) {
        notification.contentView.setTextViewText(R.id.push_remindText1, title);
        return this;
    }

    public void show() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(this.id, notification); // notify方法：将通知发送到 Notification Manager
    }
}
