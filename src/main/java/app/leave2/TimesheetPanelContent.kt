package app.leave2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.DialogButtons
import app.textfield.AppTextField
import app.ui.theme.AppColors.dialogBackground as DialogBackground
import app.ui.theme.AppColors.fieldBorder as FieldBorderColor
import app.ui.theme.Typography.titleTextStyle
import app.timesheet.ui2.ActionHandler

@Composable
fun TimesheetPanelContent(
    spacing: Float,
    viewModel: ActionHandler,
    callbacks: () -> Unit,
    onClose: () -> Unit,
    textState: MutableState<String>
) {
    // The panel width is 75% of spacing, so a spacing of 400 gives 300dp. Clipping comes before
    // background, so the fill gets the rounded corners.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .width((spacing * 0.75f).dp)
            .clip(RoundedCornerShape(8.dp))
            .background(DialogBackground, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            // With a null contentDescription, accessibility services skip this image.
            Image(
                painter = painterResource(2131231151),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = stringResource(2131952822),
                modifier = Modifier
                    .padding(top = 11.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = titleTextStyle(currentComposer)
            )
            // The multi-line field keeps a fixed 87dp height, with its text starting at the top.
            // Its text lives in the caller's textState.
            AppTextField(
                label = stringResource(2131952886),
                value = textState.value,
                modifier = Modifier
                    .padding(top = 15.dp)
                    .fillMaxWidth()
                    .height(87.dp),
                showLabel = true,
                singleLine = false,
                contentAlignment = Alignment.TopStart,
                borderColor = FieldBorderColor,
                onValueChange = { textState.value = it }
            )
        }
        // Confirm submits the current text. Dismiss only calls onClose and does not clear
        // textState.
        DialogButtons(
            confirmText = stringResource(2131953361),
            dismissText = stringResource(2131952649),
            onConfirm = { viewModel.submit(callbacks, textState.value) },
            onDismiss = onClose
        )
    }
}
