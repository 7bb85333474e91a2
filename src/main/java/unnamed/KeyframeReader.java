/*
 * Parses one animation keyframe from a KeyTable stream and builds the timing curves it needs.
 * parseKeyframe reads the named entries of a keyframe object, chooses between hold, one shared
 * curve, two per-dimension curves or linear timing, and builds an AnimationKeyframe. A
 * non-animated value becomes a keyframe holding just that value. Cubic curves come from
 * createInterpolator, which clamps the control points and reuses interpolators through a cache of
 * weak references shared by all callers under the class lock.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import java.io.IOException;
import java.lang.ref.WeakReference;

public final class KeyframeReader {
  /**
   * The switch cases in parseKeyframe take selectName results 0 to 7 as these names in order:
   * start frame, start value, end value, out control point, in control point, hold flag, out
   * tangent and in tangent.
   */
  public static final KeyTable.KeySet keyframeNames = KeyTable.KeySet.of("t", "s", "e", "o", "i", "h", "to", "ti");

  /**
   * Index 0 is the x entry and index 1 the y entry of a per-dimension control-point object.
   */
  public static final KeyTable.KeySet pointNames = KeyTable.KeySet.of("x", "y");

  /**
   * Created lazily on first use, and every read and write happens while holding the KeyframeReader
   * class lock. Values are weak references, so unused interpolators can be collected and are
   * rebuilt on the next request.
   */
  public static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

  /**
   * Shared linear timing used for hold keyframes and for keyframes lacking a complete
   * control-point pair.
   */
  public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

  /**
   * Returns a cubic path interpolator whose curve PathInterpolatorCompat fixes at (0,0) and (1,1),
   * with the two given points as its control points.
   */
  public static Interpolator createInterpolator(PointF controlPoint1, PointF controlPoint2) {
    // The clamps write back into the caller's PointF objects, so the points passed in are changed.
    // x is kept in -1..1 and y in -100..100, e.g. (1.5, 200) becomes (1, 100).
    controlPoint1.x = MathUtil.clamp(controlPoint1.x, -1.0F, 1.0F);
    controlPoint1.y = MathUtil.clamp(controlPoint1.y, -100.0F, 100.0F);
    controlPoint2.x = MathUtil.clamp(controlPoint2.x, -1.0F, 1.0F);
    controlPoint2.y = MathUtil.clamp(controlPoint2.y, -100.0F, 100.0F);
    float x1 = controlPoint1.x;
    float y1 = controlPoint1.y;
    float x2 = controlPoint2.x;
    float y2 = controlPoint2.y;
    // Cache key: starting from 17 (527 is 17 times 31), each non-zero coordinate is folded in by a
    // multiply-by-31 step, and zero coordinates leave the hash as it is. Example (0.5, 0, 0.5, 1):
    // 527*0.5 truncates to 263, y1 is skipped, 263*31*0.5 truncates to 4076, and 4076*31*1 gives
    // 126356.
    int hash = 17;
    if (x1 != 0.0F)
      hash = (int)(x1 * 527.0F); 
    if (y1 != 0.0F)
      hash = (int)(hash * 31 * y1); 
    if (x2 != 0.0F)
      hash = (int)(hash * 31 * x2); 
    if (y2 != 0.0F)
      hash = (int)(hash * 31 * y2); 
    WeakReference<Interpolator> weakReference;
    // The lock covers only the cache map and the interpolator is built outside it, so two threads
    // may both build one for the same key, and the later put wins.
    synchronized (KeyframeReader.class) {
      if (interpolatorCache == null)
        interpolatorCache = new SparseArrayCompat<>(); 
      weakReference = interpolatorCache.get(hash);
    } 
    Interpolator interpolator;
    if (weakReference != null) {
      interpolator = weakReference.get();
    } else {
      interpolator = null;
    } 
    // A missing entry and a collected weak reference both lead to building a new interpolator.
    if (weakReference == null || interpolator == null) {
      try {
        interpolator = PathInterpolatorCompat.create(x1, y1, x2, y2);
      } catch (IllegalArgumentException illegalArgumentException) {
        // For this message the curve is retried with x1 at most 1 and x2 at least 0; after the
        // clamps above, only a negative x2 actually changes, becoming 0. An exception from the
        // retry propagates to the caller, while any other IllegalArgumentException falls back to a
        // new linear interpolator.
        if ("The Path cannot loop back on itself.".equals(illegalArgumentException.getMessage())) {
          interpolator = PathInterpolatorCompat.create(Math.min(x1, 1.0F), y1, Math.max(x2, 0.0F), y2);
        } else {
          interpolator = new LinearInterpolator();
        } 
      } 
      try {
        WeakReference<Interpolator> newReference = new WeakReference<>(interpolator);
        synchronized (KeyframeReader.class) {
          interpolatorCache.put(hash, newReference);
        } 
      } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
        // caching is best-effort; the interpolator is still returned
      } 
    } 
    return interpolator;
  }

  /**
   * Reads one keyframe at the current position of keyTable. With animated and splitDimensions both
   * set, the two dimensions may get separate curves; with only animated set, one curve is used;
   * with animated false, the value itself is parsed. scale goes to valueParser for the values and
   * to PointReader for the tangents.
   */
  public static <T> AnimationKeyframe<T> parseKeyframe(KeyTable keyTable, AnimationComposition composition, float scale, KeyframeValueParser<T> valueParser, boolean animated, boolean splitDimensions) throws IOException {
    if (animated && splitDimensions) {
      // The keyframe object is consumed whole: entries are read until hasNext is false, unknown
      // names are skipped, and endObject closes it before any interpolator is built.
      keyTable.beginObject();
      PointF firstOutPoint = null;
      PointF firstInPoint = null;
      PointF secondInPoint = null;
      PointF inTangent = null;
      PointF inPoint = null;
      boolean hold = false;
      T startValue = null;
      PointF outPoint = null;
      PointF secondOutPoint = null;
      PointF outTangent = null;
      float startFrame = 0.0F;
      T endValue = null;
      while (keyTable.hasNext()) {
        switch (keyTable.selectName(keyframeNames)) {
          case 0:
            // A repeated name overwrites the earlier entry, since each case simply assigns its
            // variable.
            startFrame = (float)keyTable.nextDouble();
            break;
          case 1:
            startValue = valueParser.parse(keyTable, scale);
            break;
          case 2:
            endValue = valueParser.parse(keyTable, scale);
            break;
          case 3:
            // token 3 is an object with separate "x" and "y" control values
            if (keyTable.peek() == 3) {
              keyTable.beginObject();
              // A dimension missing from the object stays 0 for both curves.
              float firstX = 0.0F;
              float firstY = 0.0F;
              float secondX = 0.0F;
              float secondY = 0.0F;
              while (keyTable.hasNext()) {
                switch (keyTable.selectName(pointNames)) {
                  case 0:
                    // token 7 is a single number shared by both dimensions
                    if (keyTable.peek() == 7) {
                      secondX = (float)keyTable.nextDouble();
                      firstX = secondX;
                      break;
                    } 
                    // An array gives firstX from its first number and secondX from a second number
                    // when present, otherwise the same value; e.g. [0.2, 0.6] gives 0.2 and 0.6,
                    // and [0.2] gives 0.2 twice.
                    keyTable.beginArray();
                    firstX = (float)keyTable.nextDouble();
                    if (keyTable.peek() == 7) {
                      secondX = (float)keyTable.nextDouble();
                    } else {
                      secondX = firstX;
                    } 
                    keyTable.endArray();
                    break;
                  case 1:
                    if (keyTable.peek() == 7) {
                      secondY = (float)keyTable.nextDouble();
                      firstY = secondY;
                      break;
                    } 
                    keyTable.beginArray();
                    firstY = (float)keyTable.nextDouble();
                    if (keyTable.peek() == 7) {
                      secondY = (float)keyTable.nextDouble();
                    } else {
                      secondY = firstY;
                    } 
                    keyTable.endArray();
                    break;
                  default:
                    keyTable.skipEntry();
                    break;
                } 
              } 
              // The first numbers of x and y form the control point of the first curve, and the
              // second numbers that of the second curve.
              firstOutPoint = new PointF(firstX, firstY);
              secondOutPoint = new PointF(secondX, secondY);
              keyTable.endObject();
              break;
            } 
            // A plain point is read with scale applied here, unlike the non-split branch, which
            // reads control points with scale 1.
            outPoint = PointReader.readPoint(keyTable, scale);
            break;
          case 4:
            // Same layout as the out-point object; the results become the in points of the two
            // curves.
            if (keyTable.peek() == 3) {
              keyTable.beginObject();
              float firstX = 0.0F;
              float firstY = 0.0F;
              float secondX = 0.0F;
              float secondY = 0.0F;
              while (keyTable.hasNext()) {
                switch (keyTable.selectName(pointNames)) {
                  case 0:
                    if (keyTable.peek() == 7) {
                      firstX = (float)keyTable.nextDouble();
                      secondX = firstX;
                      break;
                    } 
                    keyTable.beginArray();
                    firstX = (float)keyTable.nextDouble();
                    secondX = keyTable.peek() == 7 ? (float)keyTable.nextDouble() : firstX;
                    keyTable.endArray();
                    break;
                  case 1:
                    if (keyTable.peek() == 7) {
                      firstY = (float)keyTable.nextDouble();
                      secondY = firstY;
                      break;
                    } 
                    keyTable.beginArray();
                    firstY = (float)keyTable.nextDouble();
                    if (keyTable.peek() == 7) {
                      secondY = (float)keyTable.nextDouble();
                    } else {
                      secondY = firstY;
                    } 
                    keyTable.endArray();
                    break;
                  default:
                    keyTable.skipEntry();
                    break;
                } 
              } 
              firstInPoint = new PointF(firstX, firstY);
              secondInPoint = new PointF(secondX, secondY);
              keyTable.endObject();
              break;
            } 
            inPoint = PointReader.readPoint(keyTable, scale);
            break;
          case 5:
            // Only the integer 1 turns hold on; any other value leaves it off.
            hold = keyTable.nextInt() == 1;
            break;
          case 6:
            outTangent = PointReader.readPoint(keyTable, scale);
            break;
          case 7:
            inTangent = PointReader.readPoint(keyTable, scale);
            break;
          default:
            keyTable.skipEntry();
            break;
        } 
      } 
      keyTable.endObject();
      Interpolator interpolator;
      Interpolator firstInterpolator;
      Interpolator secondInterpolator;
      // Hold wins over everything, then a complete shared pair, then a complete per-dimension
      // pair. Anything else, such as an object out point with a plain in point, falls back to
      // linear timing.
      if (hold) {
        // A hold keyframe keeps its start value to the end, so any e entry is discarded.
        endValue = startValue;
        interpolator = linearInterpolator;
        firstInterpolator = null;
        secondInterpolator = null;
      } else if (outPoint != null && inPoint != null) {
        interpolator = createInterpolator(outPoint, inPoint);
        firstInterpolator = null;
        secondInterpolator = null;
      } else if (firstOutPoint != null && secondOutPoint != null && firstInPoint != null && secondInPoint != null) {
        firstInterpolator = createInterpolator(firstOutPoint, firstInPoint);
        secondInterpolator = createInterpolator(secondOutPoint, secondInPoint);
        interpolator = null;
      } else {
        interpolator = linearInterpolator;
        firstInterpolator = null;
        secondInterpolator = null;
      } 
      AnimationKeyframe<T> keyframe;
      // The two-interpolator constructor is used only when both per-dimension curves exist;
      // otherwise the single-interpolator form is used with a null last argument.
      if (firstInterpolator != null && secondInterpolator != null) {
        keyframe = new AnimationKeyframe<>(composition, startValue, endValue, firstInterpolator, secondInterpolator, startFrame);
      } else {
        keyframe = new AnimationKeyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
      } 
      // Tangents are attached after construction and stay null when to or ti is absent.
      keyframe.outTangent = outTangent;
      keyframe.inTangent = inTangent;
      return keyframe;
    } 
    if (animated) {
      keyTable.beginObject();
      PointF inPoint = null;
      PointF outTangent = null;
      PointF inTangent = null;
      PointF outPoint = null;
      T startValue = null;
      boolean hold = false;
      float startFrame = 0.0F;
      T endValue = null;
      while (keyTable.hasNext()) {
        switch (keyTable.selectName(keyframeNames)) {
          case 0:
            startFrame = (float)keyTable.nextDouble();
            break;
          case 1:
            startValue = valueParser.parse(keyTable, scale);
            break;
          case 2:
            endValue = valueParser.parse(keyTable, scale);
            break;
          case 3:
            // Control points here are read with scale 1, so the curve shape does not depend on
            // scale.
            outPoint = PointReader.readPoint(keyTable, 1.0F);
            break;
          case 4:
            inPoint = PointReader.readPoint(keyTable, 1.0F);
            break;
          case 5:
            hold = keyTable.nextInt() == 1;
            break;
          case 6:
            outTangent = PointReader.readPoint(keyTable, scale);
            break;
          case 7:
            inTangent = PointReader.readPoint(keyTable, scale);
            break;
          default:
            keyTable.skipEntry();
            break;
        } 
      } 
      keyTable.endObject();
      Interpolator interpolator;
      if (hold) {
        endValue = startValue;
        interpolator = linearInterpolator;
      } else {
        // A curve needs both o and i; with either one missing, the keyframe is linear.
        interpolator = outPoint != null && inPoint != null ? createInterpolator(outPoint, inPoint) : linearInterpolator;
      } 
      AnimationKeyframe<T> keyframe = new AnimationKeyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
      keyframe.outTangent = outTangent;
      keyframe.inTangent = inTangent;
      return keyframe;
    } 
    // The value is parsed directly at the current position, with no surrounding keyframe object,
    // and the keyframe built from it gets no interpolator here.
    T value = valueParser.parse(keyTable, scale);
    return new AnimationKeyframe<>(value);
  }
}
