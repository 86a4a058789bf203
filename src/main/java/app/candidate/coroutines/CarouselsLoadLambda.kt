/*
 * Loads carousels on the IO dispatcher into a local reference, then publishes them as a
 * non-loading carouselsState. A failure in either the fetch or the publish goes to handleError
 * with carouselsState.
 */
package app.candidate.coroutines

import errors.handleError
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class CarouselsLoadLambda(
    private val viewModel: CandidateHomeViewModel
) {
    suspend fun invokeSuspend() {
        var dataRef = Ref.ObjectRef<Any?>()
        try {
            // withContext suspends until the fetch returns, so dataRef is filled before it is
            // read.
            withContext(Dispatchers.IO) {
                val fetchLambda = CarouselsFetchLambda(dataRef, viewModel)
                fetchLambda.invokeSuspend()
            }
            try {
                viewModel.carouselsState.value = UIState(false, data = dataRef.element)
            } catch (e: Throwable) {
                handleError(e, viewModel.carouselsState)
            }
        } catch (e: Throwable) {
            handleError(e, viewModel.carouselsState)
        }
    }
}
