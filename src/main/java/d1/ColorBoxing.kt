package d1

import androidx.compose.ui.graphics.Color

/** A colour from its packed value, as the compiled screens box one. */
fun asColor(value: Long): Color = Color(value.toULong())

/** A colour that the tree already holds as one: itself. */
fun asColor(value: Color): Color = value
