/*
 * Point keyframes for one property; createAnimation wraps this same list in a
 * PointKeyframeAnimation.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePointValue extends AnimatableKeyframes<PointF, PointF> {
    public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointKeyframeAnimation createAnimation() {
        return new PointKeyframeAnimation(keyframes);
    }
}
