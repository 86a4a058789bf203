/*
 * Supplies two composable lambdas as extension properties on TimesheetComposables. One is a
 * centered view-reason label in the 14 text style for a text button row; the other is a padded,
 * full-width empty-state message for a lazy list item.
 */
package app.staff.ui

import com.lordazo.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography
import app.util2.CommonHelpers.Companion.getStringResource
import v5.EmptyStateMessage

/**
 * Each read of these getters builds a new lambda.
 */
internal val TimesheetComposables.textButtonContent: @Composable RowScope.() -> Unit get() = {
    Text(text = getStringResource(R.string.view_reason), textAlign = TextAlign.Center, style = Typography.textStyle14OnSurfaceBase(currentComposer))
}

internal val TimesheetComposables.itemContent: @Composable LazyItemScope.() -> Unit get() = {
            EmptyStateMessage(modifier = Modifier.padding(20.dp).fillMaxWidth())
}
