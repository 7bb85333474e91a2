// Stand-in for DoraemonKit's NetworkUtils: asks ConnectivityManager through the app context.
package com.didichuxing.doraemonkit.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.AppHolder;

public final class NetworkUtils {
  /** Whether a network is connected; does not block. */
  public static boolean isConnected() {
    ConnectivityManager cm = (ConnectivityManager) AppHolder.INSTANCE.appContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = cm.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }
}
