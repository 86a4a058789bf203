/*
 * Draws a chat detail header: a column holding one right-aligned labeled button whose click
 * handler is a ChatActionInvoker built from all nine constructor values. The three MutableState
 * holders are passed along as the same objects, so the handler and this class's caller share the
 * message text, the sending flag and the validity flag.
 */
package app.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.attachments2.ChatActionInvoker
import app.support2.SupportUtils
import app.util2.CommonHelpers
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom

/**
 * The contact and room may be null, and Content never reads any of these values itself; they only
 * reach the click handler.
 */
class ChatDetailContent(
    private val contact: ChatContact.Detail?,
    private val room: ChatRoom.Detail?,
    private val session: ChatScreenDependencies,
    private val viewModel: ChatRequestActions,
    private val onSettingsClick: () -> Unit,
    private val onAttachAction: () -> Unit,
    private val messageText: MutableState<String>,
    private val isSending: MutableState<Boolean>,
    private val messagesAreValid: MutableState<Boolean>
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column {
            // Horizontal padding of 20 dp with End arrangement pushes the single button to the
            // right edge.
            Row(
                modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // The label is looked up by resource id each time this row recomposes.
                val settingsText = CommonHelpers.getStringResource(2131953205)
                // isLoading is fixed to false rather than tied to isSending.
                SupportUtils.LabeledButton(
                    text = settingsText,
                    onClick = ChatActionInvoker(
                        contact,
                        room,
                        session,
                        viewModel,
                        onSettingsClick,
                        onAttachAction,
                        messageText,
                        isSending,
                        messagesAreValid
                    ),
                    modifier = Modifier.height(35.dp),
                    isLoading = false
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
        }
    }

}
