package app.roster.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.roster.ui5.RosterUtils
import app.ui5.StaffUi.Divider as ListDivider

/**
 * Placeholder list row followed by a divider; kind 0 is the loading variant.
 */
class PlaceholderItem(
    val placeholderKind: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(scope, index) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        // Kind 0 passes isLoading = true. Every other kind uses the placeholder's default.
        if (placeholderKind == 0) {
            RosterUtils.RosterPlaceholder(isLoading = true)
            ListDivider()
        } else {
            RosterUtils.RosterPlaceholder()
            ListDivider()
        }
    }

    /**
     * Shared instances, so lists reuse one object per kind instead of allocating one per use.
     */
    companion object {
        @JvmField
        val skeletonItem: PlaceholderItem = PlaceholderItem(0)

        @JvmField
        val emptyItem: PlaceholderItem = PlaceholderItem(1)
    }
}
