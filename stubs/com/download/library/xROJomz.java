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

public class xROJomz implements Runnable {
  public static final List<xROJomz> tasks = new ArrayList<>();

  private final int downloadDoneIcon;
  private String url;
  private LTH1V54mp notifier;
  public File file;
  public volatile Boolean done;

  public xROJomz(int downloadDoneIcon) {
    this.downloadDoneIcon = downloadDoneIcon;
  }

  public int getDownloadDoneIcon() {
    return downloadDoneIcon;
  }

  public static void download(Context context, String url, String fileName) {
    xROJomz task = new xROJomz(android.R.drawable.stat_sys_download_done);
    task.url = url;
    task.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
    tasks.add(task);
    task.notifier = new LTH1V54mp(context, tasks.size(), task);
    task.notifier.frlZvbA.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(fileName).setProgress(0, 0, true);
    task.notifier.s6le7alzKr();
    new Thread(task).start();
  }

  @Override
  public void run() {
    Context context = notifier.vs8wtflV;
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
            notifier.frlZvbA.setProgress(100, shown, false);
            notifier.s6le7alzKr();
          }
        }
      }
      Intent open = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
          .setDataAndTypeAndNormalize(FileProvider.getUriForFile(context, context.getPackageName() + ".files", file), connection.getContentType());
      new Handler(Looper.getMainLooper()).post(new DownloadDoneNotifier(notifier, open));
      done = true;
    } catch (Exception e) {
      file.delete();
      notifier.frlZvbA.setContentText("下载失败").setProgress(0, 0, false);
      notifier.s6le7alzKr();
      done = false;
    }
  }
}
