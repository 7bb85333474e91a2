package unnamed;

/**
 * Sends bridge calls to the web view.
 */
public interface WebViewBridgeInvoker {
}
