package app.ui.calendar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.DateSelector

/**
 * A date range's start ([text]) and end ([formattedEndDate]) side by side; a tap on either hands
 * true (the start) or false (the end) to [onToggleDatePicker], which opens the picker for it.
 * [isDatePickerVisible] is the callers' picker flag; the picker itself is theirs.
 */
@Composable
fun DateRangeSelector(
    isDatePickerVisible: Boolean,
    text: String,
    formattedEndDate: String,
    onToggleDatePicker: (Boolean) -> Unit,
) {
    Row(Modifier.padding(15.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        DateSelector(Modifier.weight(1f), isStart = true, value = text, onClick = { onToggleDatePicker(true) })
        Spacer(Modifier.size(5.dp))
        DateSelector(Modifier.weight(1f), isStart = false, value = formattedEndDate, onClick = { onToggleDatePicker(false) })
    }
}
