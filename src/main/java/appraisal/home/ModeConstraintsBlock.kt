/*
 * Reusable ConstrainScope block whose mode picks the corner: every mode pins the end to the
 * parent's end, mode 0 adds the top, and any other mode adds the bottom.
 */
package appraisal.home

import androidx.constraintlayout.compose.ConstrainScope

class ModeConstraintsBlock(val mode: Int) : Function1<ConstrainScope, Unit> {

    companion object {
        val startInstance = ModeConstraintsBlock(0)
        val endInstance = ModeConstraintsBlock(1)
    }

    override fun invoke(p1: ConstrainScope) {
        when (mode) {
            0 -> {
                p1.end.linkTo(p1.parent.end)
                p1.top.linkTo(p1.parent.top)
            }
            else -> {
                p1.end.linkTo(p1.parent.end)
                p1.bottom.linkTo(p1.parent.bottom)
            }
        }
    }
}
