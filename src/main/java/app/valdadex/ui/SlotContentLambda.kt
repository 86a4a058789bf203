/*
 * Holds two composable slot lambdas. textButtonSlot shows the mark_all_as_read string in a
 * typography style built from the current composer, and spacerSlot shows an EmptyStateMessage
 * stretched to full width.
 */
package app.valdadex.ui

import com.lordazo.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.theme.Typography
import v5.EmptyStateMessage
import app.util2.CommonHelpers.Companion.getStringResource

val textButtonSlot: @Composable RowScope.() -> Unit = {
    Text(getStringResource(R.string.mark_all_as_read), style = Typography.textStyle14OnSurfaceMedium(currentComposer))
}

val spacerSlot: @Composable LazyItemScope.() -> Unit = {
    EmptyStateMessage(
        modifier = Modifier.fillMaxWidth(1F)
    )
}
