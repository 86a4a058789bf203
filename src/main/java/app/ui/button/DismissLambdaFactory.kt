package app.ui.button

import androidx.compose.runtime.mutableStateOf

/**
 * The first values of the payslip frame's saved flags, built when the slot is new: kind 14 the
 * flag that loads the assignments on the screen's first start (set until that load), kind 15 the
 * password prompt's (not showing).
 */
class DismissLambdaFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        14 -> mutableStateOf(true)
        else -> mutableStateOf(false)
    }
}
