package v1

/** The short name under which the compiled layouts type the layout node's factory ([j.b], which makes Compose's internal node). */
typealias o_2 = () -> Any
