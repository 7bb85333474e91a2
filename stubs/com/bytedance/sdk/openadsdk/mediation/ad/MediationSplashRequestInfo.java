// Stand-in for the Pangle (GroMore) ad SDK: the fallback ad network of a splash slot.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
  public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
  }
}
