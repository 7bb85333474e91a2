/*
 * Forwards native ad click and exposure callbacks to an AdEventNotifier and ignores errors and
 * status changes.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class NativeAdEventForwarder implements NativeADEventListener {

    public final AdEventNotifier target;

    public NativeAdEventForwarder(AdEventNotifier target) {
        this.target = target;
    }

    @Override
    public final void onADClicked() {
        target.notifyOnClickAd();
    }

    /**
     * Errors are not passed on to the target.
     */
    @Override
    public final void onADError(AdError adError) {
    }

    @Override
    public final void onADExposed() {
        target.notifyOnShowAd();
    }

    @Override
    public final void onADStatusChanged() {
    }
}
