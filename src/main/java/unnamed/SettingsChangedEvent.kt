package unnamed

/** Posted on the EventBus when the web settings dialog closes. */
class SettingsChangedEvent
