/*
 * Tests ContactSelectToggle outside any composition by calling the lambda it returns directly. The
 * view model's use case emits nothing, and its contactsState is seeded with Ann unpicked and Bob
 * picked. The holder's first callback records each contact it is asked to open. After each tap the
 * test reads the view model's state, the shared allPicked flag and the opened list.
 */
package app.chat.contacts

import androidx.compose.runtime.mutableStateOf
import app.attachment.SessionStore
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.core.domain.model.UIState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A tap on a contact: in the group picker it picks or unpicks the contact, else it opens the contact's chat. */
@RunWith(RobolectricTestRunner::class)
class ContactSelectToggleTest {
    private val ann = contact("a1", "Ann")
    private val bob = contact("b2", "Bob", selected = true)
    /**
     * An emptyFlow use case yields no contacts, so the list under test comes only from the seeded
     * state.
     */
    private val viewModel = ChatContactsViewModel(object : com.lordazo.features.chat.domain.GetChatContactsUseCase {
        override suspend fun invoke(refreshData: Boolean, keyword: String?) = kotlinx.coroutines.flow.emptyFlow<ChatContact?>()
    }).apply { contactsState.value = UIState(data = ChatContact(listOf(ann, bob), true)) }
    private val state = ContactsScreenState(viewModel, SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("s", 0)))
    private val opened = mutableListOf<Any?>()
    /**
     * Only the first callback is observed; it appends to opened, and the others do nothing.
     */
    private val holder = ChatContactsHolder(viewModel, { opened += it }, {}, { _, _ -> }, {}, {})

    @After
    fun stop() = stopKoin()

    private fun contact(id: String, name: String, selected: Boolean = false) =
        ChatContact.Detail(id, name, "", "", "", name, name, "", false, selected)

    @Test
    fun pickingTheLastContactSelectsAllAndAPlainTapOpensTheChat() {
        val allPicked = mutableStateOf(false)

        // Picking Ann while Bob is already picked leaves both selected, so allPicked becomes true
        // and nothing is opened.
        ContactSelectToggle(false, true, ann, state, listOf(ann, bob), holder, allPicked)(ann)

        assertEquals(listOf(true, true), viewModel.contactsState.value.data!!.contacts.map { it.isSelected })
        assertTrue(allPicked.value)
        assertTrue(opened.isEmpty())

        // Only the second argument changed from the call above; with it false, the tap opens Bob's
        // chat instead of toggling him.
        ContactSelectToggle(false, false, bob, state, listOf(ann, bob), holder, allPicked)(bob)
        assertEquals(listOf<Any?>(bob), opened)
    }

}
