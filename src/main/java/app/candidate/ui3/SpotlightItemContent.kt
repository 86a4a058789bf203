/*
 * Lazy-list item body that ignores its index and draws a 15 dp gap followed by
 * loadingPlaceholder(null), so every spotlight item looks the same.
 */
package app.candidate.ui3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uihelpers.loadingPlaceholder

internal val spotlightItemContent: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    Spacer(modifier = Modifier.height(15.dp))
    loadingPlaceholder(null)
}
