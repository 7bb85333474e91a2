package unnamed;

import com.permissionx.guolindev.dialog.PermissionMapKt;

import java.util.Set;

public final class Permissions {
    /** The permissions granted through a settings screen rather than the runtime dialog. */
    public static final Set<String> dangerousPermissions = PermissionMapKt.getAllSpecialPermissions();
}
