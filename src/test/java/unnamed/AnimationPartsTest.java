/*
 * Robolectric tests cover keyframe parsing, Bezier interpolator creation, list-driven animations
 * and ellipse path building. The parse helper fixes the scale at 2 and reads points, so every
 * parsed coordinate comes back doubled; the resulting keyframes are checked for their values,
 * tangents and interpolators. The ellipse test wires an EllipseShape, a trim path and a BaseLayer
 * together and measures the bounds of the resulting path. Native graphics mode is used so that
 * real geometry is computed.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.*;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.io.IOException;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AnimationPartsTest {
    /**
     * Parses with scale 2 and PointReader.readPoint; animated chooses keyframe objects over a bare
     * value, and split asks for separate x and y interpolators.
     */
    private static AnimationKeyframe<PointF> parse(String json, boolean animated, boolean split) throws IOException {
        return KeyframeReader.parseKeyframe(new KeyTable(json), null, 2f, PointReader::readPoint, animated, split);
    }

    @Test
    public void parseKeyframeStaticAnimatedAndSplit() throws IOException {
        // The still value [1, 2] is scaled by 2 to (2, 4) and used as both start and end, as the
        // same object.
        AnimationKeyframe<PointF> still = parse("[1, 2]", false, false);
        assertEquals(new PointF(2, 4), still.startValue);
        assertSame(still.startValue, still.endValue);

        // The start frame is t=10. The end value, given as an x/y object, is scaled to (20, 40).
        // The unknown key zz is skipped, and the to tangent [1, 1] becomes outTangent (2, 2).
        AnimationKeyframe<PointF> eased = parse("{\"t\": 10, \"s\": [0, 0], \"e\": {\"x\": 10, \"y\": 20}, \"zz\": [1],"
                + " \"o\": [0.5, 0], \"i\": [0.5, 1], \"to\": [1, 1], \"ti\": [2, 2]}", true, false);
        assertEquals(10f, eased.startFrame, 0f);
        assertEquals(new PointF(20, 40), eased.endValue);
        assertEquals(new PointF(2, 2), eased.outTangent);
        // Control points (0.5, 0) and (0.5, 1) give a curve that is symmetric about its middle, so
        // it returns about 0.5 at 0.5.
        assertEquals(0.5f, eased.interpolator.getInterpolation(0.5f), 0.01f);

        // With h=1 (hold), the end value is replaced by the start value and the linear
        // interpolator is used despite the o/i points. A keyframe without o and i falls back to
        // the same linear interpolator.
        AnimationKeyframe<PointF> hold = parse("{\"s\": [1, 1], \"e\": [5, 5], \"o\": [0.5, 0], \"i\": [0.5, 1], \"h\": 1}",
                true, true);
        assertSame(hold.startValue, hold.endValue);
        assertSame(KeyframeReader.linearInterpolator, hold.interpolator);
        assertSame(KeyframeReader.linearInterpolator, parse("{\"s\": [1, 1], \"e\": [5, 5]}", true, false).interpolator);

        // In split mode, when o and i hold separate x and y parts, the single interpolator stays
        // null and distinct x and y interpolators are built. A y given as a bare number or as a
        // one-element array is accepted.
        AnimationKeyframe<PointF> split = parse("{\"s\": [0, 0], \"e\": [5, 5], \"o\": {\"x\": [0.1, 0.9], \"y\": 0},"
                + " \"i\": {\"x\": [0.9, 0.1], \"y\": [1]}}", true, true);
        assertNull(split.interpolator);
        assertNotSame(split.xInterpolator, split.yInterpolator);
        // Plain array control points in split mode still yield a single interpolator, and a
        // keyframe with no end value still parses.
        assertNotNull(parse("{\"s\": [0, 0], \"o\": [0.5, 0], \"i\": [0.5, 1]}", true, true).interpolator);
    }

    @Test
    public void createInterpolatorClampsAndCaches() {
        // The passed points are clamped in place: x 2 becomes 1 and x -3 becomes -1, y 200 becomes
        // 100, and y 1 stays.
        PointF out = new PointF(2f, 200f);
        PointF in = new PointF(-3f, 1f);
        KeyframeReader.createInterpolator(out, in);
        assertEquals(new PointF(1f, 100f), out);
        assertEquals(-1f, in.x, 0f);
        // Equal control points must return the same Interpolator instance, so interpolators are
        // cached by their points.
        Interpolator first = KeyframeReader.createInterpolator(new PointF(0.3f, 0f), new PointF(0.7f, 1f));
        assertSame(first, KeyframeReader.createInterpolator(new PointF(0.3f, 0f), new PointF(0.7f, 1f)));
    }

    @Test
    public void listItemFactoryPicksAnimationByType() {
        LinearInterpolator linear = new LinearInterpolator();
        // A float keyframe from 0 to 10 over frames 0 to 1 with linear timing gives 2.5 at
        // progress 0.25.
        BaseKeyframeAnimation<?, ?> floats = new ListItemFactory(new ArrayList<>(Arrays.asList(
                new AnimationKeyframe<>(null, 0f, 10f, linear, 0f, 1f))), 0).createAnimation();
        floats.setProgress(0.25f);
        assertEquals(2.5f, floats.getValue());
        // With integer values 0 to 3, the factory builds an integer animation, and the value 1.5
        // at progress 0.5 comes back as the Integer 2.
        BaseKeyframeAnimation<?, ?> ints = new ListItemFactory(new ArrayList<>(Arrays.asList(
                new AnimationKeyframe<>(null, 0, 3, linear, 0f, 1f))), 7).createAnimation();
        ints.setProgress(0.5f);
        assertEquals(2, ints.getValue());
    }

    private static AnimatablePointValue points(AnimationKeyframe<PointF>... keyframes) {
        return new AnimatablePointValue(new ArrayList<>(Arrays.asList(keyframes)));
    }

    private static RectF bounds(Path path) {
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        return rect;
    }

    private static EllipseContent ellipse(BaseLayer layer, boolean reversed, boolean hidden, float trimEnd) {
        // The size animates linearly from 100x50 to 200x100 over frames 0 to 10, while the
        // position stays fixed at (50, 60).
        AnimatablePointValue size = points(
                new AnimationKeyframe<>(null, new PointF(100, 50), new PointF(200, 100), new LinearInterpolator(), 0f, 10f));
        EllipseShape shape = new EllipseShape("e", points(new AnimationKeyframe<>(new PointF(50, 60))), size, reversed, hidden);
        EllipseContent content = new EllipseContent(new AnimatedDrawable(), layer, shape);
        // The trim's middle animation is trimEnd and the other two are 0; trimEnd 100 keeps the
        // full ellipse and 25 keeps a quarter.
        SimpleKeyframeAnimation end = new SimpleKeyframeAnimation(Arrays.asList(new AnimationKeyframe<>(trimEnd)));
        SimpleKeyframeAnimation zero = new SimpleKeyframeAnimation(Arrays.asList(new AnimationKeyframe<>(0f)));
        content.setContents(Arrays.asList(new TrimPathContent("t", 1, zero, end, zero)), Arrays.asList());
        return content;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ellipsePathFollowsSizePositionDirectionAndTrims() {
        BaseLayer layer = new BaseLayer();
        EllipseContent full = ellipse(layer, false, false, 100f);
        // At frame 0, the 100x50 ellipse centred on (50, 60) spans x 0 to 100 and y 35 to 85.
        assertEquals(new RectF(0, 35, 100, 85), bounds(full.getPath()));
        layer.setProgress(5f);
        // Halfway, at progress 5, the size is 150x75, so the bounds are 50 plus or minus 75 by 60
        // plus or minus 37.5.
        assertEquals(new RectF(-25, 22.5f, 125, 97.5f), bounds(full.getPath()));

        // a quarter from the top: clockwise it ends at the right, reversed at the left
        assertEquals(new RectF(50, 35, 100, 60), bounds(ellipse(new BaseLayer(), false, false, 25f).getPath()));
        // Reversed, the quarter runs from the top (50, 35) to the left point (0, 60), so its
        // bounds mirror to x 0 to 50.
        assertEquals(new RectF(0, 35, 50, 60), bounds(ellipse(new BaseLayer(), true, false, 25f).getPath()));
        // A hidden shape yields an empty path even with no trim applied.
        assertTrue(ellipse(new BaseLayer(), false, true, 100f).getPath().isEmpty());
    }
}
