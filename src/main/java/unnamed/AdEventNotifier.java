package unnamed;

/**
 * Receives the clicks and exposures of a native ad.
 */
public interface AdEventNotifier {
    void notifyOnClickAd();

    void notifyOnShowAd();
}
