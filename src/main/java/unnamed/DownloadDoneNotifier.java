package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.uvllq.fr.R;

public final class DownloadDoneNotifier implements Runnable {
    public final com.download.library.LTH1V54mp task;
    public final Intent intent;

    public DownloadDoneNotifier(com.download.library.LTH1V54mp task, Intent intent) {
        this.task = task;
        this.intent = intent;
    }

    @Override
    public final void run() {
        Intent intent = this.intent;
        com.download.library.LTH1V54mp task = this.task;

        com.download.library.LTH1V54mp.BoiykliIp1(task);
        NotificationCompat.Builder builder = task.frlZvbA;
        // Cleared so that dismissing the finished notification no longer fires a delete intent.
        builder.setDeleteIntent(null);
        Context context = task.vs8wtflV;
        // The request code task.BoiykliIp1 * 10000 keeps PendingIntents apart per value.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same code.
        // FLAG_IMMUTABLE is required from API 31.
        PendingIntent pi = PendingIntent.getActivity(context,
                                                     task.BoiykliIp1 * 10000, intent,
                                                     PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
         builder.setSmallIcon(task.s6le7alzKr.getDownloadDoneIcon());
         builder.setContentText(context.getString(R.string.download_click_open));
         // Max equals current, so a full bar is shown rather than an indeterminate one.
         builder.setProgress(100, 100, false);
         builder.setContentIntent(pi);
         task.s6le7alzKr();
    }
}
