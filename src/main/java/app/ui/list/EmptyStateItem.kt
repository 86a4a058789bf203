package app.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui5.StaffUi
import jobcategory.ui.PlaceholderContent

object EmptyStateItem : (LazyItemScope, Int, Composer, Int) -> Unit {

    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, eventItemIndex: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(scope, eventItemIndex) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content(scope: LazyItemScope, eventItemIndex: Int) {
        // Scope and index are ignored, so every row draws the same placeholder and divider.
        PlaceholderContent(null)
        StaffUi.Divider()
    }
}
