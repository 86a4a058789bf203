package app.training.course

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** This size as it shows whatever font scale the user picked (the course drawer's module names). */
@Composable
fun TextUnit.nonScaledSp(): TextUnit = (value / LocalDensity.current.fontScale).sp
