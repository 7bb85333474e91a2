package unnamed;

import com.airbnb.lottie.LottieDrawable;

/**
 * The drawable that draws the animation's contents.
 */
public class AnimatedDrawable extends LottieDrawable {
}
