/*
 * Lays out a message dialog card with an image, an optional title, body text and then one of two
 * button rows. The card's height is capped from topSpacing. When withIcon is set, the text column
 * scrolls and shrinks so the buttons stay inside that cap. Labels and callbacks pass straight
 * through to the chosen button row, and the only state kept here is the remembered scroll
 * position.
 */
package app.dialog2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ConfirmButtons
import dialogs.DialogConfirmButtons
import app.ui.theme.AppColors
import app.ui.theme.Typography

@Composable
public fun DialogBodyContent(
    withIcon: Boolean,
    topSpacing: Float,
    image: Painter,
    useDialogButtons: Boolean,
    message: String,
    secondaryText: String,
    actionText: String,
    enabled: Boolean,
    readOnly: Boolean,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    title: String?,
    body: String,
    bodyColor: TextAlign,
) {
    // The height cap is topSpacing in dp, cut to 40% when withIcon is set: topSpacing 500 gives a
    // 200.dp cap with the icon and 500.dp without.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.dialogBackground)
            .heightIn(max = (if (withIcon) topSpacing * 0.4f else topSpacing).dp)
    ) {
        Image(
            image, null, Modifier
                .padding(0.dp, 20.dp, 0.dp, 0.dp)
                .fillMaxWidth()
        )
        // The text part scrolls only when withIcon is set
        Column(
            if (withIcon) {
                // weight(1f, false) gives this column only the space left under the height cap
                // without forcing it to fill that space, so long text scrolls instead of pushing
                // the buttons out.
                Modifier
                    .verticalScroll(rememberScrollState(), withIcon)
                    .weight(1f, false)
            } else {
                Modifier
            }
        ) {
            // A null title emits no Text, so the body sits directly under the image.
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(32.dp, 10.dp, 32.dp, 0.dp).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = Typography.textStyle18Primary(currentComposer)
                )
            }
            Text(
                text = body,
                modifier = Modifier
                    .padding(32.dp, 10.dp, 32.dp, 20.dp)
                    .fillMaxWidth(),
                textAlign = bodyColor,
                style = Typography.textStyle14Primary(currentComposer)
            )
        }
        when {
            // In this row, actionText and secondaryText label the actions, onCancel is the primary
            // action, onDismiss the secondary, onConfirm goes to action, readOnly sets primary
            // enablement and enabled sets closing. The other row labels its positive button with
            // message and its negative with secondaryText, running onCancel and onConfirm
            // respectively.
            useDialogButtons -> DialogConfirmButtons(
                primaryActionText = actionText,
                secondaryActionText = secondaryText,
                onSecondaryAction = onDismiss,
                onPrimaryAction = onCancel,
                action = onConfirm,
                isPrimaryButtonEnabled = readOnly,
                shouldCloseOnPrimaryAction = enabled,
                text = message
            )

            else -> ConfirmButtons(
                null,
                onPositiveButtonTap = onCancel,
                onNegativeButtonTap = onConfirm,
                negativeButtonText = secondaryText,
                positiveButtonText = message
        )
        }
    }
}
