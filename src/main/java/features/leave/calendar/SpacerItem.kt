/*
 * Empty-state list item: EmptyStateMessage with 20.dp padding on every side, stretched to full
 * width.
 */
package features.leave.calendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import v5.EmptyStateMessage

val emptyStateItem: @Composable LazyItemScope.() -> Unit = {
    EmptyStateMessage(modifier = Modifier.padding(20.dp).fillMaxWidth())
}
