/*
 * Renders one end of a date range as a bordered, clickable row with a calendar icon followed by
 * either the caller's date string or a start or end prompt. The caller owns both the value and the
 * picker, and this row only reports clicks.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.R

/**
 * One end of a date range: the picked date, or the start or end date prompt while none is picked;
 * a click opens the caller's picker.
 */
@Composable
fun DateSelector(
    modifier: Modifier = Modifier,
    isStart: Boolean,
    value: String,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .border(1.dp, AppColors.border, RoundedCornerShape(5.dp))
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so screen readers announce only the text beside it.
        Icon(Icons.Filled.DateRange, contentDescription = null, tint = AppColors.iconTint, modifier = Modifier.size(18.dp))
        Spacer(Modifier.size(5.dp))
        val prompt = stringResource(if (isStart) R.string.start_date else R.string.end_date)
        // An empty value means no date has been picked. For example, value "" with isStart true
        // shows the start date prompt in the placeholder colour, while any non-empty string is
        // shown unchanged in the text colour.
        Text(
            text = value.ifEmpty { prompt },
            color = if (value.isEmpty()) AppColors.placeholder else AppColors.textColor
        )
    }
}
