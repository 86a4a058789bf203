package outline

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The short forms in which the compiled approval screen (PelviVanScreen2) sizes its list, builds
 * its button labels and closes its groups. Written from its caller.
 */
object Outlines {
    /** [modifier] taking the column's remaining height (ColumnScope's weight 1), so the row below it stays at the bottom. */
    fun scoped(scope: ColumnScope, modifier: Modifier): Modifier = with(scope) { modifier.weight(1f, true) }

    /** [prefix], [value] and [suffix] as one text: "(3)". */
    fun wrap(prefix: String, value: Int, suffix: Char): String = prefix + value + suffix

    /** The first [count] of [args] put into [template], then the group that the label opened is ended. */
    fun formatAndEndGroup(args: Array<Any>, count: Int, template: String, composer: Composer, unused: Boolean): String {
        val text = String.format(template, *args.copyOf(count))
        composer.endReplaceGroup()
        return text
    }

    /** Ends the open group ([endGroup] false: a replace group) and the node ([endNode]), then opens the group [key]. */
    fun closeGroups(composer: Composer, endGroup: Boolean, endNode: Boolean, key: Int) {
        composer.endReplaceGroup()
        if (endNode) composer.endNode()
        composer.startReplaceGroup(key)
    }
}
