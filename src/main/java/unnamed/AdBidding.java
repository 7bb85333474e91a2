package unnamed;

import com.qq.e.comm.pi.IBidding;

/**
 * Bidding results for a GDT ad: the ad that lost or won, and the winning price.
 */
public final class AdBidding {
    public static class LosingBid {
        public final IBidding ad;

        public LosingBid(IBidding ad) {
            this.ad = ad;
        }
    }

    public static class WinningBid {
        public final IBidding ad;
        public final double cpm;

        public WinningBid(IBidding ad, double cpm) {
            this.ad = ad;
            this.cpm = cpm;
        }

        public double getCpm() {
            return cpm;
        }
    }
}
