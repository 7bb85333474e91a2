/*
 * Loads a Lottie composition from a raw resource as a Callable, handing the LottieResult back to
 * whoever runs the task.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieResult;

import java.util.concurrent.Callable;

/**
 * 后台加载Lottie任务
 */

public final class LottieLoadTask implements Callable {

    public final LottieAnimationView animationView;
    public final int resId;

    public LottieLoadTask(LottieAnimationView animationView,int resId){
        this.animationView = animationView;
        this.resId = resId;
    }

    @Override
    public Object call() throws Exception
    {
        LottieResult<LottieComposition> result;
        // A cache key is passed only when the view's flag is set
        if (CompositionLoader.cachesComposition(animationView)) {
            Context context = animationView.getContext();
            // The key is built from both resId and the context.
            result = CompositionLoader.loadRawRes(context, resId, CompositionLoader.cacheKeyFor(resId, context));
        } else {
            result = CompositionLoader.loadRawRes(animationView.getContext(), resId, null);
        }
        // The result is returned as is, so a failed load comes back inside it rather than being
        // thrown here.
        return result;
    }
}
