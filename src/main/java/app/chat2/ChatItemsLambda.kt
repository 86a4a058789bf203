/*
 * Renders a placeholder chat row followed by a horizontal divider, without using the index.
 */
package app.chat2

import androidx.compose.runtime.Composable

object ChatItemsLambda {
    @Composable
    operator fun m0.c_2.invoke(index: Int) {
        ChatItemPlaceholder(null)
        r4.DividerCalls.horizontalDivider()
    }
}
