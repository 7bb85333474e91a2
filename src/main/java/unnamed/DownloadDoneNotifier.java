/*
 * Turns an in-progress download notification into a finished one when run, changing the
 * DownloadNotifier's shared builder in place before send() posts it. The cancel action and delete
 * intent are dropped, the done icon and the download_click_open text are set, and a tap now
 * launches the given activity intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.download.library.DownloadNotifier;

import com.uvllq.fr.R;

public final class DownloadDoneNotifier implements Runnable {
    public final DownloadNotifier notifier;
    public final Intent intent;

    public DownloadDoneNotifier(DownloadNotifier notifier, Intent intent) {
        this.notifier = notifier;
        this.intent = intent;
    }

    @Override
    public final void run() {
        DownloadNotifier.removeCancelAction(notifier);
        NotificationCompat.Builder builder = notifier.builder;
        // With no delete intent, swiping the finished notification away triggers nothing.
        builder.setDeleteIntent(null);
        Context context = notifier.context;
        // The request code notifier.notificationId * 10000 keeps PendingIntents apart per value.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same code.
        // FLAG_IMMUTABLE is required from API 31.
        PendingIntent pi = PendingIntent.getActivity(context,
                                                     notifier.notificationId * 10000, intent,
                                                     PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
         builder.setSmallIcon(notifier.downloadTask.getDownloadDoneIcon());
         builder.setContentText(context.getString(R.string.download_click_open));
         // Max and progress both at 100, with indeterminate off, draw a full bar.
         builder.setProgress(100, 100, false);
         builder.setContentIntent(pi);
         notifier.send();
    }
}
