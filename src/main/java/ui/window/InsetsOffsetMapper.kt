package ui.window

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/** Composites the scrim color over the given background color. */
val insetsBackgroundColorMapper: (Color) -> Color = { ScrimColor.compositeOver(it) }

/** The scrim laid over light system-bar colours where the bar can't draw dark icons: black at 30%. */
val ScrimColor: Color = Color(0f, 0f, 0f, 0.3f)
