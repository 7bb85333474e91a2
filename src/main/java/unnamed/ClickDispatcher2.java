/*
 * One View.OnClickListener class serves many screens: each instance carries a case number and the
 * object it acts on, and onClick casts that object to the type the case expects before calling
 * into it. Most cases close a dialog or activity, start a screen, or check a radio button in a
 * dialog binding. Case 2 opens a withdrawal dialog, and case 12 creates or reopens a search dialog
 * kept on the fragment. Instances share no state, so each one's behaviour is fixed when it is
 * constructed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jallenia.ad.activity.AdWebViewActivity;
import com.jallenia.ad.insert.LocalInsertAdActivity;
import com.jallenia.startover_lib.redpacket.RedPacketActivity;
import com.jallenia.startover_lib.redpacket.dialog.LeaveDialog;
import com.jallenia.startover_lib.redpacket.dialog.SignAwardDialog;
import com.jallenia.startover_lib.redpacket.dialog.WithdrawalDialog;
import com.jallenia.startover_lib.repository.bean.SignBean;
import com.jallenia.webbrowse.databinding.DialogBrowserEnginesBinding;
import com.jallenia.webbrowse.databinding.DialogNullImageBinding;
import com.jallenia.webbrowse.databinding.DialogRotateScreenBinding;
import com.jallenia.webbrowse.databinding.DialogWebSizeBinding;
import com.jallenia.webbrowse.dialog.SearchDialog;
import com.jallenia.webbrowse.ui.activity.AboutUsActivity;
import com.jallenia.webbrowse.ui.activity.BrowseActivity;
import com.jallenia.webbrowse.ui.activity.LoginActivity;
import com.jallenia.webbrowse.ui.activity.PermissionManagementActivity;
import com.jallenia.webbrowse.ui.activity.PrivacySettingActivity;
import com.jallenia.webbrowse.ui.activity.QRCodeActivity;
import com.jallenia.webbrowse.ui.activity.ResultActivity;
import com.jallenia.webbrowse.ui.fragment.Main3Fragment;

import java.util.ArrayList;

// Shared click listener; caseIndex selects which handler runs on target.
public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Chooses the branch that onClick runs; it is set once in the constructor.
     */
    public final int caseIndex;

    /**
     * The activity, fragment, dialog or view binding that the chosen branch acts on; its runtime
     * type must match caseIndex.
     */
    public final Object target;

    public ClickDispatcher2(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        // Each index must match the type of target passed in, or the cast throws. Any index above 15
        // falls to the default case.
        switch (caseIndex) {
            // Cases 0 and 1 hand the target and the clicked view to static handlers on the
            // activity classes.
            case 0:
                AdWebViewActivity.handleClick((AdWebViewActivity) target, v);
                return;
            case 1:
                LocalInsertAdActivity.handleClick((LocalInsertAdActivity) target, v);
                return;
            case 2:
                RedPacketActivity redPacketActivity = (RedPacketActivity) target;
                // The sign list is read from SignRepository on each click, and its latest entry
                // and total amount are checked against RedPacketActivity.MAX_SIGNS.
                ArrayList signList = SignRepository.getSignList();
                SignBean latestSign = SignRepository.getLastSign(signList);
                if (latestSign != null && SignRepository.getAmount(signList) != 0.0d && latestSign.getSignCount() < RedPacketActivity.MAX_SIGNS) {
                    latestSign.getAwardSize();
                }
                // A new WithdrawalDialog is built on each click, with a WithdrawalCallback tied to
                // the same activity. It is shown through the activity's support fragment manager
                // under the tag "WithdrawalDialog".
                WithdrawalDialog withdrawalDialog = new WithdrawalDialog(redPacketActivity, new WithdrawalCallback(redPacketActivity));
                FragmentManager supportFragmentManager = redPacketActivity.getSupportFragmentManager();
                withdrawalDialog.show(supportFragmentManager, "WithdrawalDialog");
                return;
            // Cases 3 to 5 only dismiss the dialog passed in as the target.
            case 3:
                LeaveDialog leaveDialog = (LeaveDialog) target;
                leaveDialog.dismiss();
                return;
            case 4:
                SignAwardDialog signAwardDialog = (SignAwardDialog) target;
                signAwardDialog.dismiss();
                return;
            case 5:
                SearchDialog dialog = (SearchDialog) target;
                dialog.dismiss();
                return;
            case 6:
                AboutUsActivity aboutUsActivity = (AboutUsActivity) target;
                aboutUsActivity.finish();
                return;
            case 7:
                BrowseActivity browseActivity = (BrowseActivity) target;
                browseActivity.handleClick();
                return;
            case 8:
                LoginActivity loginActivity = (LoginActivity) target;
                loginActivity.finish();
                return;
            case 9:
                PrivacySettingActivity privacySettingActivity = (PrivacySettingActivity) target;
                // Opens the permission management screen on top of the privacy settings screen,
                // which stays on the back stack.
                privacySettingActivity.startActivity(new Intent(privacySettingActivity, PermissionManagementActivity.class));
                return;
            case 10:
                QRCodeActivity qrCodeActivity = (QRCodeActivity) target;
                // Goes through onBackPressed rather than finish, so any back handling in
                // QRCodeActivity also runs.
                qrCodeActivity.onBackPressed();
                return;
            case 11:
                ResultActivity resultActivity = (ResultActivity) target;
                // Passes the activity's own result field back to its handleResult.
                resultActivity.handleResult(resultActivity.result);
                return;
            case 12:
                Main3Fragment fragment = (Main3Fragment) target;
                // The search dialog is created once per fragment and kept in
                // fragment.searchDialog, so later clicks reuse it.
                SearchDialog searchDialog = fragment.searchDialog;
                if (searchDialog != null) {
                    // If the dialog is already showing, the click does nothing. Otherwise it is
                    // shown again through the child fragment manager and its text is set with ("",
                    // true).
                    if (!searchDialog.isShowing) {
                        androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        searchDialog.show(childFragmentManager, "mainSearchDialog");
                        // The field is read again after show, and setSearchText is called only if
                        // it is still non-null.
                        SearchDialog shownDialog = fragment.searchDialog;
                        if (shownDialog != null) {
                            shownDialog.setSearchText("", true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // On the first click the dialog is built on the host activity and stored on the
                // fragment before it is shown. Its search text is then set with (null, false).
                FragmentActivity activity = fragment.requireActivity();
                SearchDialog newDialog = new SearchDialog(activity);
                fragment.searchDialog = newDialog;
                androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                // Uses the same "mainSearchDialog" tag as the reopening path, so both paths show
                // the dialog under one tag.
                newDialog.show(childFragmentManager, "mainSearchDialog");
                SearchDialog shownDialog = fragment.searchDialog;
                if (shownDialog != null) {
                    shownDialog.setSearchText(null, false);
                    return;
                }
                return;
            case 13:
                // Cases 13, 14 and 15 and the default each check the radioButton of a different
                // dialog binding type.
                DialogNullImageBinding nullImageBinding = (DialogNullImageBinding) target;
                nullImageBinding.radioButton.setChecked(true);
                return;
            case 14:
                DialogBrowserEnginesBinding enginesBinding = (DialogBrowserEnginesBinding) target;
                enginesBinding.radioButton.setChecked(true);
                return;
            case 15:
                DialogRotateScreenBinding rotateScreenBinding = (DialogRotateScreenBinding) target;
                rotateScreenBinding.radioButton.setChecked(true);
                return;
            default:
                DialogWebSizeBinding webSizeBinding = (DialogWebSizeBinding) target;
                webSizeBinding.radioButton.setChecked(true);
                return;
        }
    }
}
