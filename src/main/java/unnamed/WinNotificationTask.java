/*
 * Runnable that reports a won bid to its ad, passing the bid's CPM narrowed to int by a cast.
 */
package unnamed;

public final class WinNotificationTask implements Runnable {
    public final AdBidding.WinningBid owner;

    public WinNotificationTask(AdBidding.WinningBid bid) {
        this.owner = bid;
    }

    @Override
    public final void run() {
        AdBidding.WinningBid bid = this.owner;
        bid.ad.sendWinNotification((int) bid.getCpm());
    }
}
