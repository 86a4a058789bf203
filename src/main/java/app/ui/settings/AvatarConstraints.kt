package app.ui.settings

import androidx.constraintlayout.compose.ConstrainScope

/** Pins an element to the parent's end and top. */
object AvatarConstraints : (ConstrainScope) -> Unit {
    /**
     * Only the top is linked, so the element stays at the top instead of centering vertically.
     */
    override fun invoke(f: ConstrainScope) {
        f.end.linkTo(f.parent.end)
        f.top.linkTo(f.parent.top)
    }
}
