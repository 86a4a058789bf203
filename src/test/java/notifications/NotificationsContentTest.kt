/*
 * Renders NotificationsContent in a Robolectric activity before any notifications arrive and
 * checks that its list already scrolls. The view model's fetch returns nothing, and its update,
 * mark-all and delete cases throw, so the test fails if the screen calls any of them. The screen
 * state is a default-constructed UIState. The composable is invoked directly, then the main looper
 * is idled and the view laid out. After that, the semantics tree can be searched for a vertical
 * scroll range.
 */
package notifications

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import app.attachment.SessionStore
import app.navigation.ModuleNavigateAction
import app.navigation.NavigateAction
import app.navigation.NavigationClickAction
import app.navigation.routes.NavActionHandler
import app.navigation.routes.RouteNavigator
import approvalscreen.NotificationsViewModel
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.notifications.domain.DeleteNotificationUseCase
import com.lordazo.features.notifications.domain.GetNotificationsUseCase
import com.lordazo.features.notifications.domain.UpdateAllNotificationsUseCase
import com.lordazo.features.notifications.domain.UpdateNotificationUseCase
import com.lordazo.features.notifications.domain.model.Notification
import com.lordazo.features.notifications.domain.model.NotificationRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The notifications list through the first commit's frame before its first load: its loading rows. */
@RunWith(RobolectricTestRunner::class)
class NotificationsContentTest {
    /**
     * Stops the Koin context after each test, so a later test in the same JVM does not find
     * modules left over from this one.
     */
    @After
    fun stop() = stopKoin()

    /**
     * The opt-in covers RootForTest.measureAndLayoutForTest, which is called below.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun beforeTheFirstLoadTheFrameShowsItsLoadingRows() {
        // setup() takes the activity through create, start and resume, so setContent can attach
        // and compose at once.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // No graph is set on this controller, and nothing in the test triggers navigation.
        val nav = NavController(activity)
        val session = SessionStore(activity.getSharedPreferences("notifications", 0))
        // Each error("unused") throws IllegalStateException if it is reached, so the frame must
        // render without updating or deleting anything.
        val viewModel = NotificationsViewModel(
            object : GetNotificationsUseCase { override suspend fun invoke(): List<Notification> = emptyList() },
            object : UpdateNotificationUseCase { override suspend fun invoke(body: NotificationRequest) = error("unused") },
            object : UpdateAllNotificationsUseCase { override suspend fun invoke(body: NotificationRequest) = error("unused") },
            object : DeleteNotificationUseCase { override suspend fun invoke(body: NotificationRequest) = error("unused") },
        )
        // Built as a value and invoked at 324 as a lambda taking a composer and a changed-flags
        // Int. The numeric arguments are passed as they stand.
        val content = NotificationsContent(
            {}, mutableStateOf(UIState<List<Notification>>()), {}, viewModel, mutableStateOf(""), RouteNavigator(20, nav),
            NavigateAction(session, nav, 0), ModuleNavigateAction(session, nav, 0), ModuleNavigateAction(session, nav, 1),
            NavigateAction(session, nav, 1), NavigationClickAction(4, nav), NavActionHandler(6, nav), session,
            RouteNavigator(21, nav), activity, mutableStateOf(false),
        )
        // A changed-flags value of 0 marks no parameter as known, so the whole body composes.
        activity.setContent { content(currentComposer, 0) }
        // Flattens the view tree depth-first, parent before children.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        // Returns the first compose host met in that order under the decor view.
        val screen = views(activity.window.decorView).first { it is RootForTest } as RootForTest
        // 10 × 50 ms = 500 ms of looper time lets composition and its posted work run before
        // layout.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        screen.measureAndLayoutForTest()
        // Five placeholder rows over their dividers run past the screen, so the list scrolls.
        val range = nodes(screen.semanticsOwner.unmergedRootSemanticsNode)
            .firstNotNullOf { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) }
        // A maxValue above 0 means the rows are taller than the viewport. A list that fits would
        // report 0.
        assertTrue(range.maxValue() > 0f)
    }
}
