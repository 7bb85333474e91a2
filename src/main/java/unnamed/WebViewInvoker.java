package unnamed;

/**
 * Runs bridge calls coming from the web view.
 */
public interface WebViewInvoker {
}
