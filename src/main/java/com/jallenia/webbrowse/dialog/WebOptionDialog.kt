package com.jallenia.webbrowse.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.SearchEngineEnum
import com.jallenia.webbrowse.databinding.DialogBrowserEnginesBinding
import com.jallenia.webbrowse.databinding.DialogBrowserIdBinding
import com.jallenia.webbrowse.databinding.DialogNullImageBinding
import com.jallenia.webbrowse.databinding.DialogRotateScreenBinding
import com.jallenia.webbrowse.databinding.DialogWebSizeBinding
import com.jallenia.webbrowse.ui.fragment.WebFragment
import com.uvllq.fr.R

/**
 * The options of one web setting (layouts dialog_web_size, dialog_null_image, dialog_rotate_screen,
 * dialog_browser_id, dialog_browser_engines): the saved row is checked, checking another saves it.
 */
class WebOptionDialog : BaseDialog() {
    var onChosen: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutId = requireArguments().getInt("layoutId")
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        val buttons = when (binding) {
            is DialogWebSizeBinding -> listOf(binding.optionButton, binding.radioButton, binding.checkBox, binding.optionCheckBox)
            is DialogNullImageBinding -> listOf(binding.optionButton, binding.radioButton, binding.checkBox)
            is DialogRotateScreenBinding -> listOf(binding.optionButton, binding.radioButton, binding.checkBox)
            is DialogBrowserIdBinding -> listOf(binding.optionButton, binding.checkBox, binding.optionCheckBox)
            else -> (binding as DialogBrowserEnginesBinding).let { listOf(it.optionButton, it.radioButton) }
        }
        buttons[chosen(layoutId)].isChecked = true
        buttons.forEachIndexed { index, button ->
            // A row's click checks its button: the Dialog*Binding cases of the dispatchers, once they compile
            (button.parent as View).setOnClickListener { button.isChecked = true }
            button.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    buttons.forEach { if (it !== button) it.isChecked = false }
                    if (layoutId == R.layout.dialog_browser_engines) {
                        MMKVUtil.save("searchEngine", SearchEngineEnum.values()[index].name)
                    } else {
                        MMKVUtil.save(key(layoutId), index)
                    }
                    (parentFragment as? WebFragment)?.applySettings()
                    onChosen?.invoke()
                    dismiss()
                }
            }
        }
        return binding.root
    }

    companion object {
        fun newInstance(layoutId: Int): WebOptionDialog {
            val dialog = WebOptionDialog()
            dialog.arguments = bundleOf("layoutId" to layoutId)
            return dialog
        }

        /** The saved row of the dialog of [layoutId]; the engine is saved by name under "searchEngine". */
        fun chosen(layoutId: Int): Int = if (layoutId == R.layout.dialog_browser_engines) {
            SearchEngineEnum.valueOf(MMKVUtil.get("searchEngine", "Headline") as String).ordinal
        } else {
            MMKVUtil.get(key(layoutId), if (layoutId == R.layout.dialog_web_size) 1 else 0) as Int
        }

        private fun key(layoutId: Int): String = when (layoutId) {
            R.layout.dialog_web_size -> "webSize"
            R.layout.dialog_null_image -> "nullImage"
            R.layout.dialog_rotate_screen -> "rotateScreen"
            else -> "browserId"
        }
    }
}
