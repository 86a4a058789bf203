package app.ui.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.lordazo.features.chat.domain.model.ChatRoom

/**
 * The first values of the chat room screen's saved states, by [kind]: the title (21), the members
 * to pick from (22), the picked member's name (23) and id (24), whether a swap can be asked (25), the
 * room's id (26), whether the message field is open (27), the typed message (28) and whether the
 * chat is blocked (29).
 */
class CandidateCompanionLambda(private val kind: Int) : () -> MutableState<*> {
    override fun invoke(): MutableState<*> = when (kind) {
        22 -> mutableStateOf(emptyList<ChatRoom.Detail.Member>())
        25, 29 -> mutableStateOf(false)
        27 -> mutableStateOf(true)
        else -> mutableStateOf("")
    }
}
