package app.ui.list

import com.lordazo.features.candidatecore.domain.model.CandidateRequest
import com.lordazo.features.core.domain.model.State
import errors.ErrorHandler

class UpdateProfileCoroutine(
    val viewModel: SelectJobCategoryViewModel,
    val request: CandidateRequest
) {

    /**
     * Posts Loading, then Success with the returned profile. Any Throwable, cancellation included,
     * goes to ErrorHandler with updateState. postValue is needed because this runs on an IO
     * thread.
     */
    suspend operator fun invoke() {
        this.viewModel.updateState.postValue(State.Loading())
        try {
            val profile = this.viewModel.updateProfileUseCase.invoke(this.request)
            this.viewModel.updateState.postValue(State.Success(profile))
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, this.viewModel.updateState)
        }
    }
}
