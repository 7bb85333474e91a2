/*
 * Holds the same objects as LottieProperty.ELLIPSE_SIZE and POSITION, so either reference matches.
 */
package unnamed;

import com.airbnb.lottie.LottieProperty;

/**
 * Animated properties, compared by identity.
 */
public final class PropertyKeys {
    public static final Object ELLIPSE_SIZE = LottieProperty.ELLIPSE_SIZE;
    public static final Object POSITION = LottieProperty.POSITION;
}
