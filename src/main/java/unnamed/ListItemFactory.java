/*
 * Builds the animation for the inherited keyframes. A factoryType of 0, fixed at construction,
 * gives SimpleKeyframeAnimation, and any other value gives DefaultKeyframeAnimation.
 */
package unnamed;

import java.util.ArrayList;

public final class ListItemFactory extends AnimatableKeyframes {
  public final int factoryType;
  
  public ListItemFactory(ArrayList paramArrayList, int paramInt) {
    super(paramArrayList);
    this.factoryType = paramInt;
  }
  
  @Override
  public final KeyframeAnimator createAnimation() {
    switch (this.factoryType) {
      case 0:
        return new SimpleKeyframeAnimation(this.keyframes);
      default:
        return new DefaultKeyframeAnimation(this.keyframes);
    } 
  }
}
