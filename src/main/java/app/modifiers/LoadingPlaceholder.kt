package app.modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.shimmer

/** Covers the node with the shimmering placeholder while its data loads ([visible]). */
@Composable
fun Modifier.loadingPlaceholder(visible: Boolean): Modifier = shimmer(visible, RoundedCornerShape(4.dp))
