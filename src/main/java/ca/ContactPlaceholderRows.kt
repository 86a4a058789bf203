package ca

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.chat.contacts.CategoryHelper

/** The lazy-list content that a compiled screen remembers by kind: 19, the contacts' loading rows. */
class ContactPlaceholderRows(private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Kind 19: ten placeholder rows while the contacts load.
        val placeholder: @Composable LazyItemScope.() -> Unit = unchecked(CategoryHelper.placeholderContent)
        repeat(10) { scope.item(content = placeholder) }
    }

    /** The compiled lambda as the composable type that it is (a checked cast tests the arity and fails). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any): T = value as T
}
