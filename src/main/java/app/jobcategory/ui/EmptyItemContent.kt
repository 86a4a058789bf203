/*
 * Renders one empty lazy-list row: a placeholder given null, then a divider. The item scope and
 * index it receives are not used.
 */
package app.jobcategory.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jobcategory.ui.PlaceholderContent
import androidx.compose.material3.Divider

object EmptyItemContent {
            @Composable
            operator fun invoke(
                it: LazyItemScope,
                index: Int) {
               PlaceholderContent(null)
                Divider()
            }
        }
