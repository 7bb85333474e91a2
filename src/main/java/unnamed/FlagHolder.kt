package unnamed

/** A flag shared between the splash screen and its network-check timer thread. */
class FlagHolder {
    @Volatile
    var value = false
}
