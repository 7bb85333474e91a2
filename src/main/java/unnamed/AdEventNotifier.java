package unnamed;

/**
 * Passes native ad events on to the mediation listener.
 */
public interface AdEventNotifier {
    void notifyOnClickAd();

    void notifyOnShowAd();
}
