/*
 * Wraps one event dispatch as a Runnable. Four untyped fields hold the objects, and run casts them
 * by task id. Ids 0 and 1 forward load-started or load-completed events to a
 * MediaSourceEventListener. Any other id instead treats the same fields as the arguments for an
 * SDK initialization call.
 */
package unnamed;

import android.app.Application;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class EventDispatchTask implements Runnable {

    public final int taskId;
    public final Object target;
    public final Object listener;
    public final Object eventInfo;
    public final Object mediaData;

    /**
     * taskId comes last here but is the first field, so callers must pass it in the final
     * position.
     */
    public EventDispatchTask(Object target, Object listener, Object eventInfo, Object mediaData, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.listener = listener;
        this.eventInfo = eventInfo;
        this.mediaData = mediaData;
    }

    // The meaning of the stored objects depends on taskId
    @Override
    public final void run() {
        int taskId = this.taskId;
        Object mediaData = this.mediaData;
        Object eventInfo = this.eventInfo;
        Object listener = this.listener;
        Object target = this.target;
        // The casts are only valid for the combination the creator chose; a mismatched id and
        // objects throws ClassCastException.
        switch (taskId) {
            case 0:
                ((MediaSourceEventListener) listener).onLoadStarted(((MediaSourceEventListener.EventDispatcher) target).windowIndex, ((MediaSourceEventListener.EventDispatcher) target).mediaPeriodId, (LoadEventInfo) eventInfo, (MediaLoadData) mediaData);
                return;
            case 1:
                ((MediaSourceEventListener) listener).onLoadCompleted(((MediaSourceEventListener.EventDispatcher) target).windowIndex, ((MediaSourceEventListener.EventDispatcher) target).mediaPeriodId, (LoadEventInfo) eventInfo, (MediaLoadData) mediaData);
                return;
            default:
                // For this branch the four fields carry the timer object, the Application, a
                // string key and a splash contract, in that order.
                SdkTimers sdkTimers = (SdkTimers) target;
                Application application = (Application) listener;
                String accessPem = (String) eventInfo;
                SplashContract splashContract = (SplashContract) mediaData;
                sdkTimers.initialize(application, accessPem, splashContract);
                return;
        }
    }
}
