/*
 * Describes keyframed values exposing their keyframes, static flag and animation.
 */
package unnamed;

import java.util.List;

public interface AnimatableValue<K, A> {
  BaseKeyframeAnimation<K, A> createAnimation();
  List<Keyframe<K>> getKeyframes();
  boolean isStatic();
}
