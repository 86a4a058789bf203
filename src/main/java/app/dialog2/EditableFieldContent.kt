/*
 * Shows a dialog card with an optional icon, a centered message and a multi-line text field,
 * followed by a confirm button row. The text lives in the caller's textState. The field writes
 * every edit into it, and the primary action reads it back when tapped and hands the current text
 * to onSelect. The card width is derived from iconSize.
 */
package app.dialog2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dialogs.DialogConfirmButtons
import app.util3.RenderTextField
import app.ui.theme.AppColors
import app.ui.theme.Typography

@Composable
public fun EditableFieldContent(
    iconSize: Float,
    title: String,
    helperText: String,
    onSelect: (String) -> Unit,
    onCancel: () -> Unit,
    showIcon: Boolean,
    iconRes: Int,
    message: String,
    placeholder: String,
    isEditable: Boolean,
    textState: MutableState<String>,
) {
    // The width is three quarters of iconSize in dp, so an iconSize of 400 gives a 300.dp card.
    Column(
        Modifier
            .padding(horizontal = 24.dp)
            .width((iconSize * 0.75f).dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.dialogBackground),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(Modifier.padding(20.dp)) {
            // When the icon is hidden, the message also drops its 10.dp top padding so it starts
            // at the card's inner edge.
            if (showIcon) {
                Image(
                    painterResource(iconRes), null, Modifier.fillMaxWidth()
                )
            }
            Text(
                text = message,
                modifier = Modifier
                    .padding(0.dp, if (showIcon) 10.dp else 0.dp, 0.dp, 0.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = Typography.textStyle14PrimaryAltBase(currentComposer)
            )
            // An empty textState is passed as a null value, and each edit is written straight back
            // into textState, so the caller sees the text as it is typed.
            RenderTextField(
                modifier = Modifier
                    .padding(0.dp, 20.dp, 0.dp, 0.dp)
                    .height(100.dp),
                isError = false,
                placeholder = placeholder,
                enabled = isEditable,
                value = textState.value.ifEmpty { null },
                singleLine = false,
                alignment = Alignment.TopStart,
                backgroundColor = AppColors.inputBackground,
                borderColor = AppColors.inputBorder,
                onValueChange = { textState.value = it }
            )
        }
        // onSelect receives textState.value read at tap time, not at composition, so it gets the
        // latest edit. title labels the primary action, helperText the secondary, and onCancel is
        // wired to action.
        DialogConfirmButtons(
            text = title,
            secondaryActionText = helperText,
            shouldCloseOnPrimaryAction = true,
            onPrimaryAction = { onSelect(textState.value) },
            action = onCancel
        )
    }
}
