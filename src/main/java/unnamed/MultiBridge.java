/*
 * One class serves several roles chosen by pos. Role 0 is a string pair printed as a letter. Role
 * 1 is an index-range table of Entry slots. Role 2 is a permission splitter holding an activity or
 * a fragment. Role 3, and the default branch of getExtraParams, decorates the ParamProvider in
 * envelope. Role 5 wraps a WebView bridge invoker with an executor. envelope and body are cast to
 * whatever a method's role expects, so each method must be called only on an object built for that
 * role.
 */
package unnamed;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.unity3d.services.core.configuration.InitRequestType;

import java.util.Arrays;
import java.util.Formatter;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Holds two values whose meaning depends on the kind {@code pos}.
 */
public class MultiBridge implements ParamProvider {
    /**
     * Static, so it is shared by every instance; each pos-5 construction overwrites it.
     */
    public static WebViewInvoker webViewInvoker;
    public final int pos;
    public Object envelope;
    public Object body;

    public MultiBridge(int pos, Object envelope, Object body) {
        this.pos = pos;
        this.envelope = envelope;
        this.body = body;
    }

    public MultiBridge(IndexRange indexRange) {
        this.pos = 1;
        this.envelope = new IndexRange(indexRange);
        // One slot per index from min to max inclusive, so min 10 and max 14 give five slots.
        // envelope gets a new IndexRange built from the argument.
        this.body = new Entry[indexRange.max - indexRange.min + 1];
    }

    /**
     * Only one of envelope or body is set here; partitionPermissions reads the activity first and
     * falls back to the fragment.
     */
    public MultiBridge(Fragment fragment) {
        this.pos = 2;
        this.body = fragment;
    }

    public MultiBridge(FragmentActivity activity) {
        this.pos = 2;
        this.envelope = activity;
    }

    public MultiBridge(ExecutorService executorService, WebViewBridgeInvoker bridgeInvoker, WebViewInvoker invoker) {
        this.pos = 5;
        this.body = executorService;
        MultiBridge.webViewInvoker = invoker;
        if (bridgeInvoker == null) {
            throw new IllegalArgumentException("webViewBridgeInvoker cannot be null");
        }
        this.envelope = bridgeInvoker;
    }

    /**
     * Maps an absolute index to its slot. For example, index 12 with min 10 gives slot 2; an index
     * below min gives a negative slot.
     */
    public final int offsetIndex(int index) {
        return index - ((IndexRange) envelope).min;
    }

    /** Finds the entry for the row, or the nearest filled one up to four steps away. */
    public final Entry findNearby(int index) {
        Entry[] entries = (Entry[]) this.body;
        if (entries[offsetIndex(index)] != null) {
            return entries[offsetIndex(index)];
        }
        // Tries 1 to 4 steps out, checking the lower neighbour before the upper one at each step
        // and skipping sides outside the array. For example, with slots 3 and 5 filled and slot 4
        // empty, index 4 returns slot 3.
        for (int r = 1; r < 5; ++r) {
            if (offsetIndex(index) - r >= 0 &&
                    entries[offsetIndex(index) - r] != null) {
                return entries[offsetIndex(index) - r];
            } else if (offsetIndex(index) + r < entries.length &&
                    entries[offsetIndex(index) + r] != null) {
                return entries[offsetIndex(index) + r];
            }
        }
        return null;
    }

    @Override
    public final Map getExtraParams() {
        Map<String, Object> map = null;
        Object subjectTmp = envelope;
        switch (pos) {
            case 3:
                // Case 3 takes the wrapped provider's map and deletes each key listed in body; a
                // null list leaves the map as returned.
                map = ((ParamProvider)subjectTmp).getExtraParams();
                List list = (List)body;
                if (list != null) {
                    for (String key : (List<String>) list) {
                        map.remove(key);
                    }
                }
                return map;
            default:
                // Every other pos adds callType as the lower-cased text of the InitRequestType in
                // body, so a value printing as LOAD gives "load".
                map = ((ParamProvider)subjectTmp).getExtraParams();
                InitRequestType initRequestType = (InitRequestType)body;
                if (initRequestType != null) {
                    map.put("callType", initRequestType.toString().toLowerCase(Locale.ROOT));
                }
                return map;
            }
    }

    /**
     * Splits the given permissions into normal and special permissions.
     *
     * @param permissions the permissions asked for.
     *
     * @return the request with the activity or fragment and both sets of permissions.
     */
    public final PermissionRequest partitionPermissions(String... permissions) {
        List<String> pl = CommonUtils.listOf(Arrays.copyOf(permissions, permissions.length));
        LinkedHashSet normalPermissions = new LinkedHashSet();
        LinkedHashSet specialPermissions = new LinkedHashSet();
        int API_LEVEL = Build.VERSION.SDK_INT;
        FragmentActivity fragmentActivity = (FragmentActivity)envelope;
        Fragment fragment = (Fragment)body;
        int targetSdkVersion;
        // The target SDK comes from the activity when one is held, otherwise from the fragment's
        // context; requireContext needs the fragment to be attached.
        if (fragmentActivity != null) {
            targetSdkVersion = fragmentActivity.getApplicationInfo().targetSdkVersion;
        } else {
            targetSdkVersion = fragment.requireContext().getApplicationInfo().targetSdkVersion;
        }

        for (String permission : pl) {
            // Names in Permissions.dangerousPermissions go to the special set and all others to
            // the normal set; the LinkedHashSets drop duplicates and keep first-seen order.
            if (Permissions.dangerousPermissions.contains(permission))
                specialPermissions.add(permission);
            else
                normalPermissions.add(permission);
        }

        // On API 29, and on API 30 with targetSdk < 30, background location is treated as a normal permission.
        if ((specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) && (API_LEVEL == Build.VERSION_CODES.Q || API_LEVEL == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R)) {
            specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }

        return new PermissionRequest(fragmentActivity, fragment, normalPermissions, specialPermissions);
    }

    @Override
    public String toString() {
        switch (pos) {
            case 0:
                return String.format("<Letter envelop=%s body=%s>", (String) envelope, (String) body);
            case 1:
                // Prints one line per slot, numbered from 0. Empty slots show blanks; filled slots
                // show the entry's rowNumber and value in three-wide columns.
                try (Formatter formatter = new Formatter()) {
                    Entry[] entries = (Entry[]) body;
                    int row = 0;
                    for (Entry entry : entries) {
                        if (entry == null) {
                            formatter.format("%3d:    |   %n", row);
                        } else {
                            formatter.format("%3d: %3d|%3d%n", row, entry.rowNumber, entry.value);
                        }
                        row++;
                    }
                    return formatter.toString();
                }
            default:
                return super.toString();
        }
    }
}
