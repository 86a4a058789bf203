package app.leave

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.home.GroupSectionRenderer
import app.navigation2.RouteCallback
import app.ui.recompose.ComposableLambda
import java.util.TreeMap

/**
 * DispatchLambda's kind 22, moved out: a lazy list of sections, one for each group of [groups],
 * each drawn by GroupSectionRenderer with [onAction].
 */
class GroupedSections(private val groups: TreeMap<*, *>, private val onAction: RouteCallback) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listState: LazyListScope) {
        // TreeMap yields entries in ascending key order, so sections follow that order and
        // the index is the position in it. Keys "b" and "a" give "a" index 0.
        groups.entries.forEachIndexed { index, entry ->
            val section = GroupSectionRenderer(index, entry.key as String, entry.value as List<*>, onAction)
            listState.item(content = ComposableLambda(463590687, section, true) as @Composable LazyItemScope.() -> Unit)
        }
    }
}
