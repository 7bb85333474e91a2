package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
    public final int type;
    public final Function1 callback;

    public LiveDataObserver(int i, Function1 function1) {
        this.type = i;
        this.callback = function1;
    }

    /**
     * All branches forward the value to the callback unchanged. They differ only in which static
     * field is read first. A null value is passed on as is.
     */
    public final void onChanged(Object obj) {
        int i = this.type;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }
}
