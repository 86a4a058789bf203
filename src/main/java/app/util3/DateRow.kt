package app.util3

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * One end of a date range's field: the date's text in an outlined box that opens the picker
 * ([onClick]) while [enabled]; the start ([isStart]) is followed by the range's dash. Its JVM form
 * is DateRow(Modifier, boolean, String, boolean, Function0, Composer, int), which
 * [AppHelpersCalls.DateRow] calls.
 */
@JvmName("DateRow")
@Composable
fun DateRow(modifier: Modifier?, isStart: Boolean, text: String, enabled: Boolean, onClick: () -> Unit) {
    Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text,
            Modifier.border(1.dp, AppColors.primary, RoundedCornerShape(5.dp)).clickable(enabled, onClick = onClick)
                .padding(horizontal = 10.dp, vertical = 6.dp),
            color = if (enabled) AppColors.textPrimary else AppColors.textSecondary,
            fontSize = 14.sp,
        )
        if (isStart) Text("-", Modifier.padding(horizontal = 8.dp), color = AppColors.textPrimary, fontSize = 14.sp)
    }
}
