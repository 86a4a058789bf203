/*
 * Draws an editable text field together with its exposed dropdown menu inside an
 * ExposedDropdownMenuBox scope. Text edits reach onSelect through an AttachmentCallback, and
 * picking a menu row reaches it directly as (index, item). The Done key on the keyboard runs a
 * KeyboardActionHandler built from the keyboard controller. The menu's visibility is driven
 * entirely by the enabled flag, and closing it is left to onDismiss.
 */
package app.dropdown

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import compose.screens.KeyboardActionHandler
import app.ui.theme.AppColors.unselectedIndicator as DisabledIndicatorColor
import app.ui.theme.AppColors.indicatorColor as IndicatorColor
import app.ui.theme.Typography.fieldTextStyle
import app.ui.callbacks.AttachmentCallback

@ExperimentalMaterialApi
@Composable
fun ExposedDropdownContent(
    scope: ExposedDropdownMenuBoxScope,
    textColor: Color,
    backgroundColor: Color,
    keyboardController: SoftwareKeyboardController?,
    label: String,
    onSelect: (Any, Any?) -> Unit,
    modifier: Modifier,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    onDismiss: () -> Unit,
    menuModifier: Modifier,
    selectedText: String,
    selectable: Boolean,
    readOnly: Boolean,
    items: List<String>
) {
    // Focused and unfocused states share one indicator colour, so only a disabled field shows a
    // different underline, and disabled text keeps the caller's textColor.
    val colors = TextFieldDefaults.textFieldColors(
        disabledTextColor = textColor,
        backgroundColor = backgroundColor,
        focusedIndicatorColor = IndicatorColor,
        unfocusedIndicatorColor = IndicatorColor,
        disabledIndicatorColor = DisabledIndicatorColor
    )
    // Keyed on keyboardController, so a new handler is built only when the controller instance
    // changes.
    val selectTextItem = remember(keyboardController) { KeyboardActionHandler(keyboardController, 1) }
    // Keyed on onSelect, so every text edit goes through a callback built from the current
    // onSelect: a typed text comes as (text, null), a picked item as (index, item).
    val schoolItemChange = remember(onSelect) { AttachmentCallback(onSelect, 3) }
    // The field's text is the label parameter, while its floating label shows selectedText.
    TextField(
        value = label,
        onValueChange = schoolItemChange::invoke,
        modifier = modifier,
        readOnly = readOnly,
        textStyle = fieldTextStyle(currentComposer),
        label = { Text(selectedText) },
        placeholder = {},
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { selectTextItem.invoke(this) }),
        interactionSource = interactionSource,
        colors = colors
    )
    // The menu is open exactly while enabled is true; onDismissRequest only calls onDismiss, so
    // the caller must turn enabled off to close it.
    scope.ExposedDropdownMenu(
        expanded = enabled,
        onDismissRequest = onDismiss,
        modifier = menuModifier.sizeIn(maxHeight = 235.dp)
    ) {
        // A click reports the selection before calling onDismiss, so the callback runs while the
        // menu is still marked open.
        items.forEachIndexed { index, item ->
            DropdownMenuItem(onClick = {
                onSelect(index, item)
                onDismiss()
            }) {
                Text(item)
            }
        }
    }
}
