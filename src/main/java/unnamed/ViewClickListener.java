/*
 * Serves as one click listener for many screens. The int type, set at construction, picks one of
 * fourteen actions in onClick, and target holds the activity, fragment, view or dialog binding
 * that action works on. Types 0 to 2 hand the click to static handlers, 3 to 7 act on activities,
 * and 8 to 10 act on fragments. Types 11, 12 and every other value tick a checkbox in a dialog
 * binding. target must have the class the chosen branch casts to, or the click throws
 * ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.jallenia.ad.activity.AdWebViewActivity;
import com.jallenia.ad.activity.RewardVideoActivity;
import com.jallenia.ad.localfeed.LocalFeedManager;
import com.jallenia.startover_lib.redpacket.RedPacketActivity;
import com.jallenia.startover_lib.redpacket.RedPacketRuleActivity;
import com.jallenia.weather.ui.main.MainWeatherActivity;
import com.jallenia.webbrowse.adapter.HistoryAdapter;
import com.jallenia.webbrowse.bean.BaiduAdTab;
import com.jallenia.webbrowse.bean.SearchEngineEnum;
import com.jallenia.webbrowse.databinding.DialogBrowserIdBinding;
import com.jallenia.webbrowse.databinding.DialogNullImageBinding;
import com.jallenia.webbrowse.databinding.DialogWebSizeBinding;
import com.jallenia.webbrowse.ui.activity.BrowseActivity;
import com.jallenia.webbrowse.ui.activity.CollectionHistoryActivity;
import com.jallenia.webbrowse.ui.activity.DownloadActivity;
import com.jallenia.webbrowse.ui.activity.FeedBackActivity;
import com.jallenia.webbrowse.ui.activity.PrivacySettingActivity;
import com.jallenia.webbrowse.ui.fragment.HistoryFragment;
import com.jallenia.webbrowse.ui.fragment.Main2Fragment;
import com.jallenia.webbrowse.ui.fragment.WebFragment;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 12 falls to the last branch, which expects a DialogWebSizeBinding.
     */
    public final int type;
    public final Object target;

    public ViewClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void onClick (View view) {
        // This local is shared by types 3 and 5, which need only ComponentActivity methods.
        ComponentActivity componentActivity;

        switch (this.type) {
            case 0:
                // The static handlers take both the owning object and the clicked view.
                AdWebViewActivity.onViewClick((AdWebViewActivity) this.target, view);
                return;
            case 1:
                RewardVideoActivity.onViewClick((RewardVideoActivity) this.target, view);
                return;
            case 2:
                LocalFeedManager.onTextViewClick((TextView) this.target, view);
                return;
            case 3:
                componentActivity = (RedPacketActivity) this.target;
                // Casting null succeeds, so this check is what stops a null target before use;
                // later branches repeat the same pattern.
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                // Opens the rules screen with an explicit Intent; the current activity is not
                // finished here.
                componentActivity.startActivity(new Intent(componentActivity, RedPacketRuleActivity.class));
                return;
            case 4:
                BrowseActivity browseActivity = (BrowseActivity) this.target;
                Map<SearchEngineEnum, String> map = BrowseActivity.searchEngineUrls;
                Intrinsics.checkNotNullParameter(browseActivity, "this$0");
                browseActivity.handleClick();
                return;
            case 5:
                componentActivity = (CollectionHistoryActivity) this.target;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                // onBackPressed goes through the activity's back-press dispatch, so registered
                // back callbacks can take over, unlike the direct finish used by types 6 and 7.
                componentActivity.onBackPressed();
                return;
            case 6:
                FeedBackActivity feedBackActivity = (FeedBackActivity) this.target;
                Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
                feedBackActivity.finish();
                return;
            case 7:
                PrivacySettingActivity privacySettingActivity = (PrivacySettingActivity) this.target;
                Intrinsics.checkNotNullParameter(privacySettingActivity, "this$0");
                privacySettingActivity.finish();
                return;
            case 8:
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                // Edit mode is left first; the selection is cleared only when the adapter exists,
                // otherwise leaving edit mode is the only change.
                historyFragment.setEditMode(false);
                HistoryAdapter adapter = historyFragment.historyAdapter;
                if (adapter != null) {
                    adapter.selectedItems.clear();
                    adapter.allSelected = false;
                    // A full refresh makes every visible row rebind against the cleared selection.
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 9:
                Main2Fragment browseWeatherFragment = (Main2Fragment) this.target;
                BaiduAdTab[] baiduAdTabArr = Main2Fragment.adTabs;
                Intrinsics.checkNotNullParameter(browseWeatherFragment, "this$0");
                MainWeatherActivity.Companion companion = MainWeatherActivity.Companion;
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // the following check never sees null.
                FragmentActivity requireActivity = browseWeatherFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Types 9 and 10 each start a screen through a companion helper that takes the
                // host activity.
                companion.gotoActivity(requireActivity);
                return;
            case 10:
                WebFragment webFragment = (WebFragment) this.target;
                Intrinsics.checkNotNullParameter(webFragment, "this$0");
                FragmentActivity activity = webFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                DownloadActivity.Companion.start(activity);
                return;
            case 11:
                DialogNullImageBinding dialogNullImageBinding = (DialogNullImageBinding) this.target;
                Intrinsics.checkNotNullParameter(dialogNullImageBinding, "$this_apply");
                // setChecked(true) sets the box rather than toggling it, so repeated clicks leave
                // it checked; type 12 and the default branch do the same on optionCheckBox.
                dialogNullImageBinding.checkBox.setChecked(true);
                return;
            case 12:
                DialogBrowserIdBinding dialogBrowserIdBinding = (DialogBrowserIdBinding) this.target;
                Intrinsics.checkNotNullParameter(dialogBrowserIdBinding, "$this_apply");
                dialogBrowserIdBinding.optionCheckBox.setChecked(true);
                return;
            default:
                DialogWebSizeBinding dialogWebSizeBinding = (DialogWebSizeBinding) this.target;
                Intrinsics.checkNotNullParameter(dialogWebSizeBinding, "$this_apply");
                dialogWebSizeBinding.optionCheckBox.setChecked(true);
                return;
        }
    }
}
