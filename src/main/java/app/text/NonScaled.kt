package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** This size in sp as it shows at the default font scale, whatever the user's font scale. */
@Composable
fun TextUnit.nonScaled(): TextUnit = (value / LocalDensity.current.fontScale).sp
