/*
 * Wraps one deferred call as a Runnable. The constructor stores a task id and a target object. run
 * then casts the target to the type that id expects and makes a single call on it. The id and
 * target must match, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.ComponentDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.jallenia.webbrowse.ui.activity.SplashActivity;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaPeriod;

import okhttp3.internal.connection.RealConnectionPool;

public final class DeferredActionTask implements Runnable {

    /**
     * Fixed at construction and used only to pick the branch in run.
     */
    public final int taskId;
    public final Object target;

    public DeferredActionTask(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    // Runs the action selected by taskId on the stored target
    @Override
    public final void run() {
        int taskId = this.taskId;
        Object target = this.target;
        // Any id outside 0 to 7, including a negative one, falls to the default branch, so the
        // target must then be a RealConnectionPool.
        switch (taskId) {
            case 0:
                ((ComponentDialog) target).onBackPressed();
                return;
            case 1:
                ((Toolbar) target).invalidateMenu();
                return;
            case 2:
                // ActivityCompat.recreate restarts the activity with a new instance, so state not
                // saved through the usual saved-state path is lost.
                ActivityCompat.recreate((Activity) target);
                return;
            case 3:
                ((ContentLoadingProgressBar) target).hide();
                return;
            case 4:
                // The target must be the splash activity itself; proceedToMain is the call that
                // moves on.
                SplashActivity splashActivity = (SplashActivity) target;
                int initialState = SplashNetworkCheckTask.INITIAL_STATE;
                int defaultCode = SplashActivity.defaultCode;
                splashActivity.proceedToMain();
                return;
            case 5:
                ((DownloadHelper) target).getManifest();
                return;
            case 6:
                ((DashMediaSource) target).getMediaItem();
                return;
            case 7:
                ((HlsMediaPeriod) target).onPrepared();
                return;
            default:
                ((RealConnectionPool) target).evictAll();
                return;
        }
    }
}
