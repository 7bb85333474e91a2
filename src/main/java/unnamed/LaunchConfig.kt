package unnamed

import android.Manifest

/** How the app launches: the ad SDK starts at launch only once these permissions are granted. */
object LaunchConfig {
    val launchStyle = LaunchStyle(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    )

    class LaunchStyle(val permissions: Array<String>)
}
