package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** The short form in which the compiled rows size a child by [weight]: RowScope's weight. */
fun RowScope.a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }
