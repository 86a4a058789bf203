package com.lordazo

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Opens a role's menu as the log-in does: the role's container (MenuContainerFragment,
 * ManagerMenuContainerFragment, CandidateMenuContainerFragment), whose layout holds the menu
 * fragment, which is returned.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> FragmentActivity.openMenu(container: Fragment): T {
    supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
    return container.childFragmentManager.fragments.single() as T
}

/**
 * Opens each of the menu's drawer entries in turn and counts, for each, the texts shown on screen
 * that repeat its title within the height of two top bars (a tab's label aside): one where the
 * screen shows a single top bar that names it.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Fragment.titlesInTheTopBars(entries: List<String>): Map<String, Int> {
    val root = (requireView() as ViewGroup).getChildAt(0) as RootForTest
    val twoBars = 2 * 56 * resources.displayMetrics.density
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
    fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    fun titled(title: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == title }
    return entries.associateWith { title ->
        settle()
        // The drawer's row is the last node of that text.
        generateSequence(titled(title).last()) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        settle()
        root.measureAndLayoutForTest()
        titled(title).count { node ->
            !node.boundsInRoot.isEmpty && node.boundsInRoot.left >= 0 && node.boundsInRoot.top < twoBars &&
                generateSequence(node) { it.parent }.none { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        }
    }
}

/**
 * Waits, up to 30 s (the first PDF that PDFBox draws has it index the machine's fonts), until the menu's file viewer shows
 * the file whose name starts with [name] and its page list draws the page's lines: dark pixels, none while it holds no
 * page. Needs native graphics.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Fragment.awaitFileViewerPage(name: String) {
    val root = (requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
    val view = root.view
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
    fun shown() = androidx.lifecycle.ViewModelProvider(this)[app.attachment2.AttachmentViewModel::class.java].uiState.value
        .takeIf { !it.isLoading }?.data?.file?.file.orEmpty().substringAfterLast('/').startsWith(name)
    fun ink(): Int {
        val list = nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull {
            it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.boundsInRoot.left >= 0 } ?: return 0
        val screen = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(screen))
        val bounds = list.boundsInRoot
        return (maxOf(0, bounds.top.toInt()) until minOf(view.height, bounds.bottom.toInt())).sumOf { y ->
            (maxOf(0, bounds.left.toInt()) until minOf(view.width, bounds.right.toInt())).count { x -> (screen.getPixel(x, y) and 0xff) < 64 }
        }
    }
    val deadline = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < deadline) {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        root.measureAndLayoutForTest()
        if (shown() && ink() > 0) return
        Thread.sleep(100)
    }
    throw AssertionError(nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.toString())
}
