package app.ui.animation

import app.ui.animation.C_2

/**
 * Two-argument lambda body selected by [kind]: kind 0 builds an animation spec with a
 * visibility threshold of (1, 1); any other kind tells whether both states are PostExit.
 */
class ExitStateLambda(
    arity: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    /**
     * Shared instances, both with arity 2.
     */
    companion object {
        @JvmField
        val kindZero = ExitStateLambda(2, 0)

        @JvmField
        val kindOne = ExitStateLambda(2, 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kind 0 ignores both arguments.
            0 -> {
                app.ui.lambdas4.L0_2.a
                val threshold = lk.u_2.h(1, 1)
                f0.Tweens.q(1, R1.j(threshold))
            }
            else -> {
                val state = p1 as C_2
                val target = p2 as C_2
                // True only when both states are PostExit. Two equal states of any other value
                // give false.
                state == target && target == C_2.PostExit
            }
        }
    }
}
