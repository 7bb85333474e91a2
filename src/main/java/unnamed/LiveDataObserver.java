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
     * All branches forward the value to the callback unchanged. A null value is passed on as is.
     */
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
        }
    }
}
