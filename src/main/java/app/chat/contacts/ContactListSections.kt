package app.chat.contacts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography as AppTypography
import com.lordazo.features.chat.domain.model.ChatContact
import java.util.TreeMap

/**
 * The contacts list's content: a section a first letter, in [groups]' order, each a header row with
 * the letter and then its contacts' rows (ContactListItemContent), as the letter index (Ab.ContactLetterScroll) counts them.
 */
class ContactListSections(
    val groups: TreeMap<String, MutableList<ChatContact.Detail>>,
    val selectionMode: Boolean,
    val multiSelect: Boolean,
    val state: ContactsScreenState,
    val contacts: List<*>,
    val callbacks: ChatContactsHolder,
    val selectAll: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        for ((letter, group) in groups) {
            scope.item(key = "section-$letter") {
                Text(letter, Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 6.dp), style = AppTypography.caption11Tertiary(currentComposer))
            }
            scope.items(
                group.size, key = { group[it].id },
                itemContent = unchecked(composableLambdaInstance(
                    letter.hashCode(), true,
                    ContactListItemContent(group, selectionMode, multiSelect, state, contacts, callbacks, selectAll),
                )),
            )
        }
    }

    /** The compiled lambda as the composable type that it is (a checked cast tests the arity and fails). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any): T = value as T
}
