package unnamed;

/**
 * Thrown when no pattern is found; PGMQYtQv is the shared instance, without a stack trace.
 */
public final class eQxz extends Exception {
    public static final eQxz PGMQYtQv = new eQxz();

    private eQxz() {
        super(null, null, false, false);
    }
}
