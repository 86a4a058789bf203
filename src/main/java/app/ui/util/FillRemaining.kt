package app.ui.util

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

/** modifier taking the height that the column's other children leave. */
fun ColumnScope.fillRemaining(modifier: Modifier): Modifier = modifier.weight(1f)
