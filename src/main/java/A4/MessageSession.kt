package A4

/** The session a message belongs to: its attributes by name. */
class MessageSession(@JvmField val attributes: Map<String, Any?>)
