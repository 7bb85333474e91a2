package com.jallenia.webbrowse.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.util.MMKVUtil
import com.uvllq.fr.R
import unnamed.ClickDispatcher3
import unnamed.ClickRouter

/**
 * User agreement and privacy policy dialog. Agreeing saves the choice, closes the dialog and calls
 * onAgree; disagreeing closes the dialog and the screen behind it.
 */
class AgreementDialog(activity: FragmentActivity? = null) : BaseDialog(activity) {
    var onAgree: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_agreement, container, false)
        val agree = view.findViewById<TextView>(R.id.tv_agree)
        val disagree = view.findViewById<TextView>(R.id.tv_disagree)
        agree.setOnClickListener(ClickRouter(6, this, agree))
        disagree.setOnClickListener(ClickDispatcher3(4, this, disagree))
        return view
    }

    companion object {
        /** Agree: saved first (the policy flag and the splash's own flag), so no screen asks again. */
        @JvmStatic
        fun onAgreementClick(dialog: AgreementDialog, view: TextView) {
            MMKVUtil.save("isAgreePolicy", true)
            MMKVUtil.save("has_show_agreement", true)
            dialog.dismiss()
            dialog.onAgree?.invoke()
        }

        /** Disagree: the app is not used without the agreement. */
        @JvmStatic
        fun handleTextClick(dialog: AgreementDialog, view: TextView) {
            dialog.dismiss()
            dialog.activity?.finish()
        }
    }
}
