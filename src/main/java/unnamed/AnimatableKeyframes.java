package unnamed;

import java.util.List;

/**
 * Keyframes parsed for one property; createAnimation turns them into a running animation.
 */
public abstract class AnimatableKeyframes<K, A> implements AnimatableValue<K, A> {
    public final List<Keyframe<K>> keyframes;

    public AnimatableKeyframes(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<K>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }
}
