package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.modifiers.loadingPlaceholder as placeholder
import app.ui.theme.Typography.clickableTextStyle

/**
 * Content shown inside an AnimatedVisibility; [mode] 0 shows a clickable text, any other value a button
 * (that kind stands moved out whole in VisibilityButtonContent, where it waits).
 */
@Composable
fun AnimatedVisibilityScope.VisibilityContentLambda(mode: Int, onClick: () -> Unit, isActive: Boolean) {
    when (mode) {
        0 -> {
            // The resource's format argument is filled with an empty string.
            val text = String.format(stringResource(2131953297), "")
            val style = clickableTextStyle(currentComposer)
            // Keyed on onClick, so the same click lambda survives recomposition until onClick
            // changes.
            val click = remember(onClick) { { onClick() } }
            // placeholder follows clickable in the chain and is shown while isActive is true.
            Text(
                text = text,
                modifier = Modifier.clickable(onClick = click).placeholder(isActive),
                style = style,
            )
        }
        // The button kind (any other) stands moved out whole in VisibilityButtonContent, where it waits.
        else -> Unit
    }
}
