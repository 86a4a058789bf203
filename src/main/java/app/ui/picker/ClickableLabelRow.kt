package app.ui.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import app.ui.theme.Typography

/** A field that shows [label] over its value [subtitle] and calls [onClick] when tapped (a date to pick). */
@Composable
fun ClickableLabelRow(
    modifier: Modifier,
    label: String,
    isError: Boolean,
    enabled: Boolean,
    subtitle: String,
    onClick: () -> Unit,
) {
    Column(modifier.clickable(enabled = enabled, onClick = onClick)) {
        Text(label, style = Typography.textStyle12Secondary(currentComposer))
        Text(subtitle, style = Typography.textStyle14Primary(currentComposer), color = if (isError) AppColors.error else AppColors.textPrimary)
    }
}
