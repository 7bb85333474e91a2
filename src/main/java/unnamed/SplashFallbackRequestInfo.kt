package unnamed

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo

/** Fallback network of the splash slot, used when mediation has no config. */
class SplashFallbackRequestInfo :
    MediationSplashRequestInfo("pangle", "YOUR_FALLBACK_SPLASH_CODE_ID", "YOUR_PANGLE_APP_ID", "")
