/*
 * Loads the candidate profile on the IO dispatcher and derives the selected job subcategories from
 * it. It stores those in the session store and then publishes the profile as a non-loading
 * profileState. Category selection relies on categoriesState already holding data; otherwise an
 * empty list is stored. Every failure goes through the private handleError, which can turn a
 * logged-out 401 into an empty profile instead of an error state.
 */
package app.candidate.coroutines

import errors.handleError
import retrofit2.HttpException
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class ProfileLoadLambda(
    private val viewModel: CandidateHomeViewModel
) {
    suspend fun invokeSuspend() {
        var dataRef = Ref.ObjectRef<Any?>()
        try {
            withContext(Dispatchers.IO) {
                val fetchLambda = ProfileFetchLambda(dataRef, viewModel)
                fetchLambda.invokeSuspend()
            }
            try {
                val categories = (viewModel.categoriesState.value.data as List<JobCategory.JobSubCategory>?) ?: emptyList()
                // Keeps the subcategories whose id appears in the profile's jobCategoryIds. For
                // example, categories with ids 1, 2 and 3 and a profile listing 2 and 3 store two
                // entries.
                val selectedSubCategories = categories.filter {
                    val profile = dataRef.element as CandidateProfile
                    profile.jobCategoryIds.contains(it.id)
                }

                viewModel.sharedPrefs.candidateSelectedJobCategories = selectedSubCategories
                viewModel.profileState.value = UIState(false, data = dataRef.element as CandidateProfile?)
            } catch (e: Throwable) {
                handleError(e, viewModel)
            }
        } catch (e: Throwable) {
            handleError(e, viewModel)
        }
    }

    private fun handleError(
        e: Throwable,
        viewModel: CandidateHomeViewModel
    ) {
        // Only an HttpException can take the empty-profile fallback. Every other error goes to
        // setErrorState.
        if (e is HttpException) {
            // A missing response counts as unauthorized
            val response = e.response()
            val errorCode = if (response != null) response.raw().code else 401
            // Null and empty tokens both count as logged out.
            val isLoggedOut = viewModel.sharedPrefs.activeToken.orEmpty().length == 0

            // Without a stored session an unauthorized response falls back to an empty profile
            if (errorCode == 401 && isLoggedOut) {
                viewModel.profileState.value = UIState(false, data = CandidateProfile())
                return
            }
        }
        handleError(e, viewModel.profileState)
    }
}
