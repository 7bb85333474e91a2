/*
 * Builds each frame's PointF by linear interpolation between the keyframe's points, allocating a
 * new PointF per call.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Animates a point; a keyframe with x and y interpolators eases each dimension on its own.
 */
public class PointKeyframeAnimation extends KeyframeAnimator<PointF> {
    public PointKeyframeAnimation(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float linearProgress) {
        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue == null ? start : keyframe.endValue;
        float px = eased(keyframe, linearProgress);
        float py = px;
        // Per-axis easing applies only when both interpolators are set; with just one, the shared
        // eased fraction stays. Example: start (0,0), end (10,20), px 0.5, py 0.25 gives (5,5).
        if (keyframe.xInterpolator != null && keyframe.yInterpolator != null) {
            px = keyframe.xInterpolator.getInterpolation(linearProgress);
            py = keyframe.yInterpolator.getInterpolation(linearProgress);
        }
        return new PointF(start.x + px * (end.x - start.x), start.y + py * (end.y - start.y));
    }
}
