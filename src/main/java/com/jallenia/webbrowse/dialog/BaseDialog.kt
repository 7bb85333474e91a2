package com.jallenia.webbrowse.dialog

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Base of the app's dialogs: isShowing is true from show() until the dialog is dismissed; each takes the screen's width. */
abstract class BaseDialog(open val hostActivity: FragmentActivity? = null) : DialogFragment() {
    @JvmField
    var isShowing: Boolean = false

    override fun show(manager: FragmentManager, tag: String?) {
        isShowing = true
        super.show(manager, tag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShowing = false
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
