package unnamed

import android.content.Context
import com.permissionx.guolindev.PermissionX

/** True only if every permission is granted. */
object PermissionChecks {
    fun isGranted(context: Context, permissions: Collection<String>): Boolean {
        return permissions.all { PermissionX.isGranted(context, it) }
    }
}
