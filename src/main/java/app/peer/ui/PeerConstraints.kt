package app.peer.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.lordazo.features.managercore.domain.model.Peer

/**
 * Constraints for the name column of a peer card.
 */
class PeerConstraints(
    val peer: Peer,
    val parent: ConstrainedLayoutReference,
    val action: Int,
    val DataString: ConstrainedLayoutReference,
    val category: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * The parent property is the avatar reference passed in; layoutParent is the layout's own
     * parent.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        val end = constrainAs.end
        val start = constrainAs.start
        val layoutParent = constrainAs.parent

        // Assignments show an avatar, so the column starts after it
        if (peer.type.lowercase() == EntityType.ASSIGNMENT.value.lowercase()) {
            // Starts 15dp after the avatar's end, so the avatar must be placed whenever this
            // branch runs.
            start.linkTo(parent.end, 15.dp)
        } else {
            start.linkTo(layoutParent.start, 15.dp)
        }
        // Leave room for the badge when there is one
        if (action > 0) {
            // A positive action means a badge is shown, so the column stops 10dp before it.
            end.linkTo(DataString.start, 10.dp)
        } else {
            end.linkTo(layoutParent.end, 20.dp)
        }
        val top = constrainAs.top
        top.linkTo(layoutParent.top, 15.dp)

        val bottom = constrainAs.bottom
        // Keeps the column 15dp above the category reference, the divider in the card.
        bottom.linkTo(category.top, 15.dp)

        // Width stretches between the start and end links, so long text cannot overlap the badge.
        constrainAs.width = Dimension.fillToConstraints
    }
}
