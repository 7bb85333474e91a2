package unnamed;

import com.qq.e.ads.LiteAbstractAD;

/**
 * Holds the GDT ad loaded for a mediation slot; null until one has loaded.
 */
public class GdtAdHolder {
    public LiteAbstractAD ad;
}
