package ca

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.chat.contacts.CategoryHelper

/** The lazy-list content that a compiled screen remembers by kind: 19, the contacts' loading rows. */
class a_2(private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Kind 19: ten placeholder rows while the contacts load.
        @Suppress("UNCHECKED_CAST")
        repeat(10) { scope.item(content = CategoryHelper.placeholderContent as @Composable LazyItemScope.() -> Unit) }
    }
}
