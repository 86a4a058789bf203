package staffprofile.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.theme.AppColors

/** The calendar icon at the end of the profile's date fields. */
@Composable
fun CalendarIcon() {
    Icon(Icons.Default.DateRange, contentDescription = null, tint = AppColors.iconTint)
}

/** The trailing icons that the profile's date rows show. */
object FieldRowSlots {
    val firstPrGrantedDateSlot: @Composable () -> Unit = { CalendarIcon() }
    val studentPassExpiryDateSlot: @Composable () -> Unit = { CalendarIcon() }
    val workPermitSlot: @Composable () -> Unit = { CalendarIcon() }
}
