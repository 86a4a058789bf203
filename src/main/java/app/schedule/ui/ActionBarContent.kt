/*
 * Draws one element of an action bar chosen by mode. Mode 0 shows either an invalid-time message
 * or a time picker seeded from buttonName. Mode 1 shows one icon button whose icon depends on the
 * error and input flags. Any other mode draws nothing. Every button reports a null change through
 * onBreakChange before it calls onDismiss.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lordazo.R
import app.ui.common.AppHelpers
import app.ui.theme.Typography
import app.ui.dialog.DateTimeUtils
import app.roster.options.RosterFormOptions
import java.time.LocalTime
import java.util.TimeZone

@Composable
fun ActionBarContent(
    mode: Int, showTimeError: Boolean, onBreakChange: (Any?) -> Unit, isValidInput: Boolean, showInput: Boolean, buttonName: String? = null,
    onDismiss: () -> Unit = {}
) {

    when (mode) {
        0 -> if (showTimeError) {
            val text = stringResource(id = R.string.invalid_time)
            // The message uses the surface style when isValidInput is true and the primary style
            // otherwise.
            val style = if (isValidInput) Typography.textStyle12Surface(currentComposer) else Typography.textStyle12Primary(currentComposer)
            Text(text = text, style = style)
        } else {
            // Unparseable input falls back to the current time
            val localTime = try {
                // A null buttonName also throws inside this try, so it falls back to the current
                // time as well.
                DateTimeUtils.parseLocalTime(buttonName!!, RosterFormOptions.getCurrentDateFormatted(), TimeZone.getDefault())
            } catch (e: Exception) {
                LocalTime.now()
            }
            AppHelpers.TimeOfDayPicker(modifier = Modifier.padding(end = 6.dp), initialTime = localTime!!, onTimeSelected = onBreakChange, isMenuMode = false, readOnly = showInput)
        }

        // The flags are checked in order, so showTimeError wins over isValidInput, which wins over
        // showInput; with all three false, nothing is drawn.
        1 -> if (showTimeError) {
            IconButton(onClick = { onBreakChange(null); onDismiss() }) {
                Icon(painter = painterResource(id = R.drawable.ic_icon_loading), contentDescription = null)
            }
        } else if (isValidInput) {
            IconButton(onClick = { onBreakChange(null); onDismiss() }) {
                Icon(painter = painterResource(id = R.drawable.ic_icon_alt), contentDescription = null)
            }
        } else if (showInput) {
            IconButton(onClick = { onBreakChange(null); onDismiss() }) {
                Icon(painter = painterResource(id = R.drawable.ic_icon_readonly), contentDescription = null)
            }
        }
    }
}
