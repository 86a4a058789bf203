package app.compose.lambda

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.claims.ListItemContent
import app.ui.list.itemContent

/** The rows of a list that loads: [count] placeholder cards (app.claims.ListItemContent). */
class LoadingListContent(private val count: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(count, itemContent = itemContent<@Composable LazyItemScope.(Int) -> Unit>(ListItemContent))
    }
}
