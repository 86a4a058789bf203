/*
 * Builds two composable lambdas that callers hold and invoke inside a composition, so the remember
 * and stringResource calls run at that point and not when the builder functions are called. The
 * reminder sheet shows the description twice, once lowercased inside a formatted title and once
 * verbatim in a read-only box. The note field and the save action share the same noteText and
 * selection holders, so typed text reaches the save step through that shared state. The date
 * stepper puts previous/next arrows and a date button around a peer list, and the arrows ignore
 * taps while isLoading is true.
 */
package app.schedule.ui

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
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
import app.actions.SaveReminderAction
import app.forms.TextValueSetter
import app.navigation.routes.NavActionHandler
import app.peers.RosterPeerList
import app.reminder.ReminderSource
import app.attendance.ui.DateStepAction
import app.attendance.ui.RosterPeersCalendarViewModel
import app.ui.components.DialogButtons
import app.ui.components.ReadOnlyTextBox
import app.ui.input.InputField
import app.ui.modifiers.loadingPlaceholder
import app.ui.theme.AppColors.fieldBackground as FieldBackgroundColor
import app.ui.theme.AppColors.placeholder as HintTextColor
import app.ui.theme.AppColors.sheetBackground as SheetBackgroundColor
import app.ui.theme.Typography.bodyTextStyle
import app.ui.theme.Typography.fieldTextStyle
import app.ui.theme.Typography.titleTextStyle
import java.util.Locale

/**
 * Sheet content with an illustration, a read-only description box, a note field
 * and confirm/dismiss buttons.
 */
fun reminderSheetContent(
    maxWidth: Dp,
    label: String,
    title: String,
    onDismiss: () -> Unit,
    description: String,
    isSelected: Boolean,
    selection: MutableState<*>,
    noteText: MutableState<String>,
    source: ReminderSource,
    onSaved: (Any?) -> Unit,
    context: Context,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .width(maxWidth * 0.75f)
            .clip(RoundedCornerShape(8.dp))
            .background(SheetBackgroundColor, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the illustration, texts and fields get this 20dp inset; the buttons below sit
        // outside it and span the outer column.
        Column(modifier = Modifier.padding(20.dp)) {
            Image(
                painter = painterResource(2131231151),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )
            // The description is lowercased with Locale.ROOT so the result does not follow
            // device-specific casing rules. For example, "Team Meeting" becomes "team meeting"
            // before it is inserted into the format string.
            Text(
                text = String.format(stringResource(2131952855), description.lowercase(Locale.ROOT)),
                modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = titleTextStyle(currentComposer),
            )
            // The format argument is itself a string resource, so both parts of this subtitle come
            // from resources and follow the app's localisation.
            Text(
                text = String.format(stringResource(2131952854), stringResource(2131952698)),
                modifier = Modifier.padding(top = 3.dp, bottom = 20.dp).fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodyTextStyle(currentComposer),
            )
            // The box is 65% of maxWidth inside a column that is 75% of maxWidth. It shows the
            // description in its original case, capped at five lines within an 80dp height. The
            // trailing slot receives the selection holder and the isSelected flag.
            ReadOnlyTextBox(
                modifier = Modifier.height(80.dp),
                backgroundColor = FieldBackgroundColor,
                text = description,
                singleLine = false,
                textStyle = fieldTextStyle(currentComposer),
                maxLines = 5,
                contentPadding = PaddingValues(10.dp, 16.dp, 10.dp, 0.dp),
                width = maxWidth * 0.65f,
                trailingContent = { ReminderFieldTrailing(selection, isSelected) },
            )
            // Both labels are read here, inside the composable lambda, because stringResource only
            // works during composition.
            val placeholder = stringResource(2131952066)
            val fieldLabel = stringResource(2131952888)
            // An empty note is passed on as no text at all
            val currentNote = if (noteText.value.length > 0) noteText.value else null
            // The remember call has no keys, so the setter built on first composition is reused on
            // every recomposition. Edits go into noteText, and the next recomposition reads them
            // back through currentNote.
            val onNoteChange = remember { TextValueSetter(noteText, 6) }
            // The field is told text only through currentNote, so an empty note reaches it as null
            // and not as an empty string.
            InputField(
                modifier = Modifier.padding(top = 15.dp).height(100.dp),
                label = fieldLabel,
                showLabel = true,
                placeholder = placeholder,
                text = currentNote,
                singleLine = false,
                textAlignment = Alignment.TopStart,
                backgroundColor = FieldBackgroundColor,
                placeholderColor = HintTextColor,
                onValueChange = onNoteChange,
            )
        }
        // The confirm button shows label and the dismiss button shows title. The save action is
        // built with the noteText and selection holders themselves rather than their current
        // values. The buttons stay enabled at all times.
        DialogButtons(
            confirmText = label,
            dismissText = title,
            enabled = true,
            onConfirm = SaveReminderAction(source, onSaved, context, noteText, selection, 9),
            onDismiss = onDismiss,
        )
    }
}

/**
 * Previous/next arrows around the selected date, with the peer list below
 * cross-fading while loading.
 */
fun dateStepperContent(
    isLoading: Boolean,
    onDateClick: () -> Unit,
    calendar: RosterPeersCalendarViewModel,
    selectedDate: MutableState<*>,
    maxWidth: Dp,
    peers: List<*>,
    entries: List<*>,
    selectedIndex: MutableIntState,
    expandedState: MutableState<*>,
    filterState: MutableState<*>,
    navigation: NavActionHandler,
): @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxSize()) {
        // The row centres the three controls horizontally, so they stay grouped in the middle
        // whatever the date label's width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The clip comes before clickable, so the press indication is drawn as a 40dp circle.
            // The click is switched off while isLoading is true, so the date cannot be stepped
            // during a load.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable(enabled = !isLoading, onClick = DateStepAction(calendar, selectedDate, 2))
                    .loadingPlaceholder(isLoading),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is 28dp inside a 40dp circle, leaving a 6dp margin on each side.
                Image(
                    painter = painterResource(2131231041),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                )
            }
            // This button has no enabled flag, so it keeps calling onDateClick during loading and
            // only takes the loading placeholder look.
            TextButton(
                onClick = onDateClick,
                modifier = Modifier.loadingPlaceholder(isLoading),
            ) {
                // The label is given the selectedDate holder, so a step by either arrow shows up
                // here once the state changes.
                SelectedDateLabel(selectedDate)
            }
            // This mirrors the left arrow and differs only in the integer passed to DateStepAction
            // and in the icon resource.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable(enabled = !isLoading, onClick = DateStepAction(calendar, selectedDate, 3))
                    .loadingPlaceholder(isLoading),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(2131231042),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                )
            }
        }
        // Crossfade fades between the loading and loaded states over 300 ms. The list is given the
        // lambda's loading parameter rather than isLoading, so the copy that is fading out keeps
        // the state it was drawn with.
        Crossfade(targetState = isLoading, animationSpec = tween(300)) { loading ->
            RosterPeerList(
                loading,
                maxWidth,
                peers,
                entries,
                selectedIndex,
                expandedState,
                filterState,
                navigation,
                selectedDate,
            )
        }
    }
}
