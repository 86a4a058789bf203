package app.payslip.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The payslip frame's tab pick, moved out of the merged lambda app.candidate.ui.LaunchOnIndexAction
 * (its kind 3), which is left out for want of its other kinds' pieces: the picked tab's index turns the pager to
 * that page in [scope] (PayslipFetchContinuation).
 */
class PayslipTabSelectAction(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val state: PagerState,
) : (Any?) -> Unit {
    override fun invoke(index: Any?) {
        val page = (index as Number).toInt()
        scope.launch { PayslipFetchContinuation(state, page).invoke(this) }
    }
}
