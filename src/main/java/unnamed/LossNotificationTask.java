/*
 * Runnable that reports a lost bid: run passes the stored loss reason to the bid's ad, with 0 and
 * null as the other arguments.
 */
package unnamed;

public final class LossNotificationTask implements Runnable {
    public final AdBidding.LosingBid owner;
    public final int lossReason;

    public LossNotificationTask(AdBidding.LosingBid bid, int lossReason) {
        this.owner = bid;
        this.lossReason = lossReason;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.ad.sendLossNotification(0, this.lossReason, null);
    }
}
