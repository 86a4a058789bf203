package l0

/** The short name under which the compiled layouts type a column's arrangement. */
typealias b_2 = androidx.compose.foundation.layout.Arrangement.Vertical
