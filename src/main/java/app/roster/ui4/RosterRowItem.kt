/*
 * Renders one lazy-list row for an index into a shared list and follows it with a divider inset 20
 * dp horizontally. The row kind decides whether the item is cast to an associate or to a shift.
 * Both branches pass the shared state and the row's item to a click handler object.
 */
package app.roster.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.roster.ui5.RosterUtils
import app.ui.components.ListDivider
import app.ui.list.AssociateCheckToggle
import app.ui.shift.ShiftActionDispatcher
import app.util.ShiftCard
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.quararix.domain.model.Associate

/**
 * List row followed by a divider: an associate for kind 0, a shift otherwise.
 */
class RosterRowItem(
    val items: List<Any>,
    val state: MutableState<Any?>,
    val rowKind: Int
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        if (rowKind == 0) {
            // The cast throws if a kind 0 list holds anything other than an Associate, and the
            // index must lie within items.
            val associate: Associate = items[index] as Associate
            // The selectable flag drives both whether the row can be selected and whether it is
            // enabled, and the checkbox state comes from the associate's own isChecked.
            RosterUtils.ShiftCard(
                profilePicture = associate.profilePicture,
                name = associate.name,
                role = associate.role,
                isSelectable = associate.selectable,
                isEnabled = associate.selectable,
                showCheckbox = true,
                isChecked = associate.isChecked,
                showBadge = false,
                showArrow = false,
                onClick = AssociateCheckToggle(state, associate)
            )
            ListDivider(modifier = Modifier.padding(horizontal = 20.dp))
        } else {
            // The same cast rule applies here: a non-zero kind expects every item to be a Shift.
            val shift: Shift = items[index] as Shift
            ShiftCard(shift, ShiftActionDispatcher(10, state, shift))
            ListDivider(modifier = Modifier.padding(horizontal = 20.dp))
        }
    }
}
