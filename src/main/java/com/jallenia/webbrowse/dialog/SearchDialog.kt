/*
 * Shows an input with history suggestions, a search action and a cancel action. Text passed
 * through setSearchText is held in LiveData and written into the input once the view observes it.
 * Suggestions load in a coroutine on the IO dispatcher, and each entry's url, in list order,
 * becomes one dropdown suggestion.
 */
package com.jallenia.webbrowse.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.uvllq.fr.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ClickDispatcher2
import unnamed.ClickRouter
import unnamed.GetAllBrowseLogContinuation
import unnamed.LiveDataObserver

/** Search box: submits an address or search text to the browser; pages opened before are suggested. */
class SearchDialog(activity: FragmentActivity? = null) : BaseDialog(activity) {
    private val searchText = MutableLiveData<String?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val input = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_search)
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed; a
        // null value leaves the input unchanged.
        searchText.observe(viewLifecycleOwner, LiveDataObserver(0) { text ->
            if (text != null) input.setText(text as String)
        })
        lifecycleScope.launch(Dispatchers.IO, block = GetAllBrowseLogContinuation(1) { list ->
            input.setAdapter(ArrayAdapter(input.context, android.R.layout.simple_dropdown_item_1line, list.map { it.url }))
        })
        // A single listener serves both the search button and the keyboard action, so both submit
        // the same way.
        val submit = ClickRouter(7, input, this)
        view.findViewById<View>(R.id.tv_search).setOnClickListener(submit)
        // Returns true for every action id, which consumes the action so the keyboard does not
        // also handle it.
        input.setOnEditorActionListener { _, _, _ ->
            submit.onClick(input)
            true
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(ClickDispatcher2(5, this))
    }

    /** Text for the input, set before or after the dialog's view exists. */
    fun setSearchText(text: String?, reopen: Boolean) {
        // Because LiveData keeps the latest value, text set before onViewCreated still reaches the
        // input when observation starts.
        searchText.value = text
    }
}
