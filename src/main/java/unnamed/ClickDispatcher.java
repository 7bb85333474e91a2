/*
 * Routes a view click to one of seventeen handlers, picked by the index passed at construction, on
 * the object passed with it. Each case casts that object to its own type, so the pair must match
 * or the cast throws ClassCastException. The handlers close dialogs or activities, run a callback,
 * post an event, open a web page, show or reuse a search dialog, or check an option button in a
 * bound dialog layout. One listener holds no state beyond its two final fields, so many can be
 * made, one per button.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jallenia.ad.insert.LocalInsertAdActivity;
import com.jallenia.startover_lib.redpacket.RedPacketActivity;
import com.jallenia.startover_lib.redpacket.dialog.LeaveDialog;
import com.jallenia.startover_lib.redpacket.dialog.QQClearDialog;
import com.jallenia.startover_lib.redpacket.dialog.WithdrawalDialog;
import com.jallenia.weather.ui.weather.fragment.WeatherFragment;
import com.jallenia.webbrowse.databinding.DialogBrowserEnginesBinding;
import com.jallenia.webbrowse.databinding.DialogBrowserIdBinding;
import com.jallenia.webbrowse.databinding.DialogNullImageBinding;
import com.jallenia.webbrowse.databinding.DialogRotateScreenBinding;
import com.jallenia.webbrowse.databinding.DialogWebSizeBinding;
import com.jallenia.webbrowse.dialog.BaseDialog;
import com.jallenia.webbrowse.dialog.SearchDialog;
import com.jallenia.webbrowse.dialog.WebDownloadDialog;
import com.jallenia.webbrowse.dialog.WebSetDialog;
import com.jallenia.webbrowse.ui.activity.AccountManagementActivity;
import com.jallenia.webbrowse.ui.activity.DefaultBrowserActivity;
import com.jallenia.webbrowse.ui.activity.PermissionManagementActivity;
import com.jallenia.webbrowse.ui.activity.PrivacySettingActivity;
import com.jallenia.webbrowse.ui.base.WebViewActivity;
import com.jallenia.webbrowse.ui.fragment.Main2Fragment;
import com.jallenia.webbrowse.ui.fragment.WebFragment;

/**
 * A click listener that runs one of several handlers, chosen by {@link #caseIndex},
 * on the object it was created with.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects which handler runs on click.
     */
    public final int caseIndex;

    /**
     * The object the selected handler acts on.
     */
    public final Object target;

    /**
     * The receiver is kept as given; nothing is checked until a click casts it.
     */
    public ClickDispatcher(int caseIndex, Object receiver) {
        this.caseIndex = caseIndex;
        this.target = receiver;
    }

    /**
     * This method only does dispatching job.
     */
    @Override
    public final void onClick(View view) {
        // Any index outside 0 to 16, negative ones included, falls to the default case.
        switch (caseIndex) {
            case 0:
                LocalInsertAdActivity.handleClick((LocalInsertAdActivity) target, view);
                break;
            case 1:
                // Shows a short toast over the red-packet activity and changes nothing else.
                Toast.makeText(((RedPacketActivity) target), "当天赚钱机会已经用光咯~", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // Dismissing first and then finishing the host closes both the dialog and the
                // screen behind it.
                LeaveDialog leaveDialog = (LeaveDialog) target;
                leaveDialog.dismiss();
                leaveDialog.requireActivity().finish();
                break;
            case 3:
                QQClearDialog withdrawalDialog = (WithdrawalDialog) target;
                withdrawalDialog.dismiss();
                break;
            case 4:
                WeatherFragment.handleClick((WeatherFragment) target, view);
                break;
            case 5:
                // The dialog is dismissed before the optional callback runs, so the callback sees
                // it closed; with no callback the click only dismisses.
                WebDownloadDialog downloadDialog = (WebDownloadDialog) target;
                downloadDialog.dismiss();
                kotlin.jvm.functions.Function0<kotlin.Unit> clickCallback = downloadDialog.clickCallback;
                if (clickCallback != null) {
                    clickCallback.invoke();
                    return;
                }
                break;
            case 6:
                WebSetDialog webSetDialog = (WebSetDialog) target;
                webSetDialog.dismiss();
                // Posting on the default EventBus lets any subscriber for SettingsChangedEvent
                // react after the settings dialog is gone.
                org.greenrobot.eventbus.EventBus.getDefault().post(new SettingsChangedEvent());
                break;
            case 7:
                Activity accountActivity = (AccountManagementActivity) target;
                accountActivity.finish();
                break;
            case 8:
                Activity defaultBrowserActivity = (DefaultBrowserActivity) target;
                defaultBrowserActivity.finish();
                break;
            case 9:
                Activity permissionActivity = (PermissionManagementActivity) target;
                permissionActivity.finish();
                break;
            case 10:
                PrivacySettingActivity privacyActivity = (PrivacySettingActivity) target;
                // Opens the web view activity with the policy address in the "url" extra.
                Intent intent = new Intent(privacyActivity, WebViewActivity.class);
                intent.putExtra("url", "https://privacy.example/policy.html");
                privacyActivity.startActivity(intent);
                break;
            case 11:
                // The search dialog is created once and stored on the fragment; later clicks reuse
                // it. On the first show the search text is set with null and false, on a reshow
                // with an empty string and true, and a click while it is already showing does
                // nothing.
                Main2Fragment mainFragment = (Main2Fragment) target;
                BaseDialog baseDialog = mainFragment.searchDialog;
                if (baseDialog == null) {
                    FragmentActivity requireActivity = mainFragment.requireActivity();
                    SearchDialog searchDialog = new SearchDialog(requireActivity);
                    mainFragment.searchDialog = searchDialog;
                    FragmentManager childFragmentManager = mainFragment.getChildFragmentManager();
                    searchDialog.show(childFragmentManager, "mainSearchDialog");
                    SearchDialog shownDialog = mainFragment.searchDialog;
                    if (shownDialog != null) {
                        shownDialog.setSearchText(null, false);
                        return;
                    }
                    return;
                } else if (!baseDialog.isShowing) {
                    FragmentManager childFragmentManager = mainFragment.getChildFragmentManager();
                    baseDialog.show(childFragmentManager, "mainSearchDialog");
                    SearchDialog shownDialog = mainFragment.searchDialog;
                    if (shownDialog != null) {
                        shownDialog.setSearchText("", true);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 12:
                WebFragment webFragment = (WebFragment) target;
                // Finishes the host only when the fragment is attached, its activity is not
                // already finishing, and the fragment is visible, so a hidden web fragment ignores
                // the click.
                if (webFragment.getActivity() != null && !webFragment.requireActivity().isFinishing() && !webFragment.isHidden()) {
                    webFragment.requireActivity().finish();
                }
                break;
            case 13:
                DialogNullImageBinding nullImageBinding = (DialogNullImageBinding) target;
                // Cases 13 to 16 and the default differ only in the binding type; each checks that
                // layout's option button.
                nullImageBinding.optionButton.setChecked(true);
                break;
            case 14:
                DialogBrowserEnginesBinding enginesBinding = (DialogBrowserEnginesBinding) target;
                enginesBinding.optionButton.setChecked(true);
                break;
            case 15:
                DialogRotateScreenBinding rotateBinding = (DialogRotateScreenBinding) target;
                rotateBinding.optionButton.setChecked(true);
                break;
            case 16:
                DialogBrowserIdBinding browserIdBinding = (DialogBrowserIdBinding) target;
                browserIdBinding.optionButton.setChecked(true);
                break;
            default:
                DialogWebSizeBinding webSizeBinding = (DialogWebSizeBinding) target;
                webSizeBinding.optionButton.setChecked(true);
                break;
        }
    }
}
