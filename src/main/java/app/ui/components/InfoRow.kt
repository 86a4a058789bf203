/*
 * Lays out a label and its value side by side in 12sp text, on a full-width row with 15dp
 * horizontal padding.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/** A row of a label and its value, the labels of several rows lined up. */
@Composable
fun InfoRow(modifier: Modifier = Modifier, label: String, value: String) {
    Row(modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
        // The fixed 130dp label width is what lines up the values of stacked rows. A longer label
        // wraps inside that width instead of pushing its value along.
        Text(label, Modifier.width(130.dp), color = AppColors.textSecondary, fontSize = 12.sp)
        Text(value, color = AppColors.textPrimary, fontSize = 12.sp)
    }
}
