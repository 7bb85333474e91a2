package unnamed

/** Permission arrays as lists. */
object PermissionLists {
    fun asList(permissions: Array<String>): List<String> = permissions.toList()
}
