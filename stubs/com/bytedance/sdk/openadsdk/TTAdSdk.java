// Stand-in for the Pangle (GroMore) ad SDK: nothing is fetched; a splash ad shows blank and closes at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
  public interface Callback {
    void success();

    void fail(int code, String msg);
  }

  private static TTAdConfig sConfig;

  public static void init(Context context, TTAdConfig config) {
    sConfig = config;
  }

  /** Succeeds once init() was given an app id, as the SDK needs one. */
  public static void start(Callback callback) {
    if (sConfig == null || sConfig.appId == null || sConfig.appId.isEmpty()) {
      callback.fail(4000, "TTAdSdk not initialized");
    } else {
      callback.success();
    }
  }

  public static TTAdManager getAdManager() {
    return new TTAdManager();
  }
}
