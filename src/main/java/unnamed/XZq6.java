package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks of parameters and expression values, under the names the callers use. */
public final class XZq6 {
    public static void PGMQYtQv(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void vs8wtflV(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
