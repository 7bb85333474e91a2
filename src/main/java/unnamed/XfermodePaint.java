/*
 * Paint subclass whose constructors can preset a Porter-Duff transfer mode, and which ignores
 * calls to setTextLocales.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public final class XfermodePaint extends Paint {
    public XfermodePaint() {
    }
    /**
     * Passes the flags straight to Paint and sets no transfer mode.
     */
    public XfermodePaint(int flags) {
        super(flags);
    }
    /**
     * Uses the default Paint constructor, so no flags are set and only the transfer mode differs
     * from a plain Paint.
     */
    public XfermodePaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }
    public XfermodePaint(PorterDuff.Mode mode, int i) {
        // Anti-aliased, unlike the mode-only one.
        super(Paint.ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(mode));
    }
    // Text locales are deliberately ignored.
    @Override
    public final void setTextLocales(@NonNull LocaleList localeList) {
    }
}
