/*
 * Lazy-list item content that ignores its index and draws a WideContainer given null, followed by
 * a Divider.
 */
package app.valdadex.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.feed.WideContainer
import app.widgets.Divider

val itemSlot: @Composable LazyItemScope.(Int) -> Unit = {
    WideContainer(null)
    Divider()
}
