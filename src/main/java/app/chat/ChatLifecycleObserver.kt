package app.chat

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.fendaza.FendaZaLambda
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom

/**
 * The chat room screen's lifecycle: each time it resumes, the room's title, members, the other
 * member (whose shifts a swap is asked for) and the room's id are set, the room is opened (marked
 * read, its messages loaded and followed), and a block that the session still holds closes the
 * message field and counts down again; when it pauses, the room is no longer followed.
 */
class ChatLifecycleObserver(
    private val actions: ChatRequestActions,
    private val contact: ChatContact.Detail?,
    private val room: ChatRoom.Detail?,
    private val deps: ChatScreenDependencies,
    private val startCountdown: FendaZaLambda,
    private val block: () -> Unit,
    private val roomIdState: MutableState<Any?>,
    private val titleState: MutableState<Any?>,
    private val memberNameState: MutableState<Any?>,
    private val memberIdState: MutableState<Any?>,
    private val canSwapState: MutableState<Any?>,
    private val membersState: MutableState<Any?>,
    private val blockSeconds: MutableIntState,
) : LifecycleEventObserver {
    /** Whether this screen's countdown already runs (it goes on while the screen is paused). */
    private var counting = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val me = deps.sharedPrefs.getActiveId().orEmpty()
                val others = room?.members.orEmpty().filter { it.associateId != me }
                titleState.value = room?.groupName?.ifEmpty { null } ?: contact?.name ?: others.firstOrNull()?.associateName.orEmpty()
                membersState.value = others.filter { it.allowFendaZa }
                val other = if (room?.isGroup == true) null else others.singleOrNull()
                if (contact != null || other != null) {
                    memberIdState.value = contact?.id ?: other!!.associateId
                    memberNameState.value = contact?.name ?: other!!.associateName
                }
                canSwapState.value = contact?.allowFendaZa ?: others.any { it.allowFendaZa }
                val roomId = room?.id ?: contact?.chatRoomId.orEmpty()
                roomIdState.value = roomId
                if (roomId.isNotEmpty()) deps.viewModel.onRoomOpened(roomId, me)
                if (blockSeconds.intValue > 0 && !counting) {
                    counting = true
                    block()
                    startCountdown()
                }
            }
            Lifecycle.Event.ON_PAUSE -> deps.viewModel.unsubscribeToChatRoomUseCase()
            else -> Unit
        }
    }
}
