package unnamed;

import java.util.List;

/**
 * An animation whose value has the keyframes' own type.
 */
public abstract class KeyframeAnimator<T> extends BaseKeyframeAnimation<T, T> {
    public KeyframeAnimator(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }

    /** The eased progress; a missing end value holds the start value. */
    public float eased(Keyframe<T> keyframe, float linearProgress) {
        if (keyframe.endValue == null || keyframe.interpolator == null) {
            return keyframe.endValue == null ? 0.0F : linearProgress;
        }
        return keyframe.interpolator.getInterpolation(linearProgress);
    }
}
