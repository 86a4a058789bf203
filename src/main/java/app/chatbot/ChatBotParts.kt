package app.chatbot

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.attachment.AttachmentController
import app.attachment.SessionStore
import app.chatbot.ui.MessageBalloon
import app.chatbot.ui.QuickActionButton
import app.chatbot.ui.SkeletonLoader
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import chatbotroom.ChatBotRoomViewModel
import com.google.common.util.concurrent.KindedValue
import com.lordazo.features.chatbot.domain.model.ChatBotMessage
import com.lordazo.features.core.domain.model.UIState
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/*
 * The pieces of the chat bot's room screen (ChatBotContent) that existed nowhere, written from their callers.
 */

/** The banner under the title bar: the bot's icon and what it answers. */
@Composable
fun ChatBotBanner(modifier: Modifier, attachmentController: AttachmentController) {
    Row(modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(2131231068), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.size(10.dp))
        Text("Ask about your records", color = AppColors.OnPrimary)
    }
}

/** While a message is sent: the loading dialog shows. */
@Composable
fun ChatBotLoading(attachmentController: AttachmentController) {
    LaunchedEffect(Unit) { attachmentController.showLoading() }
}

/** A send that failed: the dialog goes, the typing stops and the failure's message shows. */
@Composable
fun ChatBotError(attachmentController: AttachmentController, draft: MutableState<String>, isTyping: MutableState<Boolean>) {
    LaunchedEffect(Unit) {
        attachmentController.hideLoading()
        isTyping.value = false
    }
    Text(attachmentController.viewModel.responseState.value.errorMessage.orEmpty(), Modifier.padding(16.dp, 8.dp), color = AppColors.botTextColor)
}

/** The bot's answer: the dialog goes and the room's messages, the answer among them, load again. */
@Composable
fun ChatBotResponse(attachmentController: AttachmentController, roomId: String) {
    LaunchedEffect(attachmentController.viewModel.responseState.value) {
        attachmentController.hideLoading()
        attachmentController.loadRoomMessages(roomId)
    }
}

/** The room's messages over the message field and the quick actions that the bot's list cached. */
@Composable
fun ChatBotBody(config: KindedValue, session: SessionStore, inputText: MutableState<String>, roomId: String, attachmentController: AttachmentController) {
    val viewModel = config.value as ChatBotRoomViewModel
    val sendAction = remember(viewModel, roomId) { SendMessageAction(roomId, viewModel, inputText, 0) }
    val quickActions = remember(session) {
        val json = session.prefs.getString("chatBotQuickActions", null)
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        json?.let { Moshi.Builder().build().adapter<List<String>>(type).fromJson(it) }.orEmpty()
            .map { ChatBotMessage.ChatBotMessageQuickAction(it, "") }
    }
    Column(Modifier.fillMaxSize()) {
        ChatBotMessages(Modifier.weight(1f), viewModel.chatState.value, viewModel.responseState.value.isLoading, { inputText.value = it }, sendAction)
        ChatSuggestions(inputText.value, quickActions, { inputText.value = it }, sendAction)
    }
}

/**
 * The messages, newest first (the list is reversed): while a message is sent, the bot's typing row; then each
 * message as a balloon, the bot's (sender Ollie) with its quick actions, the user's at the other edge.
 */
fun LazyListScope.chatBotMessageItems(state: UIState<*>, isTyping: Boolean, onQuickAction: QuickActionHandler) {
    if (isTyping) item { SkeletonLoader() }
    val messages = (state.data as? List<*>).orEmpty().filterIsInstance<ChatBotMessage>()
    if (state.isLoading && messages.isEmpty()) items(3) { SkeletonLoader(isReceived = it % 2 == 0) }
    items(messages) { message ->
        val fromBot = message.sender.equals("ollie", ignoreCase = true)
        val time = DateTimeUtils.formatIsoDateTimeOrDefault(message.timestamp, "dd MMM yyyy, hh:mm a", null, 12)
        MessageBalloon(
            text = message.message,
            title = if (fromBot) "Ollie" else "You",
            subtitle = time,
            quickActions = if (fromBot) message.quickActions else emptyList(),
            backgroundColor = if (fromBot) AppColors.botBubbleColor else AppColors.userBubbleColor,
            textColor = if (fromBot) AppColors.botTextColor else AppColors.userTextColor,
            isReceived = !fromBot,
            onQuickAction = onQuickAction,
        )
        Spacer(Modifier.size(10.dp))
    }
}

/** The quick actions' header: its title and an arrow turned by [rotation]. */
@Composable
fun QuickActionsToggle(rotation: Float) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Quick actions", Modifier.weight(1f), color = AppColors.OnPrimary)
        Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null, modifier = Modifier.rotate(rotation), tint = AppColors.OnPrimary)
    }
}

/** The quick actions, one button each; a tap goes to [onAction]. */
@Composable
fun QuickActionList(suggestions: List<ChatBotMessage.ChatBotMessageQuickAction>, onAction: QuickActionHandler) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 5.dp)) {
        for (action in suggestions) {
            QuickActionButton(action = action, onTap = onAction)
            Spacer(Modifier.size(5.dp))
        }
    }
}
