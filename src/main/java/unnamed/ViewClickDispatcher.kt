/*
 * Dispatches a view click to one of nineteen actions chosen by kind, casting target to the
 * activity, fragment, dialog or binding that branch works on. Most branches close or leave a
 * screen, open another screen, or show a dialog or ad. Kind 6 flips between day and night mode and
 * stores the choice. Kinds 16, 17 and the fallback tick a checkbox. A kind paired with the wrong
 * target type throws ClassCastException at the cast.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity

import com.jallenia.ad.insert.LocalInsertAdActivity
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.redpacket.RedPacketActivity
import com.jallenia.startover_lib.redpacket.RedPacketRuleActivity
import com.jallenia.startover_lib.redpacket.dialog.LeaveDialog
import com.jallenia.weather.ui.main.MainWeatherActivity
import com.jallenia.webbrowse.databinding.DialogBrowserIdBinding
import com.jallenia.webbrowse.databinding.DialogRotateScreenBinding
import com.jallenia.webbrowse.databinding.DialogWebSizeBinding
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.dialog.WebDownloadDialog
import com.jallenia.webbrowse.dialog.WebSetDialog
import com.jallenia.webbrowse.ui.activity.AdvancedSettingActivity
import com.jallenia.webbrowse.ui.activity.ClearInternetActivity
import com.jallenia.webbrowse.ui.activity.DownloadActivity
import com.jallenia.webbrowse.ui.activity.PersonalActivity
import com.jallenia.webbrowse.ui.activity.PrivacySettingActivity
import com.jallenia.webbrowse.ui.activity.SettingActivity
import com.jallenia.webbrowse.ui.base.WebViewActivity
import com.jallenia.webbrowse.ui.fragment.Main3Fragment
import com.jallenia.webbrowse.ui.fragment.MainFragment
import com.jallenia.webbrowse.ui.fragment.WebFragment

public class ViewClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : View.OnClickListener {
    /**
     * Kind 0 passes both the activity and the clicked view to the activity's static handler.
     */
    override fun onClick(view: View) { when (kind) { 0 ->  LocalInsertAdActivity.handleClick(target as LocalInsertAdActivity, view)
        1 -> { val activity = target as FragmentActivity
            // A reward video is shown unless the last sign record already counts 10 or more
            val hasTask = SignRepository.getSignList().run { if (isEmpty()) true else (SignRepository.getLastSign(this)?.signCount ?: 0) < 10 }
            if (hasTask) {
                // With no ad bridge set, the task case does nothing.
                AdBridgeHolder.adBridge?.startRewardVideo(
                    activity,
                    callback = RewardCallback(activity),
                    immersive = true,
                )
            } else {
                activity.startActivity(Intent(activity, RedPacketActivity::class.java))
            }
        }
        2 -> { val activity = target as RedPacketActivity
            activity.onBackPressed()
        }
        3 -> { val activity = target as RedPacketRuleActivity
            activity.finish()
        }
        4 -> { val dialog = target as LeaveDialog
            // With no host activity, the click returns without showing an ad.
            AdManager.showAd(dialog.hostActivity ?: return, LeaveDialog.LeaveCallback(dialog))
        }
        5 -> { val dialog = target as WebDownloadDialog
            // The dialog is dismissed first, then the optional cancel action runs; a null action
            // is skipped.
            dialog.dismiss()
            dialog.cancelAction?.invoke()
        }
        6 -> { val dialog = target as WebSetDialog
            dialog.dismiss()
            val activity = dialog.requireActivity()
            // Follow-system, unspecified and NO switch to YES; YES switches to NO; any other mode
            // leaves the mode, storage and activity unchanged.
            val wasNight = AppCompatDelegate.getDefaultNightMode()
            if (wasNight == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM || wasNight == AppCompatDelegate.MODE_NIGHT_UNSPECIFIED || wasNight == AppCompatDelegate.MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                // Saved under nightPattern, the key that the label check below reads back.
                MMKVUtil.save("nightPattern", AppCompatDelegate.MODE_NIGHT_YES)
                // recreate applies the new default mode to this activity.
                activity.recreate()
            } else if (wasNight == AppCompatDelegate.MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                MMKVUtil.save("nightPattern", AppCompatDelegate.MODE_NIGHT_NO)
                activity.recreate()
            }
            if (view is TextView) {
                // The label comes from the stored value, defaulting to NO when unset: NO shows the
                // first text, and anything else shows the second.
                val nowNight = MMKVUtil.get("nightPattern", AppCompatDelegate.MODE_NIGHT_NO) as Int
                if (nowNight == AppCompatDelegate.MODE_NIGHT_NO) {
                    view.text = "夜间模式"
                } else {
                    view.text = "日间模式"
                }
            }
        }
        7 -> { val activity = target as AdvancedSettingActivity
            activity.finish()
        }
        8 -> { val activity = target as ClearInternetActivity
            activity.finish()
        }
        9 -> { val activity = target as DownloadActivity
            activity.onBackPressed()
        }
        10 -> { val activity = target as PersonalActivity
            activity.finish()
        }
        11 -> { val activity = target as PrivacySettingActivity
            val intent = Intent(activity, WebViewActivity::class.java)
            // WebViewActivity receives the page through the url extra.
            intent.putExtra("url", "https://app.example/service.html")
            activity.startActivity(intent)
        }
        12 -> { val activity = target as SettingActivity
            activity.finish()
        }
        13 -> { val fragment = target as Main3Fragment
            // Opens the weather screen from the fragment's host activity; requireActivity throws
            // if the fragment is detached.
            MainWeatherActivity.gotoActivity(fragment.requireActivity())
        }
        14 -> { val fragment = target as MainFragment
            // The dialog is made once and kept; later clicks show it again only while it is not
            // showing, otherwise they do nothing.
            if (fragment.searchDialog == null) {
                val activity = fragment.requireActivity()
                fragment.searchDialog = SearchDialog(activity)
                fragment.searchDialog?.show(fragment.childFragmentManager, "mainSearchDialog")
                // The first opening passes (null, false) to setSearchText, while later reopenings
                // pass ("", true); both calls come after show.
                fragment.searchDialog?.setSearchText(null, false)
            } else {
                if (fragment.searchDialog?.isShowing == false) {
                    fragment.searchDialog?.show(fragment.childFragmentManager, "mainSearchDialog")
                    fragment.searchDialog?.setSearchText("", true)
                }
            }
        }
        15 -> { val fragment = target as WebFragment
            // A null webController makes the click do nothing.
            fragment.webController?.handleClick()
        }
        // Kinds 16, 17 and every other unmatched kind only tick the checkbox of their binding;
        // nothing here unticks it.
        16 -> (target as DialogRotateScreenBinding).checkBox.isChecked = true
        17 -> (target as DialogBrowserIdBinding).checkBox.isChecked = true
        else -> (target as DialogWebSizeBinding).checkBox.isChecked = true
    } }
}
