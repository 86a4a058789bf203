/*
 * Builds the chatbot room screen in Compose. ChatBotContent takes the room view model out of
 * config and remembers input, typing and draft state. It asks the attachment controller once to
 * load the room's messages, then stacks the top bar, a centered banner, a view chosen by the view
 * model's responseState, and the body. ChatBotMessages lists message items in a reversed column.
 * ChatSuggestions draws a collapsible quick-action list above a text field and send button. Both
 * wrap their callbacks in QuickActionHandler, so a tapped action's label goes first to the text
 * callback and then to SendMessageAction.
 */
package app.chatbot

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.attachment.AttachmentController
import app.attachment.SessionStore
import app.ui.container.ScreenContainer
import app.ui.state.UIStateView
import app.ui.surface.ColoredSurface
import app.ui.theme.AppColors
import app.ui.topbar.ChatBotTopBar
import app.util3.RenderTextField
import com.google.common.util.concurrent.KindedValue
import com.lordazo.features.chatbot.domain.model.ChatBotMessage
import com.lordazo.features.core.domain.model.UIState
import chatbotroom.ChatBotRoomViewModel
import org.koin.androidx.compose.get

@Composable
fun ChatBotContent(roomId: String, title: String?, session: SessionStore = get(), config: KindedValue, attachmentController: AttachmentController) {
    // config.value must be a ChatBotRoomViewModel, or this cast throws ClassCastException.
    val viewModel = (config.value as ChatBotRoomViewModel)
    // The same inputText state is handed to ChatBotBody below. Values held by remember survive
    // recomposition but are lost if ChatBotContent leaves composition.
    val inputText = remember { mutableStateOf("") }
    // isTyping and draft are read only by the error view, which gets the state holders themselves,
    // so it can change them.
    val isTyping = remember { mutableStateOf(false) }
    val draft = remember { mutableStateOf("") }

    // The key is the constant true, so the load runs once when ChatBotContent enters composition.
    // Neither recomposition nor a new roomId starts it again while the screen stays composed.
    LaunchedEffect(true) {
        attachmentController.loadRoomMessages(roomId)
    }

    Column(modifier = Modifier.fillMaxSize()) {

        ChatBotTopBar(false) { attachmentController.onBack() }

        ConstraintLayout(modifier = Modifier
            .background(AppColors.Primary)
            .fillMaxWidth()
            .padding(vertical = 10.dp)) {
            // The banner reference is constrained with CENTER_CONSTRAINTS, which anchors it to all
            // four parent edges and lets its width fill between them.
            val banner = createRef()
            ChatBotBanner(Modifier.constrainAs(banner, ConstraintBlock.CENTER_CONSTRAINTS), attachmentController)
        }

        // UIStateView receives three content lambdas for loading, error and response, and chooses
        // among them using the current responseState value.
        UIStateView(
            viewModel.responseState.value,
            { ChatBotLoading(attachmentController) },
            { ChatBotError(attachmentController, draft, isTyping) },
            { ChatBotResponse(attachmentController, roomId) }
        )

        ScreenContainer(modifier = Modifier.fillMaxSize()) {
            ChatBotBody(config, session, inputText, roomId, attachmentController)
        }
    }
}

@Composable
fun ChatBotMessages(modifier: Modifier, state: UIState<*>, isTyping: Boolean, onRetry: (String) -> Unit, sendAction: SendMessageAction) {
    // reverseLayout places the first item at the bottom and starts scrolled there, so items
    // emitted first appear nearest the input area.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.MessagesBackground),
        contentPadding = PaddingValues(15.dp),
        reverseLayout = true
    ) {
        // A tapped quick action calls onRetry with its label and then sendAction.
        chatBotMessageItems(state, isTyping, QuickActionHandler(onRetry, sendAction))
    }
}

@Composable
fun ChatSuggestions(inputText: String, suggestions: List<ChatBotMessage.ChatBotMessageQuickAction>, onSuggestionClick: (String) -> Unit, sendAction: SendMessageAction) {
    // The list starts collapsed and opens only after the header is tapped.
    var expanded by remember { mutableStateOf(false) }
    // The toggle's rotation animates between 0 and 180 degrees each time expanded flips.
    val rotation by animateFloatAsState(if (expanded) 180f else 0f)
    // trimmed only decides whether the send button is enabled and how it is colored. For example,
    // "  " trims to "", so the button is disabled and gray.
    val trimmed = inputText.trim()

    Column(modifier = Modifier.fillMaxWidth()) {
        // Without suggestions no header is drawn, so expanded cannot be toggled from this view.
        if (suggestions.isNotEmpty()) {
            // Header that expands or collapses the quick action list
            ColoredSurface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 1.dp, end = 3.dp)
                    .clickable { expanded = !expanded },
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 10.dp, bottomEnd = 10.dp, bottomStart = 0.dp),
                color = AppColors.Primary
            ) {
                QuickActionsToggle(rotation)
            }
        }

        AnimatedVisibility(visible = expanded) {
            QuickActionList(suggestions, QuickActionHandler(onSuggestionClick, sendAction))
        }

        Column(modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.InputBackground)) {
            Row(modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 15.dp)
                .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

                RenderTextField(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .heightIn(min = 40.dp, max = 150.dp)
                        .weight(1f)
                        .border(BorderStroke(1.5.dp, AppColors.Primary), RoundedCornerShape(20.dp)),
                    placeholder = "Ask something...",
                    fontSize = 14.sp,
                    value = inputText,
                    textColor = AppColors.TextColor,
                    cornerRadius = 20.dp,
                    onValueChange = onSuggestionClick
                )

                Spacer(modifier = Modifier.size(10.dp))

                // Send button, enabled only when the trimmed input is not empty
                Box(modifier = Modifier
                    .clip(CircleShape)
                    .background(if (trimmed.isEmpty()) AppColors.Disabled else AppColors.Primary)
                    .clickable(enabled = trimmed.isNotEmpty()) { sendAction(inputText) }, contentAlignment = Alignment.Center) {
                    Icon(
                        painter = painterResource(2131230817),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .padding(10.dp),
                        tint = AppColors.TextColor
                    )
                }
            }
        }
    }
}
