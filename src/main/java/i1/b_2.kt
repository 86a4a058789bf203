package i1

/** The short name under which the compiled screens type a painter. */
typealias b_2 = androidx.compose.ui.graphics.painter.Painter
