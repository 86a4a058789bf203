package app.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.util.rememberScaledTextSize
import com.lordazo.features.chat.domain.model.Chat

/**
 * The body of a message card: the message inset 5dp, centred, in the 12 primary base style.
 */
@Composable
fun renderCardContent(chatDetail: Chat.Detail) {
    Box(Modifier.padding(5.dp)) {
        Text(
            chatDetail.message,
            textAlign = TextAlign.Center,
            style = Typography.textStyle12PrimaryBase(currentComposer)
        )
    }
}

/**
 * The body of a message bubble: the message inset 5dp. The sender's own message is 14 regular
 * with a 20 line height in the on-surface colour; an incoming one is 14 primary.
 */
@Composable
fun renderCardContent(isSender: Boolean, chatDetail: Chat.Detail) {
    val style = if (isSender) {
        TextStyle(
            color = AppColors.onSurface,
            fontSize = rememberScaledTextSize(14.sp),
            fontFamily = Typography.fontRegular,
            lineHeight = rememberScaledTextSize(20.sp)
        )
    } else {
        Typography.textStyle14Primary(currentComposer)
    }
    Box(Modifier.padding(5.dp)) {
        Text(chatDetail.message, style = style)
    }
}
