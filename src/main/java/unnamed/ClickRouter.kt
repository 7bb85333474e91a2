/*
 * Routes a view click to one of ten branches chosen by case, casting target and arg to the types
 * that branch expects, so a mismatched pairing fails with ClassCastException only when clicked.
 * Cases 0 and 1 turn an adapter position into a data index, case 3 reports a task click and
 * schedules follow-up work, and case 7 turns search input into content for the browser activity.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.activity.RewardVideoActivity
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketRewardDialog
import com.jallenia.startover_lib.taskchain.TaskType
import com.jallenia.weather.ui.weather.adapter.HomeWeatherAdapter
import com.jallenia.weather.util.DialogHelper
import com.jallenia.webbrowse.bean.SearchEngineEnum
import com.jallenia.webbrowse.dialog.AgreementDialog
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.dialog.WebSetDialog
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.activity.DownloadActivity
import com.jallenia.webbrowse.ui.main.MainActivity

/**
 * Click listener that dispatches to one of several handlers selected by [case],
 * passing along [target] and [arg].
 */
class ClickRouter(val case: Int, val target: Any, val arg: Any) :
    View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (case) {
            0 -> (arg as BaseBinderAdapter).let { adapter ->
                val holder = target as BaseViewHolder
                // bindingAdapterPosition counts header rows, so subtracting headerLayoutCount
                // gives the data index: with one header, position 3 maps to data[2].
                val position = holder.bindingAdapterPosition - adapter.headerLayoutCount
                // The binder is picked by the holder's view type, so each row type handles its own
                // clicks.
                adapter.getItemBinder(holder.itemViewType).onClick(holder, view, adapter.data[position], position)
            }
            1 -> (arg as BaseQuickAdapter<*, *>).let { adapter ->
                val position = (target as BaseViewHolder).bindingAdapterPosition - adapter.headerLayoutCount
                // Nothing happens when no item click listener is set.
                adapter.getOnItemClickListener()?.onItemClick(adapter, view, position)
            }

            2 -> RewardVideoActivity.onDialogClick(
                target as Dialog,
                arg as () -> Unit,
                view
            )

            3 -> {
                val viewLayout = target as View
                val dialog = arg as NewUserRedPacketRewardDialog
                TaskListenerHolder.listener.onTaskClick(
                    viewLayout,
                    dialog,
                    TaskType.RED_PACKET,
                    true
                )
                // The dialog is handed to DelayedRunnable, which runs 1000 ms after the task click
                // is reported.
                viewLayout.postDelayed(DelayedRunnable(3, dialog), 1000L)
            }

            4 -> HomeWeatherAdapter.onItemViewClick(
                target as BaseViewHolder,
                arg as MutableLiveData<*>,
                view
            )

            5 -> DialogHelper.onPermissionDialogClick(
                target as DialogHelper.PermissionDialogListener,
                arg as Dialog,
                view
            )

            6 -> AgreementDialog.onAgreementClick(target as AgreementDialog, arg as TextView)
            7 -> {
                val editText = target as AppCompatAutoCompleteTextView
                val dialog = arg as SearchDialog
                var content = editText.text.toString()
                // Blank input becomes a search engine home page chosen from the stored setting,
                // which defaults to Headline; an unknown stored name makes valueOf throw
                // IllegalArgumentException.
                if (TextUtils.isEmpty(content)) {
                    // No input: open the home page of the selected search engine
                    val engine = MMKVUtil.get("searchEngine", "Headline") as String
                    content = if (SearchEngineEnum.valueOf(engine) == SearchEngineEnum.Headline) {
                        "https://so.toutiao.com/"
                    } else {
                        "http://m.baidu.com/?tn=&from=PARTNER_ID"
                    }
                }
                val host = dialog.hostActivity
                // Inside the browser activity the content is loaded in place; from any other host
                // a new browser activity is started with it.
                if (host is BrowseActivity) {
                    // Hiding the keyboard is best effort: a failure is printed and the dialog is
                    // still dismissed.
                    try {
                        val systemService = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        (systemService as InputMethodManager).hideSoftInputFromWindow(editText.windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    dialog.dismiss()
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the WebFragment01 entry and
                    // everything above it are popped before loading.
                    host.supportFragmentManager.popBackStackImmediate("WebFragment01", 1)
                    host.loadContent(content)
                } else {
                    try {
                        val systemService = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        (systemService as InputMethodManager).hideSoftInputFromWindow(editText.windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    dialog.dismiss()
                    // A null host throws NullPointerException here.
                    BrowseActivity.start(host!!, content)
                }
            }
            8 -> {
                val dialog = target as WebSetDialog
                val activity = arg as Activity
                dialog.dismiss()
                DownloadActivity.start(activity)
            }
            else -> {
                // Any case outside 0 to 8 lands here and opens the browser with arg as the
                // content.
                val mainActivity = target as MainActivity
                val copyBody = arg as String
                BrowseActivity.start(mainActivity, copyBody)
            }
        }
    }
}
