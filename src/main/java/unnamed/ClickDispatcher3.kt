/*
 * Routes one click to one of six actions, chosen by kind, using target and argument cast to the
 * types that branch expects. Kinds 0 through 5 cover a reward-video start, a weather item, a
 * permission dialog, a web list callback, agreement text and select-all on a file list. Every
 * other kind opens a browse log entry. A kind paired with the wrong target or argument type throws
 * ClassCastException at the cast.
 */
package unnamed

import android.app.Dialog
import android.view.View
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketRewardDialog
import com.jallenia.weather.ui.weather.adapter.HomeWeatherAdapter
import com.jallenia.weather.util.DialogHelper
import com.jallenia.webbrowse.adapter.WebLongAdapter
import com.jallenia.webbrowse.databinding.ActivityResultBinding
import com.jallenia.webbrowse.db.BrowseLogBean
import com.jallenia.webbrowse.dialog.AgreementDialog
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.activity.ResultActivity
import com.jallenia.webbrowse.ui.main.MainActivity

class ClickDispatcher3(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) { when (kind) { 0 -> { val dialog = target as NewUserRedPacketRewardDialog; val dialogView = argument as View
            val bridge = dialog.adBridge
            // With no ad bridge the click is ignored; otherwise the callback receives both the
            // dialog view and the dialog.
            if (bridge != null) {
                bridge.startRewardVideo(
                    dialog.requireActivity(),
                    callback = NewUserRedPacketRewardDialog.RewardVideoCallback(dialogView, dialog),
                    immersive = true,
                )
            }
        }
        1 -> HomeWeatherAdapter.handleItemClick(target as BaseViewHolder, argument as MutableLiveData<*>, view)
        2 -> DialogHelper.handlePermissionClick(target as DialogHelper.PermissionDialogListener, argument as Dialog, view)
        3 -> { val adapter = target as WebLongAdapter; val s = argument as String
            val callback = adapter.onItemClick
            // A null onItemClick drops the click; otherwise it receives the string given at
            // construction.
            if (callback != null) {
                callback(s)
            }
        }
        4 -> AgreementDialog.handleTextClick(target as AgreementDialog, argument as TextView)
        5 -> { val activity = target as ResultActivity; val binding = argument as ActivityResultBinding
            // Toggles selection of every file and recomputes the shown total size
            view.isSelected = !view.isSelected
            // Read after the toggle, so true means the user has just chosen select all.
            val isAllSelect = view.isSelected
            val rules = activity.selectedNames
            val apps = activity.fileList
            val selectAppSize = binding.tvTotalSize
            if (isAllSelect) {
                // Reset before summing so repeated select-all clicks don't count sizes twice; for
                // example, fileSize values 2000 and 3000 give a total of 5000.
                activity.totalSize = 0L
                apps.forEach {
                    activity.totalSize += it.fileSize
                    it.isSelect = true
                    // The contains check keeps each name in the list only once.
                    if (!rules.contains(it.apkName)) rules.add(it.apkName)
                }
                selectAppSize.text = "总大小${FileSizeFormatter.format(1, activity.totalSize)}"
            } else {
                apps.forEach {
                    it.isSelect = false
                    rules.remove(it.apkName)
                }
                // Deselecting skips the formatter and writes the zero label directly.
                activity.totalSize = 0L
                selectAppSize.text = "总大小0.0MB"
            }
            // Without an adapter the rows are not redrawn, although the flags and total still
            // change.
            activity.fileAdapter?.notifyDataSetChanged()
        }
        else -> { val activity = target as MainActivity; val bean = argument as BrowseLogBean
            BrowseActivity.start(activity, bean.url)
        }
    } }
}
