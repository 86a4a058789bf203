package Od

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.list.itemContent
import app.ui.support.AppHelpers

/**
 * A lazy list's content while its items load (kind 17, [AppHelpers.SortableList]'s): ten
 * placeholder associate cards in place of the grouped associates.
 */
class PlaceholderListContent(val kind: Int) : (Any?) -> Any? {

    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(10, itemContent = itemContent<@Composable LazyItemScope.(Int) -> Unit>(PlaceholderCard))
        return Unit
    }

    private object PlaceholderCard : (LazyItemScope, Int, Composer, Int) -> Unit {
        override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
            AppHelpers.AssociateCardPlaceholder(null, composer, 0)
        }
    }
}
