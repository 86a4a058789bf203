package s0

/** The short name under which the compiled screens type a rounded corner shape. */
typealias e_2 = androidx.compose.foundation.shape.RoundedCornerShape
