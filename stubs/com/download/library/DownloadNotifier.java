// Stand-in for the AgentWeb downloader's DownloadNotifier (com.download.library, not served): one download's notification.
package com.download.library;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class DownloadNotifier {
  private static final String CHANNEL = "download";

  public final NotificationCompat.Builder builder;
  public final Context context;
  public final int notificationId;
  public final DownloadTask downloadTask;

  public DownloadNotifier(Context context, int id, DownloadTask task) {
    this.context = context;
    notificationId = id;
    downloadTask = task;
    builder = new NotificationCompat.Builder(context, CHANNEL);
  }

  /** Drops the builder's actions (the running download's cancel button). */
  public static void removeCancelAction(DownloadNotifier notifier) {
    notifier.builder.clearActions();
  }

  /** Posts the notification as the builder now stands. */
  public void send() {
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
    }
    manager.notify(notificationId, builder.build());
  }
}
