package app.chat

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lordazo.StaffStart
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chat from the start, logged in as the seed's staff member: the home's chat button lists the seed's rooms, kept in
 * the chat store; a room opens, and two messages sent in it are stored on the stand-in and show in the room; a new chat
 * picks a contact, whose room a first message opens; leaving a group asks with its question and both choices, and the rooms
 * no longer list it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatStartTest {
    private fun StaffStart.openRooms() {
        // The home's top bar ends with its notifications and chat buttons, icons with no text.
        click(nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
            it.children.none { c -> c.config.getOrNull(SemanticsProperties.Text) != null } }.maxBy { it.boundsInRoot.right })
        waitFor { "Night shift" in texts() }
    }

    /** Types [text] in the message field and taps the send button, the icon at the field's end. */
    private fun StaffStart.send(text: String) {
        type(text)
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        click(nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left >= field.boundsInRoot.right &&
            it.boundsInRoot.center.y in field.boundsInRoot.top..field.boundsInRoot.bottom })
        waitFor { text in URL(backend.url + "chatMessage").readText() }
    }

    /** The stand-in's records of a collection (a list, or the list in its envelope). */
    private fun records(path: String, app: StaffStart): List<JSONObject> = URL(app.backend.url + path).readText().let { text ->
        (if (text.startsWith("[")) JSONArray(text) else JSONObject(text).let { it.getJSONArray(it.keys().next()) })
            .let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
    }

    @Test
    fun aRoomOfTheSeedOpensAndTwoMessagesSentInItAreStoredAndShow() {
        StaffStart().use { app ->
            app.openRooms()
            app.tap("Night shift")
            app.waitFor { "Type a message…" in app.texts() }
            app.send("Hello one")
            app.send("Hello two")
            assertEquals(listOf("r1" to "Hello one", "r1" to "Hello two"), records("chatMessage", app).map { it.getString("chatRoomId") to it.getString("message") })
            // The room reads its messages from the chat's table each time it opens (Realtime, which a device follows, isn't served).
            app.pressBack()
            app.tap("Night shift")
            app.waitFor { app.texts().containsAll(listOf("Hello one", "Hello two")) }
            assertEquals(app.texts().toString(), 2, app.texts().count { it == "You" })
        }
    }

    @Test
    fun aNewChatPicksAContactWhoseRoomAFirstMessageOpens() {
        StaffStart().use { app ->
            app.openRooms()
            // The new chat button: the one control of the rooms' screen with no text of its own or below it.
            fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
            app.click(app.nodes().filter { it.boundsInRoot.left >= 0 && it.boundsInRoot.top > 110 && it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsActions.SetText) == null && nodes(it).none { n -> n.config.getOrNull(SemanticsProperties.Text) != null } }.single())
            app.waitFor { app.texts().containsAll(listOf("Ben Tan", "Cara Lim")) }
            app.tap("Cara Lim")
            app.waitFor { "Type a message…" in app.texts() && "Ben Tan" !in app.texts() }
            app.send("Hi Cara")
            // The room is made with the contact, and the message goes to it.
            val room = records("chatRoom", app).last()
            assertEquals(listOf("Ana Staff", "Cara Lim"), (0 until room.getJSONArray("members").length()).map { room.getJSONArray("members").getJSONObject(it).getString("associateName") })
            assertEquals(room.getString("_id") to "Hi Cara", records("chatMessage", app).single().let { it.getString("chatRoomId") to it.getString("message") })
        }
    }

    @Test
    fun leavingAGroupAsksWithBothChoicesAndTheGroupLeavesTheRooms() {
        StaffStart().use { app ->
            app.openRooms()
            app.tap("Night shift")
            app.waitFor { "Type a message…" in app.texts() }
            // The room's bar title opens the group's profile.
            app.tap("Night shift")
            app.tap("Leave group")
            app.waitFor { "Leave this group?" in app.texts() }
            // The dialog's two choices, below its question.
            fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
            val dialog = app.nodes().dropWhile { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() != "Leave this group?" }
            assertEquals(listOf("Cancel", "Yes, confirm"), dialog.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.map { texts(it).joinToString() })
            app.tap("Yes, confirm")
            // Back on the rooms, which list the direct room with Ben Tan and no longer the group.
            app.waitFor { "Ben Tan" in app.texts() && "Night shift" !in app.texts() }
        }
    }
}
