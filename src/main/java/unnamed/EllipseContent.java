package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an ellipse path from animated size and position, and caches it until either animation or
 * a trim changes.
 */
public final class EllipseContent implements PathProvider, BaseKeyframeAnimation.Listener, KeyPathResolvable {
    public final Path path = new Path();

    public final AnimatedDrawable drawable;

    public final BaseKeyframeAnimation<?, PointF> positionAnimation;

    public final EllipseShape ellipseDescription;
    public final TrimPathGroup pathCache = new TrimPathGroup(0);

    public final String name;

    public final PointKeyframeAnimation sizeAnimation;
    public boolean isPathValid;
    /**
     * Registers both animations with the layer and listens to them, so any value change clears the
     * cached path.
     */
    public EllipseContent(AnimatedDrawable animatedDrawable, BaseLayer layer, EllipseShape ellipseShape) {
        this.name = ellipseShape.name;
        this.drawable = animatedDrawable;
        BaseKeyframeAnimation sizeKeyframes = ellipseShape.size.createAnimation();
        this.sizeAnimation = (PointKeyframeAnimation) sizeKeyframes;
        BaseKeyframeAnimation<?, PointF> positionKeyframes = ellipseShape.position.createAnimation();
        this.positionAnimation = positionKeyframes;
        this.ellipseDescription = ellipseShape;
        layer.addAnimation(sizeKeyframes);
        layer.addAnimation(positionKeyframes);
        sizeKeyframes.addUpdateListener(this);
        positionKeyframes.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // Marks the cached path stale; the next getPath call rebuilds it.
        this.isPathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> list) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            // Only trim contents of type 1 are collected. Listening to them makes trim changes
            // invalidate the path as well.
            if ((content instanceof TrimPathContent) && ((TrimPathContent) content).type == 1) {
                ((List) this.pathCache.contents).add((TrimPathContent) content);
                ((TrimPathContent) content).addListener(this);
            }
        }
    }

    @Override
    public final void addValueCallback(@Nullable ValueCallback callback, Object property) {
        // Properties are matched by identity against the shared keys; other properties are
        // ignored.
        if (property == PropertyKeys.ELLIPSE_SIZE) {
            this.sizeAnimation.setValueCallback(callback);
        } else if (property == PropertyKeys.POSITION) {
            this.positionAnimation.setValueCallback(callback);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        if (this.isPathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden ellipse yields an empty path, which is still cached as valid.
        if (this.ellipseDescription.hidden) {
            this.isPathValid = true;
            return this.path;
        }
        PointF size = (PointF) this.sizeAnimation.getValue();
        // Half sizes are the radii. A 100x50 size gives radii 50 and 25, and control offsets of
        // about 27.6 and 13.8.
        float f = size.x / 2.0F;
        float f2 = size.y / 2.0F;
        // Bezier control point offset approximating a quarter ellipse
        float f3 = f * 0.55228F;
        float f4 = f2 * 0.55228F;
        this.path.reset();
        // Both branches start at the top point. The reversed one goes through the left side first,
        // giving the opposite winding, which changes where trims begin.
        if (this.ellipseDescription.reversed) {
            float f5 = -f2;
            this.path.moveTo(0.0F, f5);
            float f6 = 0.0F - f3;
            float f7 = -f;
            float f8 = 0.0F - f4;
            this.path.cubicTo(f6, f5, f7, f8, f7, 0.0F);
            float f9 = f4 + 0.0F;
            this.path.cubicTo(f7, f9, f6, f2, 0.0F, f2);
            float f10 = 0.0F + f3;
            this.path.cubicTo(f10, f2, f, f9, f, 0.0F);
            this.path.cubicTo(f, f8, f10, f5, 0.0F, f5);
        } else {
            float f11 = -f2;
            this.path.moveTo(0.0F, f11);
            float f12 = 0.0F + f3;
            float f13 = 0.0F - f4;
            this.path.cubicTo(f12, f11, f, f13, f, 0.0F);
            float f14 = f4 + 0.0F;
            this.path.cubicTo(f, f14, f12, f2, 0.0F, f2);
            float f15 = 0.0F - f3;
            float f16 = -f;
            this.path.cubicTo(f15, f2, f16, f14, f16, 0.0F);
            this.path.cubicTo(f16, f13, f15, f11, 0.0F, f11);
        }
        PointF position = this.positionAnimation.getValue();
        // Curves are built around the origin, then shifted so the animated position becomes the
        // center.
        this.path.offset(position.x, position.y);
        this.path.close();
        // Trims are applied to the final, offset and closed path.
        this.pathCache.apply(this.path);
        this.isPathValid = true;
        return this.path;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        KeyPathUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
