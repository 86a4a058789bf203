package ui.window

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/** Composites the scrim color over the given background color. */
val insetsBackgroundColorMapper: (Color) -> Color = { ScrimColor.compositeOver(it) }
