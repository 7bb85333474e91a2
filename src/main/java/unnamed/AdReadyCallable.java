/*
 * Answers whether the ad in a GdtAdHolder can be shown, wrapped as a Callable so the check can run
 * on demand. The holder's ad field is read fresh on every call.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class AdReadyCallable implements Callable {
    public final GdtAdHolder holder;
    public AdReadyCallable(GdtAdHolder holder) {
        this.holder = holder;
    }
    @Override
    public final Object call() {
        LiteAbstractAD liteAbstractAD = this.holder.ad;
        // A missing ad and an ad whose isValid() is false both give AD_IS_NOT_READY. Only a
        // present, valid ad gives AD_IS_READY.
        return (liteAbstractAD == null || !liteAbstractAD.isValid()) ? MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY : MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
