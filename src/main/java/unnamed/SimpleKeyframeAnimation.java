/*
 * Interpolates linearly from start to end by the fraction eased() returns; a missing end holds the
 * start. Example: 2 to 6 at 0.25 gives 3.
 */
package unnamed;

import java.util.List;

/**
 * Animates a Float value.
 */
public class SimpleKeyframeAnimation extends KeyframeAnimator<Float> {
    public SimpleKeyframeAnimation(List<? extends Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float linearProgress) {
        float start = keyframe.startValue;
        float end = keyframe.endValue == null ? start : keyframe.endValue;
        return start + eased(keyframe, linearProgress) * (end - start);
    }
}
