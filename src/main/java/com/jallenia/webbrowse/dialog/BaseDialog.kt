package com.jallenia.webbrowse.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Base of the app's dialogs: isShowing is true from show() until the dialog is dismissed. */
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
}
