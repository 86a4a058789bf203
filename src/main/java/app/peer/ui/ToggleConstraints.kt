/*
 * Centres an element vertically in the parent and places its end 10dp before the given reference
 * when selected. Otherwise its end sits 15dp in from the parent's end.
 */
package app.peer.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ToggleConstraints(val isSelected: Boolean, val layoutRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        val end = constrainAs.end
        val layoutParent = constrainAs.parent
        if (isSelected) {
            end.linkTo(layoutRef.start, 10.dp)
        } else {
            end.linkTo(layoutParent.end, 15.dp)
        }
        constrainAs.top.linkTo(layoutParent.top)
        constrainAs.bottom.linkTo(layoutParent.bottom)
    }
}
