/*
 * Gives each lazy-list item, whatever its index, an unlabeled CategoryRenderer followed by a
 * Divider.
 */
package app.staff.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val TimesheetItemsContent.itemContent: @Composable LazyItemScope.(Int) -> Unit get() = {
                    CategoryRenderer(
                        label = null,
                    )
                    Divider()
}
