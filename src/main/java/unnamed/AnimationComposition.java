package unnamed;

/**
 * The animation the keyframes belong to.
 */
public class AnimationComposition {
}
