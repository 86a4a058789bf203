package app.payslip.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PayslipFetchContinuation(
    private val repository: PagerState,
    private val payslipId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // payslipId is passed unchanged as the target for PagerState.scrollToPage.
        repository.scrollToPage(payslipId)
    }
}
