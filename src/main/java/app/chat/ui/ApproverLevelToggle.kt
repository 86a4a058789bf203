/*
 * Toggles the expanded state of approver levels held in a shared Compose state by rebuilding the
 * whole list and writing it back. The kind value picks between two branches that do the same work,
 * so every kind gives the same result.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.ApproverLevel

internal class ApproverLevelToggle(
    private val levelsState: MutableState<List<ApproverLevel>>,
    private val level: ApproverLevel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val value = levelsState.value
                // The new list is sized to the old one because every item is carried over in the
                // same order, whether or not it is toggled.
                val mapped = ArrayList<ApproverLevel>(value.size)
                val iterator = value.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val title = item.title
                    // Levels are matched by title, so levels with equal titles toggle together.
                    // Matching levels go into the new list as copies with the flag flipped.
                    if (title == level.title) {
                        mapped.add(item.copy(isExpanded = !item.isExpanded))
                    } else {
                        mapped.add(item)
                    }
                }
                // Assigning a new list is what updates the state; if no title matches, the new
                // list holds the same items as before.
                levelsState.value = mapped
            }
            else -> {
                val value = levelsState.value
                val mapped = ArrayList<ApproverLevel>(value.size)
                val iterator = value.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val title = item.title
                    if (title == level.title) {
                        mapped.add(item.copy(isExpanded = !item.isExpanded))
                    } else {
                        mapped.add(item)
                    }
                }
                levelsState.value = mapped
            }
        }
    }
}
