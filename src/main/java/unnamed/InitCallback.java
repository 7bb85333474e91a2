package unnamed;

/**
 * Told when an init session finishes.
 */
public interface InitCallback {
}
