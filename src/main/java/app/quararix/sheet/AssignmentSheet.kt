/*
 * A dialog for choosing one shift pattern. The choice lives in remembered state local to the
 * dialog, starts at the list's first entry and moves with each row or radio tap. Confirm reads
 * that state and passes it out only when one is set, so nothing leaves the dialog before Confirm.
 */
package app.quararix.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dialog.DateTimeUtils
import app.ui.theme.Typography
import com.lordazo.features.quararix.domain.model.ShiftPattern
import java.time.LocalDate

/**
 * Assigns a shift to [associateName]'s assignment [title] on [date]: one of the assignment's shift
 * patterns [schedules] is picked, and Confirm hands it to [onConfirm]; Cancel or a tap outside calls
 * [onDismiss].
 */
@Composable
fun AssignmentSheet(
    associateName: String,
    title: String,
    date: LocalDate,
    schedules: List<ShiftPattern>,
    onDismiss: () -> Unit,
    onConfirm: (ShiftPattern) -> Unit,
) {
    // Keyed on the list, so a new list resets the pick to its first pattern. An empty list leaves
    // null, which keeps Confirm disabled.
    val picked = remember(schedules) { mutableStateOf(schedules.firstOrNull()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(associateName) },
        text = {
            Column {
                // The date shows as short weekday, two-digit day, short month and four-digit year.
                Text("$title · ${DateTimeUtils.formatDate("EEE dd MMM yyyy", date)}", style = Typography.textStyle12Secondary(currentComposer))
                schedules.forEach { pattern ->
                    Row(Modifier.fillMaxWidth().clickable { picked.value = pattern }, verticalAlignment = Alignment.CenterVertically) {
                        // Selection is by equality, so equal patterns in the list all show as
                        // picked.
                        RadioButton(selected = picked.value == pattern, onClick = { picked.value = pattern })
                        Text(pattern.getLabel())
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { picked.value?.let(onConfirm) }, enabled = picked.value != null) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}
