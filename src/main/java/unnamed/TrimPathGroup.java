/*
 * Changes the given path in place, once for each TrimPathContent in contents.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The trims that apply to one path, applied in reverse order.
 */
public final class TrimPathGroup {
    public final List<TrimPathContent> contents = new ArrayList<>();

    public TrimPathGroup(int kind) {
    }

    public void apply(Path path) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent trim = contents.get(i);
            // Start and end turn from percent to fractions and offset from degrees, so 25, 75 and
            // 90 give 0.25, 0.75 and 0.25.
            Utils.applyTrimPathIfNeeded(path, trim.start.getValue() / 100.0F, trim.end.getValue() / 100.0F,
                    trim.offset.getValue() / 360.0F);
        }
    }
}
