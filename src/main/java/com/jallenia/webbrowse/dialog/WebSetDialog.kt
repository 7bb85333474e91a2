/*
 * Builds a grid of nine setting items, one TextView each, taking the label, top icon, selected
 * state and click action from a WebSetBean. Items either start another screen, open a
 * WebOptionDialog for one setting, or hand off to dispatchers that hold this dialog. open and
 * option both dismiss this dialog before moving on.
 */
package com.jallenia.webbrowse.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.WebSetBean
import com.jallenia.webbrowse.ui.activity.ClearInternetActivity
import com.jallenia.webbrowse.ui.activity.CollectionHistoryActivity
import com.uvllq.fr.R
import unnamed.ClickDispatcher
import unnamed.ClickRouter
import unnamed.ViewClickDispatcher

/** The browser's menu: a grid of web settings and the screens they lead to. */
class WebSetDialog : BaseDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_web_set, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        // Any saved mode other than MODE_NIGHT_NO counts as night, and nothing saved defaults to
        // MODE_NIGHT_NO, which is not night; the first item's label and selected state follow this
        // value.
        val night = MMKVUtil.get("nightPattern", AppCompatDelegate.MODE_NIGHT_NO) as Int != AppCompatDelegate.MODE_NIGHT_NO
        val icon = R.drawable.web_set_icon
        // Items 5 and 6 appear selected when their saved option row, read through
        // WebOptionDialog.chosen, is not 0.
        val items = listOf(
            WebSetBean(0, icon, if (night) "日间模式" else "夜间模式", night, ViewClickDispatcher(6, this)),
            WebSetBean(1, icon, "下载管理", mClick = ClickRouter(8, this, activity)),
            WebSetBean(2, icon, "历史记录") { open(Intent(activity, CollectionHistoryActivity::class.java)) },
            WebSetBean(3, icon, "清除痕迹") { open(Intent(activity, ClearInternetActivity::class.java)) },
            WebSetBean(4, icon, "字体大小") { option(R.layout.dialog_web_size) },
            WebSetBean(5, icon, "无图模式", WebOptionDialog.chosen(R.layout.dialog_null_image) != 0) { option(R.layout.dialog_null_image) },
            WebSetBean(6, icon, "旋转屏幕", WebOptionDialog.chosen(R.layout.dialog_rotate_screen) != 0) { option(R.layout.dialog_rotate_screen) },
            WebSetBean(7, icon, "浏览器标识") { option(R.layout.dialog_browser_id) },
            WebSetBean(8, icon, "设置") { open(Intent().setClassName(activity, "com.jallenia.webbrowse.ui.activity.SettingActivity")) },
        )
        val grid = view.findViewById<GridLayout>(R.id.gl_web_set)
        for (bean in items) {
            // Inflated with the grid as parent for its layout params but not attached, then added
            // once below; the cast requires the item layout's root to be a TextView.
            val item = layoutInflater.inflate(R.layout.item_web_set, grid, false) as TextView
            item.text = bean.name
            item.setCompoundDrawablesWithIntrinsicBounds(0, bean.icoID, 0, 0)
            item.isSelected = bean.isClick
            item.setOnClickListener(bean.mClick)
            grid.addView(item)
        }
        view.findViewById<View>(R.id.tv_close).setOnClickListener(ClickDispatcher(6, this))
    }

    private fun open(intent: Intent) {
        dismiss()
        startActivity(intent)
    }

    /**
     * The option dialog is shown in the same manager this dialog used; if that is WebFragment's
     * child manager, the option dialog's parentFragment is WebFragment, so saving a choice calls
     * applySettings.
     */
    private fun option(layoutId: Int) {
        dismiss()
        WebOptionDialog.newInstance(layoutId).show(parentFragmentManager, "webOptionDialog")
    }
}
