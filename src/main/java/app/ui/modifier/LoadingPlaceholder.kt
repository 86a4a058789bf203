package app.ui.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.common.shimmer

/** The shimmer that covers a field while visible (its options are loading). */
@Composable
fun Modifier.loadingPlaceholder(visible: Boolean): Modifier = shimmer(visible)
