/*
 * Holds the three animated trim values and relays their changes: the constructor subscribes this
 * object to start, end and offset, and each change from any of them is passed on to every
 * registered listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Trims a path to the part from start to end percent, shifted by offset degrees. type 1 trims
 * all paths together, type 2 each one on its own.
 */
public final class TrimPathContent implements Content, BaseKeyframeAnimation.Listener {
    public final String name;
    public final int type;
    public final BaseKeyframeAnimation<?, Float> start;
    public final BaseKeyframeAnimation<?, Float> end;
    public final BaseKeyframeAnimation<?, Float> offset;
    /**
     * Listeners are added after construction, so a change made before addListener reaches nobody.
     */
    public final List<BaseKeyframeAnimation.Listener> listeners = new ArrayList<>();

    public TrimPathContent(String name, int type, BaseKeyframeAnimation<?, Float> start,
                           BaseKeyframeAnimation<?, Float> end, BaseKeyframeAnimation<?, Float> offset) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    public void addListener(BaseKeyframeAnimation.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onValueChanged() {
        // Notifies in the order of registration, once for each change that any of the three
        // animations reports.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Ignores its neighbouring contents; the trim values are read by TrimPathGroup.apply.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
