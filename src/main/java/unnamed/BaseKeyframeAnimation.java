package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Animates a value over keyframes. The owner drives it with setProgress (a frame number); the
 * current keyframe runs from its startFrame to the next keyframe's startFrame (or its endFrame).
 * K is the keyframe value type, A the type getValue produces.
 */
public abstract class BaseKeyframeAnimation<K, A> {

    public interface Listener {
        void onValueChanged();
    }

    public final List<? extends Keyframe<K>> keyframes;
    public final List<Listener> listeners = new ArrayList<>();
    public float frame;
    public ValueCallback<A> valueCallback;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(Listener listener) {
        listeners.add(listener);
    }

    public void setProgress(float frame) {
        if (frame != this.frame) {
            this.frame = frame;
            notifyListeners();
        }
    }

    public void setValueCallback(ValueCallback<A> callback) {
        this.valueCallback = callback;
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /** The value at the current frame, or the callback's value when one is set. */
    public A getValue() {
        int index = 0;
        while (index + 1 < keyframes.size() && keyframes.get(index + 1).startFrame <= frame) {
            index++;
        }
        Keyframe<K> keyframe = keyframes.get(index);
        Float end = keyframe.endFrame != null ? keyframe.endFrame
                : index + 1 < keyframes.size() ? Float.valueOf(keyframes.get(index + 1).startFrame) : null;
        float linear = keyframe.isStatic() || end == null || end <= keyframe.startFrame ? 0.0F
                : MathUtil.clamp((frame - keyframe.startFrame) / (end - keyframe.startFrame), 0.0F, 1.0F);
        A value = getValue(keyframe, linear);
        return valueCallback != null ? valueCallback.getValue(value) : value;
    }

    /** The value within keyframe at linearProgress (0 to 1, before easing). */
    public abstract A getValue(Keyframe<K> keyframe, float linearProgress);
}
