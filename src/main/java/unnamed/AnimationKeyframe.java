package unnamed;

import android.view.animation.Interpolator;

/**
 * The keyframe KeyframeReader builds: split per dimension, with one interpolator, or static.
 */
public class AnimationKeyframe<T> extends Keyframe<T> {

    public AnimationKeyframe(AnimationComposition composition, T startValue, T endValue, Interpolator xInterpolator,
                             Interpolator yInterpolator, float startFrame) {
        super(composition, startValue, endValue, null, xInterpolator, yInterpolator, startFrame, null);
    }

    public AnimationKeyframe(AnimationComposition composition, T startValue, T endValue, Interpolator interpolator,
                             float startFrame, Float endFrame) {
        super(composition, startValue, endValue, interpolator, null, null, startFrame, endFrame);
    }

    /** A static keyframe: the value over all frames. */
    public AnimationKeyframe(T value) {
        super(null, value, value, null, null, null, Float.MIN_VALUE, Float.MAX_VALUE);
    }
}
