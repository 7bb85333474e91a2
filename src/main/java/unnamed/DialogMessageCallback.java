/*
 * Handler callback whose behavior is fixed by type. Type 0 drives an AnimationViewDialog through
 * its messages, and any other type flushes the queued events of a ListenerSet. For the dialog,
 * each progress message raises the shown percentage by one step, and each scan message removes one
 * app from the dialog's list while counting it. Either sequence ends by calling onFinish and
 * posting a dismiss message 500 ms later. Each step schedules the next one through the dialog's
 * handler, so a sequence stops early when that handler is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.webbrowse.bean.AppIconModel;
import com.jallenia.webbrowse.dialog.AnimationViewDialog;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogMessageCallback implements Handler.Callback {
    /**
     * target must be an AnimationViewDialog when type is 0 and a ListenerSet otherwise; the casts
     * below throw ClassCastException on a mismatch.
     */
    public final int type;
    public final Object target;
    public DialogMessageCallback(int type, Object data) {
        this.type = type;
        this.target = data;
    }
    @Override
    public final boolean handleMessage(Message message) {
        switch (this.type) {
            case 0: {
                return invoke((AnimationViewDialog) this.target, message);
            }
            default: {
                ((ListenerSet) this.target).flushEvents();
                // Returning true tells Handler that the message is fully handled, so its own
                // handleMessage is not called.
                return true;
            }
        }
    }
    private static final boolean invoke(AnimationViewDialog animationViewDialog, Message message) {
        // The message codes are read from the dialog on every call, so what is matched against
        // that dialog's own codes.
        int what = message.what;
        int msgDismiss = animationViewDialog.msgDismiss;
        int msgProgress = animationViewDialog.msgProgress;
        if (what == msgProgress) {
            // Each progress message adds exactly 1. The text is capped at 100%, so a progress of
            // 101 still shows 100%.
            int progress = animationViewDialog.progress + 1;
            animationViewDialog.progress = progress;
            TextView textView = animationViewDialog.progressText;
            if (textView != null) {
                textView.setText(String.valueOf(Math.min(progress, 100)) + "%");
            }
            // Reaching 100 ends the loop: no further progress message is sent, onFinish runs, and
            // a dismiss follows 500 ms later. Starting from 0, this takes 100 messages spaced by
            // progressDelay.
            if (animationViewDialog.progress >= 100) {
                Function0<Unit> action = animationViewDialog.onFinish;
                if (action != null) {
                    action.invoke();
                }
                Handler handler = animationViewDialog.handler;
                if (handler != null) {
                    handler.sendMessageDelayed(handler.obtainMessage(msgDismiss), 500L);
                }
            } else {
                Handler handler = animationViewDialog.handler;
                if (handler != null) {
                    handler.sendMessageDelayed(handler.obtainMessage(msgProgress), animationViewDialog.progressDelay);
                }
            }
        } else {
            int msgScan = animationViewDialog.msgScan;
            if (what == msgScan) {
                List<AppIconModel> list = animationViewDialog.appList;
                // A null list ends the scan with no onFinish call and no dismiss.
                if (list != null) {
                    Iterator<AppIconModel> it = list.iterator();
                    if (it.hasNext()) {
                        try {
                            RecyclerView.Adapter<?> adapter = animationViewDialog.adapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            AppIconModel next = it.next();
                            // Removal goes through the iterator and drops the first element, which
                            // matches notifyItemRemoved(0); the list must allow removal.
                            it.remove();
                            animationViewDialog.scannedCount++;
                            RecyclerView.Adapter<?> adapter2 = animationViewDialog.adapter;
                            if (adapter2 != null) {
                                adapter2.notifyItemRemoved(0);
                            }
                            TextView textView = animationViewDialog.scannedCountText;
                            if (textView != null) {
                                // Shows the running count of removed apps, e.g. 3 after three scan
                                // steps.
                                String scannedLabel = String.format("已扫描%s 款应用", animationViewDialog.scannedCount);
                                textView.setText(scannedLabel);
                            }
                            Handler handler = animationViewDialog.handler;
                            if (handler != null) {
                                handler.sendMessageDelayed(handler.obtainMessage(msgScan), 100L);
                            }
                        } catch (Exception ignored) {
                            // a failed step only stops the scan animation
                        }
                    } else {
                        // An empty list, including one emptied by earlier steps, finishes the scan
                        // the same way the progress loop finishes.
                        Function0<Unit> action = animationViewDialog.onFinish;
                        if (action != null) {
                            action.invoke();
                        }
                        Handler handler = animationViewDialog.handler;
                        if (handler != null) {
                            handler.sendMessageDelayed(handler.obtainMessage(msgDismiss), 500L);
                        }
                    }
                }
            } else if (what == msgDismiss) {
                animationViewDialog.dismiss();
            }
        }
        // Dialog messages always return false, so Handler still passes them on to its own
        // handleMessage.
        return false;
    }
}
