/*
 * Integer keyframe values are interpolated linearly by the eased progress and then rounded.
 */
package unnamed;

import java.util.List;

/**
 * Animates an Integer value; in-between values are rounded.
 */
public class DefaultKeyframeAnimation extends KeyframeAnimator<Integer> {
    public DefaultKeyframeAnimation(List<? extends Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float linearProgress) {
        int start = keyframe.startValue;
        int end = keyframe.endValue == null ? start : keyframe.endValue;
        // Example: start 10, end 20 and eased progress 0.25 give 12.5, which rounds to 13; a null
        // end uses start, so the value stays 10.
        return Math.round(start + eased(keyframe, linearProgress) * (end - start));
    }
}
