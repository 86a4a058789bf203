/*
 * Shows an extension notice card with a fixed header image, a title and a subtitle, and a confirm
 * button row. An extra underlined link row appears only when actionLabel matches the localized
 * clock-out string and the extension's type is not the do-not-show mode. Tapping the link runs
 * onActionClick. The row's primary action runs onDismiss and does not close the dialog itself. The
 * card width comes from iconSize, as in the other dialog cards.
 */
package app.dialog2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.lordazo.features.core.domain.model.ApprovedExtension
import dialogs.DialogConfirmButtons
import app.types.ClockAction as Analytics
import app.types.TimeDisplayMode
import androidx.compose.ui.res.stringResource as getStringResource
import app.ui.theme.AppColors
import app.ui.theme.Typography
import java.util.Locale

@Composable
public fun ExtensionDialogContent(
    iconSize: Float,
    message: String,
    onDismiss: () -> Unit,
    title: String,
    subtitle: String,
    actionLabel: String,
    extension: ApprovedExtension,
    onActionClick: () -> Unit,
) {
    Column(
        Modifier
            .padding(horizontal = 24.dp)
            .width((iconSize * 0.75f).dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.dialogBackground),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(Modifier.padding(20.dp)) {
            // The header image is drawn on every call from a fixed drawable id.
            Image(
                painterResource(2131231054), null, Modifier.fillMaxWidth()
            )
            Text(
                text = title,
                modifier = Modifier
                    .padding(0.dp, 11.dp, 0.dp, 0.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = Typography.textStyle14PrimaryAltBase(currentComposer)
            )
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(0.dp, 2.dp, 0.dp, 0.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = Typography.textStyle14Primary(currentComposer)
            )
            // The check compares resolved, localized text, so actionLabel must be the same string
            // resource text rather than a raw key.
            val condition1 = actionLabel == getStringResource(Analytics.CLOCK_OUT.value)
            if (condition1) {
                // Lowercasing with Locale.ROOT keeps the match the same in every device language,
                // so a type of "ABC" is compared as "abc".
                val condition2 = extension.type.lowercase(Locale.ROOT) != TimeDisplayMode.DO_NOT_SHOW.value
                if (condition2) {
                    Row(
                        Modifier.padding(vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painterResource(2131231176), null, Modifier.size(20.dp)
                        )
                        // Padding of 5.dp on every side gives this empty Spacer a 10.dp gap
                        // between icon and link.
                        Spacer(Modifier.padding(5.dp))
                        // Only this underlined text is clickable, and it uses a fixed string id
                        // with the same 11.dp top padding as the title.
                        Text(
                            text = getStringResource(2131952820),
                            modifier = Modifier
                                .padding(0.dp, 11.dp, 0.dp, 0.dp)
                                .fillMaxWidth()
                                .clickable { onActionClick() },
                            textDecoration = TextDecoration.Underline,
                            style = Typography.textStyle14PrimaryAltBase(currentComposer)
                        )
                    }
                }
            }
        }
        // message labels the primary action. shouldCloseOnPrimaryAction is false, so closing
        // depends on what onDismiss does.
        DialogConfirmButtons(
            text = message,
            shouldCloseOnPrimaryAction = false,
            onPrimaryAction = { onDismiss() }
        )
    }
}
