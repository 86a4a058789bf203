/*
 * Builds the body of a shift confirmation dialog: a header image with a title and message, then a
 * scrollable form, then confirm and dismiss buttons. The form shows read-only shift details, an
 * editable remarks field, a date card and a disabled card showing the time. The caller owns all of
 * the state. remarksState and dateTimeState are read here and passed to the callbacks that update
 * them and to the confirm handler. showDatePicker only decides whether the picker appears and is
 * never written here. onToggleDatePicker is wired to the date card and to both ways of leaving the
 * picker.
 */
package app.roster.ui2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.actions.ShiftActions
import app.compose.helpers.ClickableCard
import app.compose.helpers.DialogActionButtons
import app.lambdas.dispatch.ShiftActionDispatcher
import app.roster.options.timePattern
import app.time.TimeSettings
import app.ui.callbacks.DateCallbacks
import app.ui.callbacks.ShiftTimeCardContent
import app.ui.datepicker.AppDatePickerDialog
import app.ui.dialog.formatDate
import app.ui.dialog.formatDateTime
import app.ui.state.StateCallbacks
import app.ui.theme.cardBackgroundColor
import app.ui.theme.dialogBackgroundColor
import app.ui.theme.Typography.dialogMessageTextStyle
import app.ui.theme.Typography.dialogTitleTextStyle
import app.ui.theme.fieldBackgroundColor
import app.ui.theme.Typography.fieldLabelTextStyle
import app.ui.theme.Typography.fieldValueTextStyle
import app.ui3.LabeledTextField
import com.lordazo.features.staffroster.domain.model.ViewShift
import java.time.LocalDateTime

/**
 * width and height describe the space the dialog may use, and the box takes 75% of each. For
 * example, a width of 400.dp gives a 300.dp column.
 */
@Composable
internal fun FendaZaConfirmationContent(
    width: Dp,
    height: Dp,
    onToggleDatePicker: () -> Unit,
    onDismiss: () -> Unit,
    shift: ViewShift,
    remarksState: MutableState<String>,
    dateTimeState: MutableState<LocalDateTime>,
    timeSettings: TimeSettings,
    onConfirm: (String) -> Unit,
    context: Context,
    dispatcher: ShiftActionDispatcher,
    showDatePicker: MutableState<Boolean>
) {
    // Format shift details
    val siteName = shift.siteName
    // The pattern asks for the full weekday name, then the day, month and four-digit year, with
    // the day and month zero-padded and separated by slashes.
    val shiftDate = shift.date.formatDate("EEEE, dd/MM/yyyy", null)
    val shiftPattern = shift.shiftPatternName
    // The start and end times share timePattern(), so both always use the same time format.
    val startTime = shift.startTime.formatDate(timePattern())
    val endTime = shift.endTime.formatDate(timePattern())
    
    // Format selected date and time
    val selectedDateTime = dateTimeState.value
    // This value is read once per composition. The date card and the picker's starting date both
    // use this same snapshot, so they agree.
    val selectedDate = selectedDateTime.formatDateTime("EEEE, dd/MM/yyyy")

    // The padding comes before size, so it sits outside the sized box. A 400.dp width gives a
    // 300.dp column plus 24.dp on each side. clip comes before background, so the rectangular fill
    // is trimmed to the rounded corners.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .size(width * 0.75f, height * 0.75f)
            .clip(RoundedCornerShape(8.dp))
            .background(dialogBackgroundColor, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column {
            Image(
                painter = painterResource(2131231151),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp)
            )
            Text(
                stringResource(2131952852),
                modifier = Modifier.padding(start = 20.dp, top = 11.dp, end = 20.dp).fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = dialogTitleTextStyle(currentComposer)
            )
            Text(
                stringResource(2131953207),
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 16.dp).fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = dialogMessageTextStyle(currentComposer)
            )
            // Scrollable form filling the space above the action buttons
            Column(modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f)) {
                // These fields pass neither isEditable nor onValueChange, so they only display the
                // shift's values.
                LabeledTextField(
                    modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                    label = stringResource(2131952404),
                    value = siteName
                )
                LabeledTextField(
                    modifier = Modifier.padding(start = 20.dp, top = 11.dp, end = 20.dp).fillMaxWidth(),
                    label = stringResource(2131951964),
                    value = shiftDate
                )
                // maxLines = 3 lets a long pattern name wrap instead of being cut to a single
                // line.
                LabeledTextField(
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 11.dp, end = 20.dp),
                    label = stringResource(2131953045),
                    maxLines = 3,
                    value = shiftPattern
                )
                // Both fields have weight(1f), so they split the row's width equally after the
                // spacer. The spacer's horizontal padding of 5.dp per side leaves a 10.dp gap
                // between them.
                Row(modifier = Modifier.padding(start = 20.dp, top = 11.dp, end = 20.dp).fillMaxWidth()) {
                    LabeledTextField(
                        modifier = Modifier.weight(1f),
                        label = stringResource(2131953117),
                        value = startTime
                    )
                    Spacer(Modifier.padding(horizontal = 5.dp))
                    LabeledTextField(
                        modifier = Modifier.weight(1f),
                        label = stringResource(2131952053),
                        value = endTime
                    )
                }
                // remember keeps one callback instance across recompositions, so the text field is
                // not handed a new listener each time this redraws.
                LabeledTextField(
                    modifier = Modifier.padding(start = 20.dp, top = 11.dp, end = 20.dp).fillMaxWidth(),
                    label = stringResource(2131951675),
                    isEditable = true,
                    backgroundColor = fieldBackgroundColor,
                    value = remarksState.value,
                    onValueChange = remember { StateCallbacks(remarksState, 18) }
                )
                // The card shows the date formatted above, and tapping it calls
                // onToggleDatePicker.
                ClickableCard(
                    modifier = Modifier.padding(start = 20.dp, top = 11.dp, end = 20.dp).fillMaxWidth(),
                    backgroundColor = fieldBackgroundColor,
                    title = stringResource(2131951966),
                    value = selectedDate,
                    titleStyle = fieldLabelTextStyle(currentComposer),
                    valueStyle = fieldValueTextStyle(currentComposer),
                    contentPadding = PaddingValues(start = 10.dp, top = 16.dp, end = 10.dp, bottom = 0.dp),
                    trailingContent = FendaZaDialogSlots.dateFieldTrailingContent,
                    onClick = onToggleDatePicker
                )
                // enabled = false means the card itself reacts to no taps. It has a fixed height
                // of 80.dp, and its content is limited to 60% of the dialog width.
                ClickableCard(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 11.dp, end = 20.dp, bottom = 20.dp)
                        .height(80.dp)
                        .fillMaxWidth(),
                    backgroundColor = cardBackgroundColor,
                    title = stringResource(2131953118),
                    enabled = false,
                    elevation = 5.dp,
                    contentWidth = width * 0.6f,
                    content = { ShiftTimeCardContent(timeSettings, dateTimeState) }
                )
            }
            // The confirm handler is built on every composition and is not remembered. It holds
            // the state objects themselves, so a click reads their values at that moment.
            DialogActionButtons(
                confirmText = stringResource(2131953014),
                dismissText = stringResource(2131951812),
                onConfirm = ShiftActions(onConfirm, context, dispatcher, remarksState, dateTimeState, 6),
                onDismiss = onDismiss
            )
        }
    }
    
    // Show date picker when showDatePicker is true
    if (showDatePicker.value) {
        // The picker sits outside the sized column, so the 75% box does not constrain it. Choosing
        // a date goes through DateCallbacks, which is given dateTimeState and the toggle;
        // dismissing calls the toggle directly.
        AppDatePickerDialog(
            selectedDate = selectedDateTime.toLocalDate(),
            onDateSelected = remember { DateCallbacks(onToggleDatePicker, dateTimeState, 8) },
            onDismiss = onToggleDatePicker
        )
    }
}
