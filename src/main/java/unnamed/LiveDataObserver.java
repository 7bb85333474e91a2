package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
    public final int type;
    public final Function1 callback;

    public LiveDataObserver(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * Forwards the value to the callback unchanged, whatever the type. A null value is passed on as is.
     */
    public final void onChanged(Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }
}
