/*
 * Inflates the download prompt, mirrors fileName into its name text, and wires confirm and cancel
 * to dispatchers that each hold this dialog.
 */
package com.jallenia.webbrowse.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.uvllq.fr.R
import unnamed.ClickDispatcher
import unnamed.LiveDataObserver
import unnamed.ViewClickDispatcher

/** Asks whether to download a file: confirm runs clickCallback, cancel runs cancelAction. */
class WebDownloadDialog : BaseDialog() {
    @JvmField
    var clickCallback: (() -> Unit)? = null
    var cancelAction: (() -> Unit)? = null
    /**
     * Kept in LiveData, so a name set before the view exists still shows once onViewCreated
     * observes it.
     */
    val fileName = MutableLiveData<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_web_download, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val name = view.findViewById<TextView>(R.id.tv_file_name)
        // Tied to viewLifecycleOwner, so a recreated view observes again and shows the latest
        // name.
        fileName.observe(viewLifecycleOwner, LiveDataObserver(1) { name.text = it as String? })
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener(ClickDispatcher(5, this))
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(ViewClickDispatcher(5, this))
    }
}
