package unnamed;

import android.util.Log;

public final class ErrorReporter {
    /** Logs a caught exception with the module and method it came from. */
    public static void report(String module, String method, Throwable t) {
        Log.w("ErrorReporter", module + "." + method, t);
    }
}
