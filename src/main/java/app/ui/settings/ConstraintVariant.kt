package app.ui.settings

import androidx.constraintlayout.compose.ConstrainScope

/** Constraints pinning an element to the parent's end and top, optionally also to its bottom. */
class ConstraintVariant private constructor(private val variant: Int) : (ConstrainScope) -> Unit {
    override fun invoke(f: ConstrainScope) {
        // Variant 0 is BASE. Any other value also links the bottom, which with the top link
        // centres the element vertically.
        when (variant) {
            0 -> {
                f.end.linkTo(f.parent.end)
                f.top.linkTo(f.parent.top)
            }
            else -> {
                f.end.linkTo(f.parent.end)
                f.top.linkTo(f.parent.top)
                f.bottom.linkTo(f.parent.bottom)
            }
        }
    }

    /**
     * The constructor is private, so these two are the only instances.
     */
    companion object {
        val BASE = ConstraintVariant(0)
        val WITH_BOTTOM = ConstraintVariant(1)
    }
}
