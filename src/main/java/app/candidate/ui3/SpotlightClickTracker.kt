/*
 * Records a click on a category spotlight. A coroutine on viewModelScope sends the category id to
 * the clicks use case on the IO dispatcher and stores the returned total in clicksState.
 */
package app.candidate.ui3

import androidx.lifecycle.viewModelScope
import com.lordazo.features.candidatesearchresult.domain.model.CategorySpotlightRequest
import com.lordazo.features.core.domain.model.UIState
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CandidateSpotlightViewModel.trackSpotlightClick(categoryId: String) {
    viewModelScope.launch {
        try {
            val request = CategorySpotlightRequest(categoryId)
            // Only the use-case call leaves the launching dispatcher; the state write after it
            // runs back on viewModelScope's dispatcher.
            val total = withContext(Dispatchers.IO) {
                candidateUpdateCategorySpotlightTotalClicksUseCase(request)
            }
            clicksState.value = UIState(false, data = total)
        } catch (e: Throwable) {
            handleError(e, clicksState)
        }
    }
}
