package compose.screens

import b1.s_2
import t0.c0_2

class KeyboardActionHandler(
    val focusManager: s_2,
    val kind: Int
) : Function1<c0_2, Unit> {
    override fun invoke(scope: c0_2) {
        // Kinds 0 through 3 all call b(). Any other kind calls c(). The scope argument is unused.
        when (kind) {
            0 -> {
                focusManager.b()
            }

            1 -> {
                focusManager.b()
            }

            2 -> {
                focusManager.b()
            }

            3 -> {
                focusManager.b()
            }

            else -> {
                focusManager.c()
            }
        }
    }
}
