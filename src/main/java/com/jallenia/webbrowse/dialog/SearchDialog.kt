package com.jallenia.webbrowse.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.SearchEngineEnum
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.uvllq.fr.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ClickDispatcher2
import unnamed.GetAllBrowseLogContinuation
import unnamed.LiveDataObserver

/** Search box: submits an address or search text to the browser; pages opened before are suggested. */
class SearchDialog(activity: FragmentActivity? = null) : BaseDialog(activity) {
    private val searchText = MutableLiveData<String?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val input = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_search)
        searchText.observe(viewLifecycleOwner, LiveDataObserver(0) { text ->
            if (text != null) input.setText(text as String)
        })
        lifecycleScope.launch(Dispatchers.IO, block = GetAllBrowseLogContinuation(1) { list ->
            input.setAdapter(ArrayAdapter(input.context, android.R.layout.simple_dropdown_item_1line, list.map { it.url }))
        })
        // ClickRouter(7, input, this) once it compiles
        view.findViewById<View>(R.id.tv_search).setOnClickListener { submit(input) }
        input.setOnEditorActionListener { _, _, _ ->
            submit(input)
            true
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(ClickDispatcher2(5, this))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Text for the input, set before or after the dialog's view exists. */
    fun setSearchText(text: String?, reopen: Boolean) {
        searchText.value = text
    }

    // What ClickRouter case 7 does: empty input opens the chosen engine's home page.
    private fun submit(input: AppCompatAutoCompleteTextView) {
        var content = input.text.toString()
        if (content.isEmpty()) {
            val engine = MMKVUtil.get("searchEngine", "Headline") as String
            content = if (SearchEngineEnum.valueOf(engine) == SearchEngineEnum.Headline) {
                "https://so.toutiao.com/"
            } else {
                "http://m.baidu.com/?tn=&from=PARTNER_ID"
            }
        }
        (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(input.windowToken, 0)
        dismiss()
        val host = hostActivity
        if (host is BrowseActivity) {
            host.supportFragmentManager.popBackStackImmediate("WebFragment01", 1)
            host.loadContent(content)
        } else {
            BrowseActivity.start(host!!, content)
        }
    }

    companion object {
        @JvmField
        val `$r8$clinit` = 0
    }
}
