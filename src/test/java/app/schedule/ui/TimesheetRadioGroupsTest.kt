/*
 * Composes single timesheet radio groups into a bare ComponentActivity and clicks their options by
 * text and position. It then reads the StaffTimesheetEditViewModel from the app's global Koin to
 * see which flags each click changed. clicker builds and settles the screen once and returns a
 * function that clicks the nth node with a given text and settles again.
 */
package app.schedule.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.staff.ui.StaffTimesheetEditViewModel
import com.lordazo.features.core.domain.model.RadioButtonItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The timesheet form's yes/no radio groups, each over the timesheet view model of the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class TimesheetRadioGroupsTest {
    /**
     * The same two options go to every group, so each group shows its own Yes and No.
     */
    private val items = listOf(RadioButtonItem(item = "Yes"), RadioButtonItem(item = "No"))

    /**
     * The view model comes from the global Koin, which is cleared after each test.
     */
    @After
    fun stop() = stopKoin()

    @OptIn(ExperimentalComposeUiApi::class)
    private fun clicker(content: @Composable () -> Unit): (String, Int) -> Unit {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        // Five idles of 50 ms, a quarter second of virtual time.
        fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        settle()
        // The first Compose root found anywhere under the window's decor view.
        val root = views(activity.window.decorView).first { it is RootForTest } as RootForTest
        // Indexes the nodes whose joined text equals `text` in depth-first order (`nth` past the
        // end throws), clicks that node or its nearest clickable ancestor, then settles so state
        // changes land before the assertions.
        return { text, nth ->
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }[nth]
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            settle()
        }
    }

    @Test
    fun secondBreakYesTurnsItOnAndNoTurnsOffTheThirdToo() {
        val viewModel = GlobalContext.get().get<StaffTimesheetEditViewModel>()
        val click = clicker { SecondBreakToggle(viewModel, items) }
        click("Yes", 0)
        // Setting the third break directly shows that answering No below clears it too.
        viewModel._hasThirdBreak.value = true
        assertEquals(listOf(true, true), listOf(viewModel.hasSecondBreak, viewModel.hasThirdBreak))
        click("No", 0)
        assertEquals(listOf(false, false), listOf(viewModel.hasSecondBreak, viewModel.hasThirdBreak))
    }

    @Test
    fun timeOffInLieuGroupsSetTheirOwnChoice() {
        val viewModel = GlobalContext.get().get<StaffTimesheetEditViewModel>()
        val click = clicker {
            // Each RadioGroupContent returns a composable that is invoked here with the current
            // composer and no changed flags; the last argument tells the groups apart, so index 0
            // of "Yes" or "No" belongs to the first group and index 1 to the second.
            RadioGroupContent(viewModel, items, true, 0).invoke(currentComposer, 0)
            RadioGroupContent(viewModel, items, true, 1).invoke(currentComposer, 0)
        }
        // The first group is the claim, the second the use of time off in lieu.
        click("Yes", 1)
        click("Yes", 0)
        assertEquals(listOf(true, true), listOf(viewModel._claimTimeOffInLieu.value, viewModel._useTimeOffInLieu.value))
        // No in the first group clears only the claim and leaves the use as it was.
        click("No", 0)
        assertEquals(listOf(false, true), listOf(viewModel._claimTimeOffInLieu.value, viewModel._useTimeOffInLieu.value))
    }
}
