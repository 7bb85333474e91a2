/*
 * Lists the browse log in a RecyclerView, and a tap on a row either opens that page or ticks it,
 * depending on editMode. The editMode setter is the single switch: it shows or hides the edit bar
 * and the cancel and edit buttons, then pushes the mode into the adapter. Selection state lives in
 * the adapter's selectedItems and allSelected, and the row, select-all and delete handlers keep
 * the two in step. showLog, whose callback fills the adapter through setList, runs on the IO
 * dispatcher at start and again after each delete.
 */
package com.jallenia.webbrowse.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.webbrowse.adapter.HistoryAdapter
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.uvllq.fr.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BrowseDatabaseHolder
import unnamed.GetAllBrowseLogContinuation
import unnamed.ViewClickListener

/** The pages opened, newest first, grouped by day; in edit mode rows are ticked and deleted. */
class HistoryFragment : Fragment(R.layout.fragment_history) {
    /**
     * Set in onViewCreated and null before that, which is why the editMode setter reaches it with
     * safe calls.
     */
    @JvmField
    var historyAdapter: HistoryAdapter? = null

    var editMode = false
        set(value) {
            field = value
            // view is null before onViewCreated and after the view is destroyed; then only the
            // adapter is updated.
            view?.findViewById<View>(R.id.ll_edit_bar)?.isVisible = value
            view?.findViewById<View>(R.id.tv_cancel)?.isVisible = value
            view?.findViewById<View>(R.id.tv_edit)?.isVisible = !value
            historyAdapter?.editMode = value
            // Every row is redrawn, because each one changes its look with the mode.
            historyAdapter?.notifyDataSetChanged()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = HistoryAdapter()
        historyAdapter = adapter
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.getItem(position)
            if (editMode) {
                // remove returns false when the row was not ticked, so one tap toggles it: ticked
                // rows are removed, others are added.
                if (!adapter.selectedItems.remove(bean)) adapter.selectedItems.add(bean)
                // For example, ticking the third of three rows makes allSelected true, and
                // unticking any row makes it false again.
                adapter.allSelected = adapter.selectedItems.size == adapter.data.size
                // Only the tapped row is redrawn.
                adapter.notifyItemChanged(position)
            } else {
                BrowseActivity.start(requireActivity(), bean.url)
            }
        }
        view.findViewById<View>(R.id.tv_edit).setOnClickListener { editMode = true }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(ViewClickListener(8, this))
        view.findViewById<View>(R.id.tv_select_all).setOnClickListener {
            adapter.allSelected = !adapter.allSelected
            // The set is rebuilt from scratch, so select-all either fills it with every row or
            // leaves it empty, never partly filled.
            adapter.selectedItems.clear()
            if (adapter.allSelected) adapter.selectedItems.addAll(adapter.data)
            adapter.notifyDataSetChanged()
        }
        val showLog = GetAllBrowseLogContinuation(0) { adapter.setList(it) }
        view.findViewById<View>(R.id.tv_delete).setOnClickListener {
            // The ticked rows are copied before selectedItems is cleared, because the delete runs
            // later on another thread.
            val selected = adapter.selectedItems.toList()
            adapter.selectedItems.clear()
            adapter.allSelected = false
            // Leaving edit mode here also hides the edit bar through the setter.
            editMode = false
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                BrowseDatabaseHolder.getInstance().database!!.browseLogDao().delete(selected)
                // The reload runs in the same coroutine after the delete, so the list shows the
                // rows that remain.
                showLog(this)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = showLog)
    }
}
