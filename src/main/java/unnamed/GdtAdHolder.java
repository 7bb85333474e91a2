package unnamed;

import com.qq.e.ads.LiteAbstractAD;

/**
 * Holds the loaded GDT ad; null until one is loaded.
 */
public final class GdtAdHolder {
    public LiteAbstractAD ad;
}
