package app.ui.modifiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** A column's body that spans the screen's width, after [modifier]'s own (its scroll). */
fun fillColumn(modifier: Modifier): Modifier = modifier.fillMaxWidth()
