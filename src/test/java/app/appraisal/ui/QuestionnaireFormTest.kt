/*
 * Composes questionnaireForm alone in a LazyColumn, with one compulsory Review questionnaire built
 * from the given inputs. The form's change callback writes into a Compose state, which the tests
 * check after driving the nodes. start returns a reader that idles the main looper, lays out the
 * root and lists every unmerged semantics node, so each action acts on a fresh tree. Nodes are
 * found by role, by whether they are clickable and by whether they accept text.
 */
package app.appraisal.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.lordazo.features.appraisal.domain.model.Appraisal.AppraisalItem.FormReviewSetup.Questionnaire
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** An appraisal's questionnaire answered through the first commit's question bodies. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class QuestionnaireFormTest {
    @After
    fun stop() = stopKoin()

    /**
     * Answers keyed by each input's fieldName. The form is given this value on every
     * recomposition, so a click's write shows in the next tree.
     */
    private val answers = mutableStateOf<Map<String, Any?>>(emptyMap())

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun start(vararg inputs: Questionnaire.Input): () -> List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            @Suppress("UNCHECKED_CAST")
            LazyColumn { item { questionnaireForm(Modifier, listOf(Questionnaire(true, "Review", false, "", inputs.toList())), answers.value, true, null) { answers.value = it as Map<String, Any?> } } }
        }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        val screen = views(activity.window.decorView).first { it is RootForTest } as RootForTest
        return {
            // Half a second of virtual time lets the recomposition after a click or typed text
            // finish before the tree is read.
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            screen.measureAndLayoutForTest()
            nodes(screen.semanticsOwner.unmergedRootSemanticsNode)
        }
    }

    /**
     * Keeps clickable nodes of one role that are not text fields. With role null it yields
     * role-less clickables, which the rating test narrows to those without text.
     */
    private fun List<SemanticsNode>.withRole(role: Role?) =
        filter { it.config.getOrNull(SemanticsProperties.Role) == role && it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null }

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!()
    private fun SemanticsNode.type(text: String) = config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    @Test
    fun eachInputTypeWritesItsAnswer() {
        val nodes = start(
            Questionnaire.Input("Shift", "Radio Button", listOf("Morning", "Night"), emptyList()),
            Questionnaire.Input("Skills", "Checkbox", listOf("Cooking", "Driving"), emptyList()),
            Questionnaire.Input("Teamwork", "Rating (3 stars)", emptyList(), emptyList()),
            Questionnaire.Input("Comments", "Input Text", emptyList(), emptyList()),
        )
        // Index 1 is the second radio option, Night.
        nodes().withRole(Role.RadioButton)[1].click()
        // Cooking and then Driving are ticked, and Cooking is unticked below, which leaves only
        // Driving.
        nodes().withRole(Role.Checkbox)[0].click()
        nodes().withRole(Role.Checkbox)[1].click()
        // Unchecking takes the option out of the list.
        nodes().withRole(Role.Checkbox)[0].click()
        // The rating is sent as text: the third star gives "3.0".
        nodes().withRole(null).filter { it.config.getOrNull(SemanticsProperties.Text) == null }[2].click()
        // The only node that accepts text is the Comments field.
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.type("Helpful")
        // One more read idles the looper, so the typed text reaches answers before the assertion.
        nodes()
        assertEquals(mapOf("Shift" to "Night", "Skills" to listOf("Driving"), "Teamwork" to "3.0", "Comments" to "Helpful"), answers.value)
    }

    @Test
    fun aTablesFieldsFillItsRowsOneMoreEachTime() {
        // An Add Button input holds a nested questionnaire as its row template, here a single text
        // field called Name.
        val nodes = start(Questionnaire.Input("Referees", "Add Button", emptyList(),
            listOf(Questionnaire(true, "", false, "", listOf(Questionnaire.Input("Name", "Input Text", emptyList(), emptyList()))))))
        fun fields() = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        // An empty table shows one row of fields.
        assertEquals(1, fields().size)
        fields()[0].type("Ana")
        // Typing in the first row adds a second row, and typing there adds a third, so one empty
        // row always trails.
        fields()[1].type("Ben")
        assertEquals(3, fields().size)
        // The empty trailing row is not part of the answer: there are two maps for the two filled
        // rows.
        assertEquals(mapOf("Referees" to listOf(mapOf("Name" to "Ana"), mapOf("Name" to "Ben"))), answers.value)
    }
}
