package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.lang.reflect.Field;

public final class CompositionLoader {
    /** Loads a raw resource animation; a non-null cacheKey caches the composition under it. */
    public static LottieResult<LottieComposition> loadRawRes(Context context, int resId, String cacheKey) {
        return LottieCompositionFactory.fromRawResSync(context, resId, cacheKey);
    }

    /** The cache key of a raw resource; day and night resources get different keys. */
    public static String cacheKeyFor(int resId, Context context) {
        boolean night = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        return "rawRes" + (night ? "_night_" : "_day_") + resId;
    }

    /** The view's setCacheComposition flag (true by default); the view has no getter for it. */
    public static boolean cachesComposition(LottieAnimationView view) {
        try {
            Field field = LottieAnimationView.class.getDeclaredField("cacheComposition");
            field.setAccessible(true);
            return field.getBoolean(view);
        } catch (ReflectiveOperationException e) {
            return true;
        }
    }
}
