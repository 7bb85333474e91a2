package com.jallenia.startover_lib.redpacket.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.uvllq.fr.R

/**
 * A red packet dialog: the packet (animation_must_any), a title, a text, an action button and a close button
 * (bt_close_must_any). A host with a red ball can fly the packet to it (RedPacketHost.onRedPacketDialogShow).
 */
open class QQClearDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_qq_clear, container, false)

    /** The window takes the layout's 280dp width, which the dialog's own layout would lose. */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout((280 * resources.displayMetrics.density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.bt_close_must_any).setOnClickListener { dismiss() }
    }

    protected fun setTexts(view: View, title: CharSequence, content: CharSequence, action: CharSequence) {
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_content).text = content
        view.findViewById<TextView>(R.id.bt_action).text = action
    }
}
