/*
 * Immutable ellipse description with animatable position and size, a reversed flag and a hidden
 * flag, all fixed at construction and read straight from the public fields.
 */
package unnamed;

import android.graphics.PointF;

public final class EllipseShape {
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableValue<PointF, PointF> size;
    public final boolean reversed;
    public final boolean hidden;

    public EllipseShape(String name, AnimatableValue<PointF, PointF> position, AnimatableValue<PointF, PointF> size,
                        boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }
}
