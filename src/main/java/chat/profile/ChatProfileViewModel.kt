package chat.profile

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lordazo.features.chat.domain.model.ChatProfile

/**
 * The chat profile screen's view model: [requestState] holds the profile being shown and edited
 * (ChatProfileUpdater puts the opened profile in; ActionHandler kind 16 writes each edit of its
 * chat name).
 */
class ChatProfileViewModel : ViewModel() {
    val requestState = mutableStateOf<ChatProfile?>(null)
}
