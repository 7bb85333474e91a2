/*
 * Two ways into PermissionX: an instance bound to a fragment returns a builder that the caller
 * configures and requests, while the static request() starts at once for an activity.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.PermissionBuilder

/** Runtime permission requests through PermissionX, from a fragment or (statically) from an activity. */
class PermissionRequester(private val fragment: Fragment) {
    fun permissions(vararg permissions: String): PermissionBuilder = PermissionX.init(fragment).permissions(*permissions)

    companion object {
        // @JvmStatic lets Java call PermissionRequester.request(...) without going through
        // Companion.
        @JvmStatic
        fun request(activity: FragmentActivity, permissions: Array<String>, callback: RequestCallback) {
            PermissionX.init(activity).permissions(*permissions).request(callback)
        }
    }
}
