package A4

/** The session a message belongs to: its attributes by name. */
class q_2(@JvmField val attributes: Map<String, Any?>)
