// Stand-in for Umeng analytics (com.umeng.analytics): records nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
  public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
  }

  public static void onEvent(Context context, String eventId, String label) {
  }
}
