package app.payslip.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.clockin.actions.LifecycleStartObserver

/**
 * The payslip frame's lifecycle effect, moved out of the merged lambda app.navigation.ActionLambda
 * (its last kind), which is left out for want of its Realm kinds' pieces: while the screen is in the composition
 * an observer of [owner] loads the assignments when it starts with [pulling] set, then calls
 * [onRefresh]; the observer is removed when the screen leaves.
 */
class PayslipStartEffect(
    private val owner: LifecycleOwner,
    private val viewModel: PayslipViewModel,
    private val onRefresh: () -> Unit,
    private val pulling: MutableState<Boolean>,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleStartObserver(viewModel, onRefresh, pulling, 1)
        owner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() = owner.lifecycle.removeObserver(observer)
        }
    }
}
