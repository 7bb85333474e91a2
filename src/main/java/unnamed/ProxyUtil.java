/*
 * Looks up the proxy that the default ProxySelector picks for a fixed HTTP URI, but only when
 * NetworkUtil reports network state 0. In every other case, and on any error, it returns null.
 */
package unnamed;

import android.content.Context;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;

public final class ProxyUtil {
    public static Proxy getSystemProxy(Context context) {
        try {
            // The URI only serves as the key for the selector lookup; no connection is made.
            URI uri = new URI("http://restsdk.amap.com");
            boolean useSystemProxy = NetworkUtil.getNetworkState(context) == 0;
            if (useSystemProxy) {
                try {
                    List<Proxy> select = ProxySelector.getDefault().select(uri);
                    // Only the first proxy in the list is considered, and a DIRECT entry counts as
                    // no proxy.
                    if (select != null && !select.isEmpty()) {
                        Proxy proxy = select.get(0);
                        if (proxy != null && proxy.type() != Proxy.Type.DIRECT) {
                            return proxy;
                        }
                    }
                } catch (Throwable e) {
                    // Errors are reported with separate tags for the selector step and the outer
                    // step, then swallowed.
                    ErrorReporter.report("pu", "gpsc", e);
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report("pu", "gp", e);
        }
        return null;
    }
}
