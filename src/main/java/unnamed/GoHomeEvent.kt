package unnamed

/** EventBus event: brings the home screen back to its first page. */
class GoHomeEvent
