package app.ui.modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors

/** Marks a control that is in force: a highlight behind it while active is set. */
fun Modifier.activeState(active: Boolean): Modifier =
    if (active) this.background(AppColors.highlightBackground, CircleShape) else this
