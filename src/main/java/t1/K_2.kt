package t1

/** The short name under which the compiled layouts type a measure policy. */
typealias K_2 = androidx.compose.ui.layout.MeasurePolicy
