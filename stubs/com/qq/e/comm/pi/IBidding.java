// Stand-in for GDT (Tencent union ads) SDK's bidding interface: the win/loss notices an ad takes.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}
