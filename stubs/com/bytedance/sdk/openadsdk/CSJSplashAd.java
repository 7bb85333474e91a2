// Stand-in for the Pangle (GroMore) ad SDK: a splash ad that shows a blank view and closes it at once.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public final class CSJSplashAd {
  public interface SplashAdListener {
    void onSplashAdShow(CSJSplashAd ad);

    void onSplashAdClose(CSJSplashAd ad, int closeType);
  }

  private SplashAdListener listener;

  public void setSplashAdListener(SplashAdListener listener) {
    this.listener = listener;
  }

  public void showSplashView(ViewGroup container) {
    View blank = new View(container.getContext());
    container.addView(blank, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    if (listener != null) listener.onSplashAdShow(this);
    container.post(() -> {
      container.removeView(blank);
      if (listener != null) listener.onSplashAdClose(this, 1);
    });
  }
}
