package Ab

import androidx.compose.foundation.lazy.LazyListState
import app.chat.contacts.ContactsScreenState
import app.chat.contacts.loadContactsSuspend
import com.lordazo.features.chat.domain.model.ChatContact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.TreeMap

/**
 * A compiled screen's letter action, by kind: 29, the contacts' letter index, scrolls the list to
 * the letter's section (each section a header row, then its contacts, as app.chat.contacts.ContactListSections lays them).
 */
class ContactLetterScroll(
    private val groups: TreeMap<String, MutableList<ChatContact.Detail>>,
    private val state: ContactsScreenState,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(letter: String) {
        var index = 0
        for ((key, group) in groups) {
            if (key == letter) {
                scope.launch { loadContactsSuspend(listState, index) }
                return
            }
            index += 1 + group.size
        }
    }
}
