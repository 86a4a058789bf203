package app.chatbot

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.lordazo.StaffStart
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chat bot from the start, logged in as the seed's staff member: in a new chat, two questions in a row are each
 * answered, the newest answer in view at the foot of the messages.
 */
@RunWith(RobolectricTestRunner::class)
class ChatBotStartTest {
    /** Types [question] and taps the send button, the clickable at the message field's end. */
    private fun StaffStart.ask(question: String) {
        type(question)
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        click(nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left >= field.boundsInRoot.right &&
            it.boundsInRoot.top < field.boundsInRoot.bottom && it.boundsInRoot.bottom > field.boundsInRoot.top })
    }

    @Test
    fun twoQuestionsInARowAreEachAnswered() {
        StaffStart().use { app ->
            app.tapDescribed("Chat bot")
            app.tap("New chat")
            app.ask("How is my leave?")
            app.waitFor { app.texts().any { it.startsWith("You have 2 leave,") } }
            app.ask("And my claims?")
            app.waitFor { app.texts().any { it.startsWith("You have 2 claims") } }
        }
    }
}
