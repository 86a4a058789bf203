package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import app.training.course.nonScaledSp as nonScaled

/** This size as it shows whatever font scale the user picked (app.training.course.nonScaledSp). */
val TextUnit.nonScaledSp: TextUnit
    @Composable get() = nonScaled()
