// Stand-in for the Pangle (GroMore) ad SDK: loads a blank splash ad on the main thread, or fails without a code id.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public final class TTAdNative {
  public interface CSJSplashAdListener {
    void onSplashLoadSuccess(CSJSplashAd ad);

    void onSplashLoadFail(CSJAdError error);

    void onSplashRenderSuccess(CSJSplashAd ad);

    void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
  }

  public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (slot.codeId == null || slot.codeId.isEmpty()) {
        listener.onSplashLoadFail(new CSJAdError(40006, "code id is empty"));
        return;
      }
      CSJSplashAd ad = new CSJSplashAd();
      listener.onSplashLoadSuccess(ad);
      listener.onSplashRenderSuccess(ad);
    });
  }
}
