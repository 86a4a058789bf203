package l0

/** The short name under which the compiled layouts name an intrinsic size (L.Min, L.Max). */
typealias L = androidx.compose.foundation.layout.IntrinsicSize
