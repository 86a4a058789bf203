package app.payslip.ui

import app.compose.helpers.FormState
import kotlinx.coroutines.CoroutineScope

class PayslipFetchContinuation(
    private val repository: FormState,
    private val payslipId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // payslipId is passed unchanged as the target for FormState.scrollToPage.
        FormState.scrollToPage(repository, payslipId)
    }
}
