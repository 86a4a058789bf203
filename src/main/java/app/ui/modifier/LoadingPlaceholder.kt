package app.ui.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.ui.common.shimmer

/** The shimmer that covers a field while visible (its options are loading), in the shape given, if any. */
@Composable
fun Modifier.loadingPlaceholder(visible: Boolean, shape: Shape? = null): Modifier = shimmer(visible, shape)
