/*
 * Shows one setting's choices as radio rows inflated from the layout id in its arguments, checks
 * the saved row and saves whichever row the user checks. The saved value is the row's index,
 * except for the search engine, which is saved as the name of the SearchEngineEnum constant at
 * that index. After a save it asks a parent WebFragment to apply settings, runs onChosen and then
 * dismisses itself.
 */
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
import unnamed.ClickDispatcher
import unnamed.ClickDispatcher2
import unnamed.ViewClickDispatcher
import unnamed.ViewClickListener

/**
 * The options of one web setting (layouts dialog_web_size, dialog_null_image, dialog_rotate_screen,
 * dialog_browser_id, dialog_browser_engines): the saved row is checked, checking another saves it.
 */
class WebOptionDialog : BaseDialog() {
    var onChosen: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws when no arguments are set, so create this dialog through
        // newInstance.
        val layoutId = requireArguments().getInt("layoutId")
        // The generated binding class follows the layout, so the when below picks rows by binding
        // type, and a row's list position is its saved index (in web size, checkBox is 2). A
        // layout that is none of the first four is cast to the engines binding, so any other
        // layout throws ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        // Each row's click checks its button.
        val rows = when (binding) {
            is DialogWebSizeBinding -> listOf(binding.optionButton to ClickDispatcher(17, binding), binding.radioButton to ClickDispatcher2(16, binding),
                binding.checkBox to ViewClickDispatcher(18, binding), binding.optionCheckBox to ViewClickListener(13, binding))
            is DialogNullImageBinding -> listOf(binding.optionButton to ClickDispatcher(13, binding), binding.radioButton to ClickDispatcher2(13, binding),
                binding.checkBox to ViewClickListener(11, binding))
            is DialogRotateScreenBinding -> listOf(binding.optionButton to ClickDispatcher(15, binding), binding.radioButton to ClickDispatcher2(15, binding),
                binding.checkBox to ViewClickDispatcher(16, binding))
            is DialogBrowserIdBinding -> listOf(binding.optionButton to ClickDispatcher(16, binding), binding.checkBox to ViewClickDispatcher(17, binding),
                binding.optionCheckBox to ViewClickListener(12, binding))
            else -> (binding as DialogBrowserEnginesBinding).let { listOf(it.optionButton to ClickDispatcher(14, it), it.radioButton to ClickDispatcher2(14, it)) }
        }
        val buttons = rows.map { it.first }
        // The saved row is checked before the listeners are attached, so showing it neither saves
        // nor dismisses. The saved index must lie within this layout's rows, for example 0 to 3
        // for web size.
        buttons[chosen(layoutId)].isChecked = true
        rows.forEachIndexed { index, (button, click) ->
            (button.parent as View).setOnClickListener(click)
            button.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Unchecking the other buttons fires their listeners with false, which do
                    // nothing, so this exclusion does not recurse.
                    buttons.forEach { if (it !== button) it.isChecked = false }
                    if (layoutId == R.layout.dialog_browser_engines) {
                        // Row order must match SearchEngineEnum's declaration order: row 1 saves
                        // values()[1].name, and chosen maps that name back to 1 through ordinal.
                        MMKVUtil.save("searchEngine", SearchEngineEnum.values()[index].name)
                    } else {
                        MMKVUtil.save(key(layoutId), index)
                    }
                    (parentFragment as? WebFragment)?.applySettings()
                    // Runs after the value is saved and applySettings is called, and before the
                    // dialog closes.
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
            // The id is kept in the arguments, which the fragment system restores on recreation,
            // rather than in a field.
            dialog.arguments = bundleOf("layoutId" to layoutId)
            return dialog
        }

        /** The saved row of the dialog of [layoutId]; the engine is saved by name under "searchEngine". */
        fun chosen(layoutId: Int): Int = if (layoutId == R.layout.dialog_browser_engines) {
            // With nothing saved, Headline is looked up; a saved name that is no longer a constant
            // makes valueOf throw IllegalArgumentException.
            SearchEngineEnum.valueOf(MMKVUtil.get("searchEngine", "Headline") as String).ordinal
        } else {
            // When nothing is saved, web size starts at row 1 (radioButton) and every other layout
            // starts at row 0.
            MMKVUtil.get(key(layoutId), if (layoutId == R.layout.dialog_web_size) 1 else 0) as Int
        }

        /**
         * The engines layout never reaches this method because both callers handle it first;
         * browser id, and any other id, falls through to browserId.
         */
        private fun key(layoutId: Int): String = when (layoutId) {
            R.layout.dialog_web_size -> "webSize"
            R.layout.dialog_null_image -> "nullImage"
            R.layout.dialog_rotate_screen -> "rotateScreen"
            else -> "browserId"
        }
    }
}
