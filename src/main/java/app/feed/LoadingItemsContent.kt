package app.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import app.util3.LoadingPlaceholder

// Placeholder row for the loading list; the first row also gets a divider above it.
internal val LoadingItemsContent: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    if (index == 0) {
        // Only row 0 draws a top divider, so each later row reuses the divider drawn below the row
        // before it.
        Divider()
    }
    LoadingPlaceholder()
    Divider()
}
