/*
 * Runs the onboarding job-category screen inside a Robolectric MainActivity, with the category and
 * candidate calls answered by a local server. Each test navigates to the screen, then polls with
 * waitFor until the fragment or the wanted Compose semantics nodes exist. Nodes are clicked by
 * invoking their OnClick action directly. The tests cover the sub-category ids that are saved,
 * expanding a category, the loading placeholders, the saving dialog, and the error dialog after
 * the activity is recreated.
 */
package com.lordazo.features.onboarding.presentation.selectjobcategory

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.ui.dialog.ConfirmDialog
import app.ui.list.SelectJobCategoryHandler
import app.network.LocalServer
import com.lordazo.R
import com.lordazo.features.candidatecore.data.remote.CandidateCoreApi
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.core.presentation.base.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A candidate ticks a job category on the onboarding screen and confirms: its sub-categories are saved. */
@RunWith(RobolectricTestRunner::class)
class SelectJobCategoryFragmentTest {
    private val server = LocalServer()

    @Before
    fun session() {
        // commit() writes synchronously, so the value is stored before any activity in the test is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit()
            .putString("host", "http://127.0.0.1:9").commit()
        server.api(CandidateCoreApi::class.java)
    }

    @After
    fun stop() {
        server.close()
        // Clears the global Koin context, so the next test's app starts with none.
        stopKoin()
    }

    @Test
    fun theTickedCategoryIsSent() {
        // Retail's sub-categories arrive as s2 then s1, but the saved body expects s1 then s2, so
        // the ids sent don't follow the answer's order.
        server.answer("GET", "/category", """[
            {"_id":"c1","categoryName":"Retail","subCategories":[{"_id":"s2","subCategoryName":"Stock"},{"_id":"s1","subCategoryName":"Cashier"}]},
            {"_id":"c2","categoryName":"Kitchen","subCategories":[{"_id":"s3","subCategoryName":"Cook"}]}]""")
        // The save is answered with {} so the PUT completes.
        server.answer("PUT", "/candidate", "{}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.selectJobCategoryFragment)
        // Navigation commits the fragment on the main looper, so the test polls for it. single()
        // also fails if two instances are found.
        val fragment = waitFor { host.childFragmentManager.fragments.filterIsInstance<SelectJobCategoryFragment>() }.single()

        // The categories show by name, Kitchen above Retail: Retail's check-all box is the lower one.
        val boxes = waitFor { nodes(fragment).filter { SemanticsProperties.ToggleableState in it.config } }
        boxes.maxBy { it.boundsInRoot.top }.click()
        waitFor { nodes(fragment).filter { it.text() == "CONFIRM" } }.single().click()
        // Polls until the save reaches the server. single() asserts that exactly one PUT was made.
        val saved = waitFor { server.requests.filter { it.method == "PUT" } }.single()

        assertEquals("/candidate", saved.uri)
        // Ticking Retail's check-all box sends both of its sub-categories and nothing of Kitchen's
        // s3.
        assertEquals("""{"jobCategoryIds":["s1","s2"]}""", saved.body)
    }

    @Test
    fun tappingACategoryShowsItsSubCategories() {
        server.answer("GET", "/category", """[
            {"_id":"c1","categoryName":"Retail","subCategories":[{"_id":"s1","subCategoryName":"Cashier"}]}]""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.selectJobCategoryFragment)
        val fragment = waitFor { host.childFragmentManager.fragments.filterIsInstance<SelectJobCategoryFragment>() }.single()

        val retail = waitFor { nodes(fragment).filter { it.text() == "Retail" && SemanticsActions.OnClick in it.config } }.single()
        // Before the tap, Cashier isn't in the tree, so a category's sub-categories start hidden.
        assertTrue(nodes(fragment).none { it.text() == "Cashier" })
        retail.click()
        // waitFor throws if Cashier never appears, so this call is the assertion.
        waitFor { nodes(fragment).filter { it.text() == "Cashier" } }
    }

    @Test
    fun theLoadingRowsShowWhileTheCategoriesLoad() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.selectJobCategoryFragment)
        val fragment = waitFor { host.childFragmentManager.fragments.filterIsInstance<SelectJobCategoryFragment>() }.single()
        // The screen while its categories load, as the first commit's loading-state observer sets it.
        SelectJobCategoryHandler(fragment, 0).invoke(State.Loading<List<JobCategory>>())

        // The placeholder rows (a header bar and 25 rows) fill the list past the screen's end.
        val list = waitFor { nodes(fragment).filter { SemanticsProperties.VerticalScrollAxisRange in it.config } }.single()
        // The scroll range holds the current offset in value() and the furthest offset in
        // maxValue().
        val range = list.config[SemanticsProperties.VerticalScrollAxisRange]
        // With the list at its top, a maxValue above value means the placeholder rows reach past
        // the visible area.
        assertTrue(range.maxValue() > range.value())
    }

    @Test
    fun theSavingSpinnerGoesOnceTheCategoriesAreSaved() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.selectJobCategoryFragment)
        val fragment = waitFor { host.childFragmentManager.fragments.filterIsInstance<SelectJobCategoryFragment>() }.single()

        // The view model's state is set directly, with no server involved. Because the looper
        // isn't idled before the check, Loading must show the dialog at once.
        fragment.viewModel.updateState.value = State.Loading()
        assertTrue(fragment.saveLoadingDialog.isShowing)
        fragment.viewModel.updateState.value = State.Success(null)
        // Idling lets the dismissal queued for Success run before the check.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(fragment.saveLoadingDialog.isShowing)
    }

    @Test
    fun theErrorDialogClosesWhenTheScreenIsRecreated() {
        server.answer("GET", "/category", """[
            {"_id":"c1","categoryName":"Retail","subCategories":[{"_id":"s1","subCategoryName":"Cashier"}]}]""")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.selectJobCategoryFragment)
        val fragment = waitFor { host.childFragmentManager.fragments.filterIsInstance<SelectJobCategoryFragment>() }.single()
        // Confirming with nothing ticked shows the error dialog.
        waitFor { nodes(fragment).filter { it.text() == "CONFIRM" } }.single().click()
        // The dialog is a child fragment of the screen, so it is looked up in the screen's own
        // fragment manager.
        waitFor { fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>() }

        // A rotation recreates the screen and its dialog, which has lost its texts and its action.
        controller.recreate()
        // recreate() replaces the activity, so the nav host is fetched again from the new
        // instance.
        val restored = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = waitFor { restored.childFragmentManager.fragments.filterIsInstance<SelectJobCategoryFragment>() }.single()
        // Idling lets any pending dismissal finish before the check that no ConfirmDialog remains.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.childFragmentManager.fragments.none { it is ConfirmDialog })
    }

    private fun nodes(fragment: SelectJobCategoryFragment): List<SemanticsNode> {
        // The ComposeView's first child is the Compose root. Until it is attached, an empty list
        // comes back, which keeps waitFor polling.
        val root = fragment.binding.composeView.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        // Merging folds a clickable node's descendants into it, so a button's label is read from
        // the same node that carries OnClick.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * Multiple text parts are joined with ", ". A node with no Text gives null, which never equals
     * a label.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun SemanticsNode.click() {
        // Runs the click handler without any touch event. The !! throws if the action has no
        // handler.
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Idles the main looper and retries every 20 ms for up to 10 seconds. It returns the first
     * non-empty list, or throws AssertionError when time runs out. The sleep gives work on other
     * threads, such as server replies, time to finish.
     */
    private fun <T> waitFor(found: () -> List<T>): List<T> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = found()
            if (list.isNotEmpty()) return list
            Thread.sleep(20)
        }
        throw AssertionError("nothing came in time")
    }
}
