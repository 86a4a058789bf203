@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom

/**
 * The chat room screen's restart block (app.fendaza.ActionHandler's kind 8, moved out whole): it
 * draws [ChatRoomScreenKt.ChatRoomScreen] again with the same arguments.
 */
class ChatRoomScreenRestart(
    private val chatRoom: ChatRoom.Detail?,
    private val chatContact: ChatContact.Detail?,
    private val screenContext: ScaffoldState,
    context: Context,
    scope: Any?,
    lifecycleComponent: Any?,
    private val dependencies: ChatScreenDependencies,
    private val requestActions: ChatRequestActions,
    changed: Int,
) : (Composer, Int) -> Unit {
    // context, scope and lifecycleComponent are accepted but not stored, because the restart does
    // not read them.
    override fun invoke(composer: Composer, changed: Int) {
        ChatRoomScreenKt.ChatRoomScreen(chatRoom, chatContact, screenContext, dependencies, requestActions, composer, updateChangedFlags(18874441))
    }
}
