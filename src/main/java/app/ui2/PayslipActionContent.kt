package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * One line of a detail screen: [label] above its [value] (none: the label alone, as a warning line
 * in [labelColor]).
 */
@Composable
fun PayslipActionContent(label: String, value: String = "", labelColor: Color = AppColors.textSecondary) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 4.dp)) {
        Text(label, color = labelColor, fontSize = 12.sp)
        if (value.isNotEmpty()) Text(value, color = AppColors.textPrimary, fontSize = 14.sp)
    }
}
