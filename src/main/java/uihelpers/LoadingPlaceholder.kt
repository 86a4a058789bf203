package uihelpers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.shimmer

/** A card-sized shimmering box that stands for a list item while its data loads. */
@Composable
fun loadingPlaceholder(modifier: Modifier?) {
    Box((modifier ?: Modifier).fillMaxWidth().height(120.dp).shimmer(true, RoundedCornerShape(8.dp)))
}
