/*
 * Builds and shows the location permission dialog, wires its two buttons, and turns their clicks
 * into calls on a PermissionDialogListener. Each click handler dismisses the dialog before it
 * notifies the listener. The shown dialog is also returned to the caller.
 */
package com.jallenia.weather.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.uvllq.fr.R
import unnamed.ClickDispatcher3
import unnamed.ClickRouter

object DialogHelper {
    interface PermissionDialogListener {
        fun onRightClick()
        fun onLeftClick()
    }

    /** The location prompt: the left button opens location (settings or request), the right one closes. */
    fun showPermissionLocationDialog(activity: Activity, listener: PermissionDialogListener): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_permission_location)
        // The content view must be set first, because the dialog's findViewById searches that
        // content and finds nothing before it is set.
        dialog.findViewById<View>(R.id.tv_left).setOnClickListener(ClickDispatcher3(2, listener, dialog))
        dialog.findViewById<View>(R.id.tv_right).setOnClickListener(ClickRouter(5, listener, dialog))
        dialog.show()
        return dialog
    }

    /** Left button. */
    @JvmStatic
    fun handlePermissionClick(listener: PermissionDialogListener, dialog: Dialog, view: View) {
        // The prompt is closed before the listener runs, so whatever the listener opens next is
        // not covered by it.
        dialog.dismiss()
        listener.onLeftClick()
    }

    /** Right button. */
    @JvmStatic
    fun onPermissionDialogClick(listener: PermissionDialogListener, dialog: Dialog, view: View) {
        dialog.dismiss()
        listener.onRightClick()
    }
}
