// Stand-in for AgentWeb's AgentWebConfig (not served): clears the WebView disk cache and the cookies.
package com.just.agentweb;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

public final class AgentWebConfig {
  private AgentWebConfig() {
  }

  public static void clearDiskCache(Context context) {
    WebView webView = new WebView(context);
    webView.clearCache(true);
    webView.destroy();
  }

  public static void removeAllCookies() {
    CookieManager.getInstance().removeAllCookies(null);
  }
}
