/*
 * Draws one of three section pieces chosen by mode, and isAlternating changes each of them. Mode 0
 * is a clickable icon tinted active or inactive. Mode 1 is a rounded card that reports connection
 * status and closes through an OK button. Any other mode is a time picker bound to breakTime. The
 * icon and the OK button share onClick. Only the picker reads breakTime, so callers may pass null
 * for it in modes 0 and 1.
 */
package app.schedule.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lordazo.R
import app.ui5.StaffUi.Divider as AppDivider
import app.ui.common.AppHelpers
import androidx.compose.material3.Button as CreateFilledButton
import app.ui.theme.AppColors
import app.ui.theme.Typography
import java.time.LocalTime

@Composable
fun SectionContent(mode: Int, isAlternating: Boolean, breakTime: MutableState<LocalTime>?, onClick: () -> Unit = {}) {
    // Modes other than 0 and 1 fall through to the picker, which writes each selected time
    // straight back into breakTime and is read-only while isAlternating is true.
    when (mode) {
        0 -> Icon(
            painter = painterResource(id = R.drawable.ic_section),
            contentDescription = null,
            tint = if (isAlternating) AppColors.iconActive else AppColors.iconInactive,
            modifier = Modifier
                .size(24.dp)
                .clickable { onClick() }
        )

        // The clip comes before the background, so the background is drawn inside the 8 dp rounded
        // corners even though its own shape is rectangular.
        1 -> Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(AppColors.cardBackground, RectangleShape)
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_connection_status),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
            )
            // The toggle_more text appears only when isAlternating is true, above the status line
            // that both states share.
            if (isAlternating) {
                val spacerText = stringResource(id = R.string.toggle_more)
                Text(
                    text = spacerText,
                    modifier = Modifier
                        .padding(top = 11.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = Typography.dialogTitleStyle(currentComposer)
                )
            }
            // isAlternating picks the established message; otherwise the no-connection message is
            // shown.
            val text = if (isAlternating) stringResource(id = R.string.connection_status_established) else stringResource(id = R.string.no_internet_connection)
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 32.dp, top = 5.dp, end = 32.dp, bottom = 20.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = Typography.dialogBodyStyle(currentComposer)
            )
            AppDivider(color = AppColors.divider, thickness = 1.dp)
            // The row keeps the button between 45 and 60 dp tall, and weight with fillMaxHeight
            // lets the single button take the whole row.
            Row(
                modifier = Modifier
                    .heightIn(min = 45.dp, max = 60.dp)
                    .fillMaxWidth()
            ) {
                CreateFilledButton(
                    onClick = onClick,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    Text(text = stringResource(id = R.string.ok))
                }
            }
        }

        else -> AppHelpers.TimeOfDayPicker(
            modifier = Modifier.padding(end = 6.dp),
            initialTime = breakTime!!.value,
            onTimeSelected = { breakTime.value = it },
            isMenuMode = false,
            readOnly = isAlternating
        )
    }
}
