// Stand-in for the GDT (Tencent ads) SDK's bidding result interface.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}
