/*
 * One animation keyframe holding its start and end values, easing interpolators and frame span.
 * Animators read these public fields directly, and isStatic tells them when no interpolator eases
 * the span.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * One keyframe: from startValue at startFrame towards endValue, eased by interpolator, or by
 * xInterpolator and yInterpolator per dimension. A static keyframe has no interpolator.
 */
public class Keyframe<T> {
    public final AnimationComposition composition;
    public final T startValue;
    public final T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * Boxed and mutable, so it can be null and be set after construction, unlike startFrame.
     */
    public Float endFrame;
    /**
     * The constructor leaves both tangents null; they are mutable so they can be assigned
     * afterwards.
     */
    public PointF outTangent;
    public PointF inTangent;

    public Keyframe(AnimationComposition composition, T startValue, T endValue, Interpolator interpolator,
                    Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * True only when all three interpolators are null; a keyframe with just an x or y interpolator
     * is not static.
     */
    public boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }
}
