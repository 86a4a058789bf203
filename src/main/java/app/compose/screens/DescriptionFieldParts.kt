package app.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import datepicker.showDatePickerDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// The pieces that the claim form's description boxes (DescriptionFieldsContent) draw with.

/** A description box's label, at a fixed width on the left of its row. */
@Composable
fun FieldLabel(text: AnnotatedString) {
    Text(text, Modifier.width(110.dp), style = fieldTextStyle())
}

/** The text style of a description box's label and value. */
@Composable
fun fieldTextStyle(): TextStyle = TextStyle(fontSize = 14.sp, color = AppColors.textPrimary)

/**
 * A free-text description box: the app's boxed text field (app.util3.RenderTextField) holding
 * [value], read-only where the box shows a dependant's name.
 */
@Composable
fun RenderTextField(
    modifier: Modifier,
    value: String?,
    showDependentName: Boolean,
    alignment: Alignment,
    onValueChange: (String) -> Unit,
) = app.util3.RenderTextField(
    modifier = modifier,
    value = value,
    readOnly = showDependentName,
    alignment = alignment,
    backgroundColor = AppColors.fieldBackground,
    onValueChange = onValueChange,
)

/**
 * A box that shows the option at [selectedIndex] (the hint when there is none) and, when
 * [enabled], opens the [options] in a menu; a picked option goes to [onSelected].
 */
@Composable
fun SelectionField(
    modifier: Modifier,
    menuModifier: Modifier,
    enabled: Boolean,
    options: List<String>,
    selectedIndex: Int,
    readOnly: Boolean,
    letterHint: String,
    onSelected: (String) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    Box(modifier) {
        Box(
            Modifier.fillMaxWidth().height(35.dp)
                .background(AppColors.fieldBackground, RoundedCornerShape(5.dp))
                .clickable(enabled = enabled || !readOnly) { expanded.value = true }
                .padding(horizontal = 10.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            val selected = options.getOrNull(selectedIndex)
            Text(selected ?: letterHint, style = fieldTextStyle().copy(color = if (selected == null) AppColors.textSecondary else AppColors.textPrimary))
        }
        DropdownMenu(expanded = expanded.value && enabled, onDismissRequest = { expanded.value = false }, modifier = menuModifier) {
            options.forEach { option ->
                DropdownMenuItem(text = { Text(option) }, onClick = {
                    expanded.value = false
                    onSelected(option)
                })
            }
        }
    }
}

/**
 * A description box's date picker, opening on [initialDate] and taking no day after [maxDate];
 * the picked day goes to [onDateSelected] as dd/MM/yyyy, the form in which the box keeps it.
 */
@Composable
fun ContentBox(initialDate: LocalDate, maxDate: LocalDate, onDateSelected: (String) -> Unit, onDismiss: () -> Unit) =
    showDatePickerDialog(initialDate, maxDate, { date, _ ->
        onDateSelected((date ?: initialDate).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
    }, onDismiss)

/** One option of a radio-button description box. */
@Composable
fun labeledSelector(label: String, isSelected: Boolean, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = isSelected, onClick = onClick)
        Text(label, style = fieldTextStyle())
    }
}
