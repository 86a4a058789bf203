/*
 * Draws a loading placeholder for one lazy list item, padded 15 dp at the start and 5 dp at the
 * top, with end padding that depends on the item's index.
 */
package app.ui.lazy

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util3.LoadingPlaceholder

object ItemPaddingContent {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // Only the second item gets end padding.
        val endPadding = if (index == 1) 15.dp else 0.dp
        LoadingPlaceholder(Modifier.padding(start = 15.dp, top = 5.dp, end = endPadding))
    }
}
