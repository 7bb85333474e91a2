package unnamed;

import com.qq.e.comm.pi.IBidding;

/**
 * The two outcomes of a bidding round for a GDT ad: the losing bid and the winning bid with its CPM.
 */
public final class AdBidding {
    public static final class LosingBid {
        public final IBidding ad;

        public LosingBid(IBidding ad) {
            this.ad = ad;
        }
    }

    public static final class WinningBid {
        public final IBidding ad;
        private final double cpm;

        public WinningBid(IBidding ad, double cpm) {
            this.ad = ad;
            this.cpm = cpm;
        }

        public double getCpm() {
            return cpm;
        }
    }
}
