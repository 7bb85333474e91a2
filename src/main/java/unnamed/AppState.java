package unnamed;

/**
 * Whether the app is in the foreground.
 */
public class AppState {
    public volatile boolean active;
}
