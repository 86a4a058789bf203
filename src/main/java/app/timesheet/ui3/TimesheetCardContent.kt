package app.timesheet.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.attachment.SessionStore
import app.ui.theme.AppColors
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate

/**
 * The body of an associate's timesheet card: the associate's name and role, the month and dates
 * of the timesheets and when they were last submitted; a card that opens the timesheets
 * ([isClickable]) shows a chevron at its end. [sharedPrefs] is the signed-in session of the card.
 */
@Composable
fun TimesheetCardContent(timesheet: TimesheetByAssociate, sharedPrefs: SessionStore, isClickable: Boolean) {
    Row(Modifier.fillMaxWidth().padding(15.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(timesheet.associateName, color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Text(timesheet.role, color = AppColors.textSecondary, fontSize = 14.sp)
            Text(timesheet.month + "  " + timesheet.dates, color = AppColors.textSecondary, fontSize = 14.sp)
            Text(timesheet.lastSubmittedTime, color = AppColors.textTertiary, fontSize = 12.sp)
        }
        if (isClickable) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = AppColors.primary)
        }
    }
}
