/*
 * Draws a rounded, bordered, tappable row whose left column holds the title and optional
 * supporting text, followed by the caller's content and then the trailing content.
 */
package listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * A bordered row: the title (and the supporting text when showSupportingText) on the left, then
 * content and trailingContent; a tap runs onClick while enabled.
 */
@Suppress("LongParameterList")
@Composable
fun AppBaseListItemTitle(
    modifier: Modifier,
    containerColor: Color = AppColors.fieldBackground,
    title: String,
    supportingText: String? = null,
    showSupportingText: Boolean,
    enabled: Boolean,
    titleStyle: TextStyle = TextStyle.Default,
    valueStyle: TextStyle = TextStyle.Default,
    borderWidth: Dp = 1.dp,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit = {},
    trailingContent: @Composable () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // Border and background use this one shape, so both follow the same 5 dp corners.
    val shape = RoundedCornerShape(5.dp)
    // Border and background come before clickable, and padding comes last, so the tap area covers
    // the whole row including its padding. With enabled false, taps do nothing.
    Row(
        modifier.border(borderWidth, AppColors.fieldAccent, shape).background(containerColor, shape)
            .clickable(enabled = enabled, onClick = onClick).padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the column the width left after the row's other children are measured,
        // which pushes them to the right edge.
        Column(Modifier.weight(1f)) {
            Text(title, style = titleStyle)
            // The supporting text needs both the flag and a non-null value; otherwise only the
            // title shows.
            if (showSupportingText && supportingText != null) Text(supportingText, style = valueStyle)
        }
        // content runs in the RowScope, so it can use weight and alignment, and it sits before the
        // trailing content.
        content()
        trailingContent()
    }
}
