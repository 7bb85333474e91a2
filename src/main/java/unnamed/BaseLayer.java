/*
 * Passes one frame number to every animation registered with it; addAnimation ignores nulls, so
 * setProgress never meets one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer drives the animations of its contents.
 */
public class BaseLayer {
    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    /**
     * Each animation notifies its listeners only when the frame differs from its last frame.
     */
    public void setProgress(float frame) {
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(frame);
        }
    }
}
