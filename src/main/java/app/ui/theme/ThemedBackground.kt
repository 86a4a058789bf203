package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda

/**
 * AppTheme.ThemedBackground for source-form callers: hands the content, as a tracked composable
 * lambda, and the current composer to its compiled form.
 */
@Composable
fun ThemedBackground(isDark: Boolean, content: @Composable () -> Unit) =
    AppTheme.ThemedBackground(isDark, composableLambda(currentComposer, -124849143, true, content), currentComposer, 0)
