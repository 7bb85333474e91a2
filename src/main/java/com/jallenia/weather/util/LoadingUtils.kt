/*
 * Shows and closes a single text dialog that cannot be cancelled. Every change is posted to the
 * main thread, so calls from any thread reach the dialog in the order they were made.
 */
package com.jallenia.weather.util

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView

/** One loading dialog at a time; both calls may come from any thread. */
object LoadingUtils {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var dialog: Dialog? = null

    fun showLoadingDialog(context: Context, message: String) {
        mainHandler.post {
            // A dialog that is still showing is dismissed first, so a second show replaces the
            // first dialog rather than stacking on it.
            dialog?.dismiss()
            dialog = Dialog(context).apply {
                setContentView(TextView(context).apply {
                    text = message
                    setPadding(48, 48, 48, 48)
                })
                setCancelable(false)
                show()
            }
        }
    }

    fun closeDialog() {
        mainHandler.post {
            dialog?.dismiss()
            dialog = null
        }
    }
}
