/*
 * Draws one chat message as a bubble whose side, colour and captions depend on whether the current
 * user sent it, plus a screen-wide placeholder line for loading rows. The message time is
 * formatted once. Incoming messages show it alone, and outgoing ones show it inside their
 * localized status caption.
 */
package app.chat

import com.lordazo.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lordazo.features.chat.domain.model.Chat
import com.lordazo.features.chat.domain.model.ChatStatus
import app.ui.dialog.DateTimeUtils
import placeholder.PlaceholderLine
import androidx.compose.material.Surface as TintedSurface
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography

@Composable
fun renderMessageBubble(currentUserId: String, timeFormat: String, detail: Chat.Detail, otherParticipantName: String) {
    val isSender = detail.isSentByMe(currentUserId)
    // The pattern is the fixed date part followed by the caller's time pattern, so with "HH:mm" it
    // becomes "dd MMM yyyy, HH:mm".
    val messageCreatedAt = DateTimeUtils.formatIsoDateTimeOrDefault(
        dateTime = detail.lastModifiedTime,
        pattern = "dd MMM yyyy, $timeFormat"
    )
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        if (isSender) {
            Spacer(
                modifier = Modifier.fillMaxWidth(0.4f)
            )
        }
        // Sent messages take the full width and align to the end, while received ones take 60% of
        // the width and align to the start.
        Column(
            modifier = Modifier.fillMaxWidth(
                if (isSender) 1f else 0.6f
            ),
            horizontalAlignment = if (isSender) Alignment.End else Alignment.Start
        ) {
            Text(
                text = if (isSender) stringResource(R.string.you) else otherParticipantName,
                textAlign = if (isSender) TextAlign.End else TextAlign.Start,
                style = AppTypography.caption12(currentComposer)
            )
            Spacer(
                modifier = Modifier.height(5.dp)
            )
            // The bubble grows with its content but never past 60% of the screen width, for
            // example 216dp on a 360dp-wide screen.
            TintedSurface(
                color = if (isSender) AppColors.primary else AppColors.incomingBubble,
                shape = RoundedCornerShape(5.dp),
                modifier = Modifier
                    .widthIn(
                        max = screenWidth * 0.6f
                    )
            ) {
                renderCardContent(
                    isSender = isSender,
                    chatDetail = detail,
                )
            }
            Spacer(
                modifier = Modifier.height(5.dp)
            )
            // The chosen caption resource is used as a format string with the time as its only
            // argument, so the time shows only where the resource holds a placeholder for it.
            Text(
                text = if (isSender) {
                    // Both sides are compared in lower case, so "READ" and "read" match alike, and
                    // any status other than delivered or read falls back to the sent caption.
                    when (detail.status.lowercase()) {
                        ChatStatus.DELIVERED.value.lowercase() -> {
                            stringResource(R.string.chat_message_bubble_deli)
                        }

                        ChatStatus.READ.value.lowercase() -> {
                            stringResource(R.string.chat_message_bubble_read)
                        }

                        else -> stringResource(R.string.chat_message_bubble_sent)
                    }.format(messageCreatedAt)
                } else {
                    messageCreatedAt
                },
                textAlign = if (isSender) TextAlign.End else TextAlign.Start,
                style = AppTypography.caption12(currentComposer)
            )
        }

    }

}

@Composable
fun renderPlaceholder() {
    // The line spans the whole screen width in dp and is 56dp tall.
    PlaceholderLine(
        width = LocalConfiguration.current.screenWidthDp.dp,
        height = 56.dp
    )
}
