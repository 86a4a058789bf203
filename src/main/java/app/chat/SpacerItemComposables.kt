/*
 * Provides two lazy list item lambdas that draw the same empty state message, padded 20dp on every
 * side and filling the row width, so either one can be placed in a list slot that needs it.
 */
package app.chat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import v5.EmptyStateMessage

object SpacerItemComposables {

    val spacerItemA: @Composable LazyItemScope.() -> Unit =
        {
            EmptyStateMessage(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth()
            )
        }
    val spacerItemB:
            @Composable LazyItemScope.() -> Unit =
        {
            EmptyStateMessage(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth()
            )
        }
}
