package c7

/** The short name under which the compiled screens type a shape. */
typealias a_2 = androidx.compose.ui.graphics.Shape
