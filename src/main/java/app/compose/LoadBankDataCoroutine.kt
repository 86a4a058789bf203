/*
 * Loads bank data for s on the IO dispatcher and publishes it to vm.staffListState. Any throwable
 * goes through ErrorHandler to that same state.
 */
package app.compose

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun loadBankData(vm: ManagerViewModel, s: String) {
    try {
        val r = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) {
            fetchBankData(vm, s, r)
        }
        vm.staffListState.value = UIState(isLoading = false, data = r.element)
    } catch (e: Throwable) {
        ErrorHandler.handleError(e, vm.staffListState)
    }
}
