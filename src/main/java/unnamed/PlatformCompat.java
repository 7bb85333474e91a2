/*
 * Static one-line wrappers around Android framework calls: enabling TLS session tickets on an
 * SSLSocket, setting people on a shortcut builder, and setting mandatory system gesture insets on
 * a WindowInsets builder. Each passes its arguments through unchanged and adds no checks.
 */
package unnamed;

import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public final class PlatformCompat {
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void setShortcutPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}
