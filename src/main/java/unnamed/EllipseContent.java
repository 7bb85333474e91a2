/*
 * Builds an animated ellipse outline as an Android Path for an AnimatedDrawable. The constructor
 * wires size and position keyframe animations into the layer and listens to them, and any change
 * marks the cached path stale and invalidates the drawable. getPath rebuilds the path from the
 * current size and position only when it is stale, then applies the trim contents gathered by
 * setContents. Key-path lookups and value callbacks let callers override size or position.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent implements PathProvider, BaseKeyframeAnimation.Listener, KeyPathResolvable {
    /**
     * Reused across rebuilds: it is reset each time rather than reallocated.
     */
    public final Path path = new Path();

    public final AnimatedDrawable drawable;

    public final BaseKeyframeAnimation<?, PointF> positionAnimation;

    public final EllipseShape ellipseDescription;
    /**
     * Holds the TrimPathContent objects collected in setContents; apply() runs them over the
     * finished path.
     */
    public final TrimPathGroup pathCache = new TrimPathGroup(0);

    public final String name;

    public final PointKeyframeAnimation sizeAnimation;
    /**
     * Set to false after any size, position or trim change; getPath rebuilds only while it is
     * false.
     */
    public boolean isPathValid;
    public EllipseContent(AnimatedDrawable animatedDrawable, BaseLayer layer, EllipseShape ellipseShape) {
        this.name = ellipseShape.name;
        this.drawable = animatedDrawable;
        BaseKeyframeAnimation sizeKeyframes = ellipseShape.size.createAnimation();
        this.sizeAnimation = (PointKeyframeAnimation) sizeKeyframes;
        BaseKeyframeAnimation<?, PointF> positionKeyframes = ellipseShape.position.createAnimation();
        this.positionAnimation = positionKeyframes;
        this.ellipseDescription = ellipseShape;
        // Registering with the layer lets it drive both animations, and the update listeners route
        // their changes to onValueChanged.
        layer.addAnimation(sizeKeyframes);
        layer.addAnimation(positionKeyframes);
        sizeKeyframes.addUpdateListener(this);
        positionKeyframes.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.isPathValid = false;
        // Only the cache flag is dropped here; the path itself is rebuilt lazily on the next
        // getPath.
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> list) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            // Keeps only trim contents of type 1 that come before this shape. It also listens to
            // each one, so a trim change invalidates the path.
            if ((content instanceof TrimPathContent) && ((TrimPathContent) content).type == 1) {
                ((List) this.pathCache.contents).add((TrimPathContent) content);
                ((TrimPathContent) content).addListener(this);
            }
        }
    }

    @Override
    public final void addValueCallback(@Nullable ValueCallback callback, Object property) {
        // Properties are matched by identity and any other key is ignored; the callback is passed
        // to the animation as given, null included.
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
        PointF size = this.sizeAnimation.getValue();
        // Example: a size of (100, 60) gives half sizes of 50 and 30 and control offsets of about
        // 27.61 and 16.57.
        float halfWidth = size.x / 2.0F;
        float halfHeight = size.y / 2.0F;
        // Bezier control point offset approximating a quarter ellipse
        float controlX = halfWidth * 0.55228F;
        float controlY = halfHeight * 0.55228F;
        this.path.reset();
        // Both branches start and end at the top point (0, -halfHeight). The reversed branch goes
        // round by the left side first and the other by the right, so they wind in opposite
        // directions.
        if (this.ellipseDescription.reversed) {
            this.path.moveTo(0.0F, -halfHeight);
            this.path.cubicTo(-controlX, -halfHeight, -halfWidth, -controlY, -halfWidth, 0.0F);
            this.path.cubicTo(-halfWidth, controlY, -controlX, halfHeight, 0.0F, halfHeight);
            this.path.cubicTo(controlX, halfHeight, halfWidth, controlY, halfWidth, 0.0F);
            this.path.cubicTo(halfWidth, -controlY, controlX, -halfHeight, 0.0F, -halfHeight);
        } else {
            this.path.moveTo(0.0F, -halfHeight);
            this.path.cubicTo(controlX, -halfHeight, halfWidth, -controlY, halfWidth, 0.0F);
            this.path.cubicTo(halfWidth, controlY, controlX, halfHeight, 0.0F, halfHeight);
            this.path.cubicTo(-controlX, halfHeight, -halfWidth, controlY, -halfWidth, 0.0F);
            this.path.cubicTo(-halfWidth, -controlY, -controlX, -halfHeight, 0.0F, -halfHeight);
        }
        // The ellipse is drawn around the origin and then shifted to centre on the animated
        // position. For example, a position of (10, 20) moves the top point above from (0, -30) to
        // (10, -10).
        PointF position = this.positionAnimation.getValue();
        this.path.offset(position.x, position.y);
        this.path.close();
        // Trims are applied after the offset and close, so they act on the final, positioned
        // outline.
        this.pathCache.apply(this.path);
        this.isPathValid = true;
        return this.path;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        // Matching is delegated to KeyPathUtils, with this object as the content to add on a
        // match.
        KeyPathUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
