/*
 * Exposes the voucher use case and an observable UIState; submitVoucher runs the use case on the
 * IO dispatcher, stores the result in uiState and hands failures to handleError.
 */
package compose.wrappers

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lordazo.features.zalretix.domain.CandidateEnterVoucherPromoCodeUseCase
import com.lordazo.features.core.domain.model.UIState

class VoucherViewModel(
    candidateEnterVoucherPromoCodeUseCase: CandidateEnterVoucherPromoCodeUseCase
) : ViewModel() {

    val useCase: CandidateEnterVoucherPromoCodeUseCase = candidateEnterVoucherPromoCodeUseCase

    val uiState = mutableStateOf(UIState<Any?>())

}
