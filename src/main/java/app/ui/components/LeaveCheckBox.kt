package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A list row's selection box in [color] (white tick), as AppCheckbox draws it; always enabled. */
@Composable
fun AppCheckBox(modifier: Modifier, checked: Boolean, color: Color, onCheckedChange: (Boolean) -> Unit) =
    AppCheckbox(checked, true, color, Color.White, onCheckedChange, modifier)
