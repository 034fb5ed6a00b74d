package app.keepalive.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import pubg.assistant.keepalive.R;

/**
 * Builds the ongoing notification that the app's services show while in the foreground.
 */
public class KeepAliveNotifier {
    public static final String CHANNEL_ID = "keep_alive";
    public final Context context;

    public KeepAliveNotifier(Context context) {
        this.context = context;
    }

    public Notification buildNotification(String title, String subtitle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.nf_icon)
                .setContentTitle(title)
                .setContentText(subtitle)
                .setOngoing(true)
                .build();
    }
}
