/*
 * Three shared instances cover indexes 0 to 2, and invocation dispatches on the stored index
 * rather than on the shift passed in.
 */
package app.shift.actions

import com.lordazo.features.managershiftrequests.domain.model.ManagerOpenShift

// Callback that ignores the given shift for every index.
class ManagerOpenShiftAction(val index: Int) : (ManagerOpenShift) -> Unit {
    override fun invoke(selectedOption: ManagerOpenShift): Unit = when (index) {
        0 -> {
        }
        1 -> {
        }
        else -> {
        }
    }

    /**
     * JvmField exposes each instance as a static field for Java callers, without a getter.
     */
    companion object {
        @JvmField
        val FIRST = ManagerOpenShiftAction(0)

        @JvmField
        val SECOND = ManagerOpenShiftAction(1)

        @JvmField
        val THIRD = ManagerOpenShiftAction(2)
    }
}
