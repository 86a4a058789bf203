package app.ui.list

import com.lordazo.features.core.domain.model.State
import errors.ErrorHandler

class LoadJobCategoriesCoroutine(val viewModel: SelectJobCategoryViewModel) {

    /**
     * Loading is posted before the call. Any Throwable, cancellation included, is routed to
     * ErrorHandler with loadingState.
     */
    suspend operator fun invoke() {
        // postValue is used because this runs off the main thread.
        this.viewModel.loadingState.postValue(State.Loading())
        try {
            val jobCategories = this.viewModel.getJobCategoriesUseCase.invoke()
            this.viewModel.loadingState.postValue(State.Success(jobCategories))
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, this.viewModel.loadingState)
        }
    }
}
