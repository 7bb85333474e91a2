// Stand-in for the AgentWeb downloader's DownloadNotifier (com.download.library, not served): one download's notification.
package com.download.library;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class LTH1V54mp {
  private static final String CHANNEL = "download";

  public final NotificationCompat.Builder frlZvbA;
  public final Context vs8wtflV;
  public final int BoiykliIp1;
  public final xROJomz s6le7alzKr;

  public LTH1V54mp(Context context, int id, xROJomz task) {
    vs8wtflV = context;
    BoiykliIp1 = id;
    s6le7alzKr = task;
    frlZvbA = new NotificationCompat.Builder(context, CHANNEL);
  }

  /** Drops the builder's actions (the running download's cancel button). */
  public static void BoiykliIp1(LTH1V54mp notifier) {
    notifier.frlZvbA.clearActions();
  }

  /** Posts the notification as the builder now stands. */
  public void s6le7alzKr() {
    NotificationManager manager = (NotificationManager) vs8wtflV.getSystemService(Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= 26) {
      manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
    }
    manager.notify(BoiykliIp1, frlZvbA.build());
  }
}
