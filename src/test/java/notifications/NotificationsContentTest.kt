package notifications

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.notifications.domain.model.Notification
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The notifications list before its first load: the first commit's loading rows. */
@RunWith(RobolectricTestRunner::class)
class NotificationsContentTest {
    @After
    fun stop() = stopKoin()

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun loadingShowsThePlaceholderRows() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { NotificationsContent(UIState<List<Notification>>(), {}, {}) }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        val screen = views(activity.window.decorView).first { it is RootForTest } as RootForTest
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        screen.measureAndLayoutForTest()
        // Five placeholder rows over their dividers run past the screen, so the list scrolls.
        val range = nodes(screen.semanticsOwner.unmergedRootSemanticsNode)
            .firstNotNullOf { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) }
        assertTrue(range.maxValue() > 0f)
    }
}
