/*
 * A plain value object: the constructor stores the asking activity, the fragment and both
 * permission sets, and the final fields keep them from being reassigned.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Set;

/**
 * The permissions to ask for, split into normal and special ones, and who asks.
 */
public final class PermissionRequest {
    public final FragmentActivity activity;
    public final Fragment fragment;
    /**
     * Stored by reference, so a caller that changes this set later changes the request too.
     */
    public final Set<String> normalPermissions;
    public final Set<String> specialPermissions;

    public PermissionRequest(FragmentActivity activity, Fragment fragment, Set<String> normalPermissions,
                             Set<String> specialPermissions) {
        this.activity = activity;
        this.fragment = fragment;
        this.normalPermissions = normalPermissions;
        this.specialPermissions = specialPermissions;
    }
}
