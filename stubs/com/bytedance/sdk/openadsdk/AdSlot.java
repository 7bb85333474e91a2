// Stand-in for the Pangle (GroMore) ad SDK: what to load; only the code id is kept.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
  final String codeId;

  private AdSlot(String codeId) {
    this.codeId = codeId;
  }

  public static class Builder {
    private String codeId;

    public Builder setCodeId(String codeId) {
      this.codeId = codeId;
      return this;
    }

    public Builder setImageAcceptedSize(int width, int height) {
      return this;
    }

    public Builder setMediationAdSlot(MediationAdSlot slot) {
      return this;
    }

    public AdSlot build() {
      return new AdSlot(codeId);
    }
  }
}
