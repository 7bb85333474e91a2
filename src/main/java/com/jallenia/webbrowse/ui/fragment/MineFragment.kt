/*
 * Wires each entry of the mine page to its screen. onViewCreated calls open once per entry id, and
 * open attaches a click listener that starts the given Activity class.
 */
package com.jallenia.webbrowse.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jallenia.webbrowse.ui.activity.CleanActivity
import com.jallenia.webbrowse.ui.activity.ClearInternetActivity
import com.jallenia.webbrowse.ui.activity.CollectionHistoryActivity
import com.jallenia.webbrowse.ui.activity.DownloadActivity
import com.jallenia.webbrowse.ui.activity.SettingActivity
import com.uvllq.fr.R

/** The "mine" page: entries to history/collections, downloads, clearing traces, the junk clean and settings. */
class MineFragment : Fragment(R.layout.fragment_mine) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        open(view, R.id.tv_mine_history, CollectionHistoryActivity::class.java)
        open(view, R.id.tv_mine_download, DownloadActivity::class.java)
        open(view, R.id.tv_mine_clear, ClearInternetActivity::class.java)
        open(view, R.id.tv_mine_junk, CleanActivity::class.java)
        open(view, R.id.tv_mine_setting, SettingActivity::class.java)
    }

    /**
     * The view from findViewById is not null-checked, so each id passed here must exist in
     * fragment_mine or setting the listener throws.
     */
    private fun open(view: View, id: Int, screen: Class<*>) {
        view.findViewById<View>(id).setOnClickListener {
            // requireContext is read only at click time, while the view and therefore the fragment
            // are attached.
            startActivity(Intent(requireContext(), screen))
        }
    }
}
