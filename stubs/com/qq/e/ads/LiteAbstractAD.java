// Stand-in for the GDT (Tencent ads) SDK's base ad class: nothing is loaded, so an ad is valid only once marked loaded.
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;

public abstract class LiteAbstractAD implements IBidding {
    protected boolean loaded;

    public boolean isValid() {
        return loaded;
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
