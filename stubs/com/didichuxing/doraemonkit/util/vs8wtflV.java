// Stand-in for DoraemonKit's app holder: BoiykliIp1() gives the running Application.
package com.didichuxing.doraemonkit.util;

import android.app.Application;

public final class vs8wtflV {
    public static Application BoiykliIp1() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
