package app.peer.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Shared constraint blocks used by the peer card layout.
 */
object ConstraintBlock {

    // Pinned to the parent's start, centred vertically.
    val name: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start, 15.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }

    // Pinned to the parent's end, centred vertically.
    val bgColor: ConstrainScope.() -> Unit = {
        end.linkTo(parent.end, 10.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }

    // Full width, pinned to the parent's bottom.
    val content: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }

    /**
     * Same links as name: start inset 15dp, centred vertically.
     */
    val right: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start, 15.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }

    /**
     * Same links as bgColor: end inset 10dp, centred vertically.
     */
    val completed: ConstrainScope.() -> Unit = {
        end.linkTo(parent.end, 10.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }

    /**
     * Same links as content: full width along the parent's bottom.
     */
    val loading: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
}
