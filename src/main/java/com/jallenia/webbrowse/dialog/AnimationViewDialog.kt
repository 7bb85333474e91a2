/*
 * Shows a non-cancelable dialog whose content depends on appList. With a list, it shows each app's
 * icon and name and starts the scan ticks; without one, it starts the progress ticks. The ticks
 * run on a main-looper handler, and dismiss empties and drops that handler so no tick runs after
 * the dialog closes.
 */
package com.jallenia.webbrowse.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.webbrowse.bean.AppIconModel
import com.uvllq.fr.R
import unnamed.DialogMessageCallback

/**
 * The scan animation. Given apps, it ticks through them ("已扫描N 款应用"); given none, it counts
 * its progress text up to 100%. Either way onFinish runs at the end and the dialog closes.
 * The ticks are DialogMessageCallback's messages on [handler].
 */
class AnimationViewDialog(
    context: Context,
    @JvmField var appList: MutableList<AppIconModel>?,
    finish: () -> Unit,
) : Dialog(context) {
    /**
     * These are the message codes for handler; onCreate sends msgProgress when appList is null and
     * msgScan otherwise.
     */
    @JvmField val msgProgress = 1
    @JvmField val msgScan = 2
    @JvmField val msgDismiss = 3
    @JvmField var progress = 0
    /**
     * progressText is found only when appList is null and scannedCountText only when it is not, so
     * the other one stays null.
     */
    @JvmField var progressText: TextView? = null
    @JvmField var onFinish: (() -> Unit)? = finish
    /**
     * Nullable because dismiss clears it; the shown uses all go through ?. and so do nothing after
     * dismiss.
     */
    @JvmField var handler: Handler? = Handler(Looper.getMainLooper(), DialogMessageCallback(0, this))
    @JvmField var progressDelay = 20L
    @JvmField var adapter: RecyclerView.Adapter<*>? = null
    @JvmField var scannedCount = 0
    @JvmField var scannedCountText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_animation_view)
        setCancelable(false)
        // Copied to a local so the null check smart-casts; the adapter is given this same list.
        val apps = appList
        if (apps == null) {
            progressText = findViewById(R.id.tv_progress)
            handler?.sendEmptyMessage(msgProgress)
        } else {
            scannedCountText = findViewById(R.id.tv_scan_count)
            val recycler = findViewById<RecyclerView>(R.id.rv_app)
            recycler.layoutManager = LinearLayoutManager(context)
            adapter = object : BaseQuickAdapter<AppIconModel, BaseViewHolder>(R.layout.item_app_icon, apps) {
                override fun convert(holder: BaseViewHolder, item: AppIconModel) {
                    holder.setImageDrawable(R.id.iv_icon, item.icon).setText(R.id.tv_name, item.name)
                }
            }.also { recycler.adapter = it }
            handler?.sendEmptyMessage(msgScan)
        }
    }

    override fun dismiss() {
        // Pending messages are removed before the handler is dropped, so a queued tick cannot run
        // against a dismissed dialog.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.dismiss()
    }
}
