// Stand-in for the Pangle (GroMore) ad SDK: mediation settings of a slot (nothing is mediated here).
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
  public static class Builder {
    public Builder setSplashPreLoad(boolean preLoad) {
      return this;
    }

    public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
      return this;
    }

    public MediationAdSlot build() {
      return new MediationAdSlot();
    }
  }
}
