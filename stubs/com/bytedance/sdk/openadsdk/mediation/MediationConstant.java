// Stand-in for Pangle/GroMore mediation's constants: whether a custom network's ad is ready.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public enum AdIsReadyStatus {
        AD_IS_READY,
        AD_IS_NOT_READY
    }
}
