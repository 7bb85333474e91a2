// Stand-in for the AgentWeb downloader's DownloadTask (com.download.library, not served): one download of a URL over HTTP
// into the app's download folder, with its progress notification; when the file is complete, DownloadDoneNotifier runs.
package com.download.library;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadDoneNotifier;

public class DownloadTask implements Runnable {
  public static final List<DownloadTask> tasks = new ArrayList<>();

  private final int downloadDoneIcon;
  private String url;
  private DownloadNotifier notifier;
  public File file;
  public volatile Boolean done;

  public DownloadTask(int downloadDoneIcon) {
    this.downloadDoneIcon = downloadDoneIcon;
  }

  public int getDownloadDoneIcon() {
    return downloadDoneIcon;
  }

  public static void download(Context context, String url, String fileName) {
    DownloadTask task = new DownloadTask(android.R.drawable.stat_sys_download_done);
    task.url = url;
    task.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
    tasks.add(task);
    task.notifier = new DownloadNotifier(context, tasks.size(), task);
    task.notifier.builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(fileName).setProgress(0, 0, true);
    task.notifier.send();
    new Thread(task).start();
  }

  @Override
  public void run() {
    Context context = notifier.context;
    try {
      URLConnection connection = new URL(url).openConnection();
      long size = connection.getContentLengthLong(), read = 0;
      int shown = 0;
      try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
          out.write(buffer, 0, n);
          read += n;
          if (size > 0 && read * 100 / size > shown) {
            shown = (int) (read * 100 / size);
            notifier.builder.setProgress(100, shown, false);
            notifier.send();
          }
        }
      }
      Intent open = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
          .setDataAndTypeAndNormalize(FileProvider.getUriForFile(context, context.getPackageName() + ".files", file), connection.getContentType());
      new Handler(Looper.getMainLooper()).post(new DownloadDoneNotifier(notifier, open));
      done = true;
    } catch (Exception e) {
      file.delete();
      notifier.builder.setContentText("下载失败").setProgress(0, 0, false);
      notifier.send();
      done = false;
    }
  }
}
