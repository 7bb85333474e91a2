/*
 * Function object that calls performAction on its activity.
 */
package unnamed

import com.jallenia.webbrowse.ui.activity.SettingActivity

class SettingActivityLambda(val activity: SettingActivity) : () -> Unit {
    override operator fun invoke() {
        activity.performAction()
    }
}
