package app.candidate.vouchers

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.zalretix.domain.CandidateGetVouchersUseCase
import com.lordazo.features.zalretix.domain.model.Voucher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The voucher screen's view model (the candidate graph's VOUCHER destination): the candidate's
 * vouchers, the available ones or the owned ones, from [getVouchers].
 */
class VoucherHomeViewModel(private val getVouchers: CandidateGetVouchersUseCase) : ViewModel() {
    val vouchersState = mutableStateOf(UIState<List<Voucher>>())

    /** Loads the owned vouchers when [isOwned], else the available ones; a failure keeps its message. */
    suspend fun loadVouchers(isOwned: Boolean) {
        vouchersState.value = UIState(isLoading = true)
        vouchersState.value = try {
            UIState(data = withContext(Dispatchers.IO) { getVouchers(isOwned) })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UIState(errorMessage = e.message ?: "")
        }
    }
}
