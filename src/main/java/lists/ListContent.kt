package lists

import androidx.compose.foundation.lazy.LazyListScope
import v5.ClaimsPlaceholder

/**
 * Lazy-list content standing in while a list loads; kind picks the list. Kind 23: ten
 * placeholder rows.
 */
class ListContent(private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            else -> scope.items(10) { ClaimsPlaceholder() }
        }
    }
}
