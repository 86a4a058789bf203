/*
 * Loads every job sub category on the IO dispatcher through LoadJobSubCategoriesContinuation,
 * which fills a shared Ref that is read back afterwards. Sub categories whose id is in the
 * profile's jobCategoryIds go to shared preferences, categoriesState gets the unfiltered list, and
 * any throwable goes to handleError with categoriesState.
 */
package app.candidate.coroutines

import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.core.domain.model.UIState
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Loads the job sub categories, stores the ones matching the profile's
 * job categories and publishes the full list
 */
internal class FilterJobSubCategoriesContinuation(
    private val viewModel: CandidateHomeViewModel
) {
    suspend operator fun invoke() {
        val resultRef = Ref.ObjectRef<List<JobCategory.JobSubCategory>>()
        try {
            withContext(Dispatchers.IO) {
                LoadJobSubCategoriesContinuation(resultRef, viewModel).invoke()
            }
            val jobSubCategories = resultRef.element
            jobSubCategories.filter { subCategory ->
                val listOfSelected =
                    viewModel.profileState.value.data?.jobCategoryIds.orEmpty()
                return@filter listOfSelected.contains(subCategory.id)
            }.also { filtered ->
                viewModel.sharedPrefs.candidateSelectedJobCategories = filtered
            }
            viewModel.categoriesState.value = UIState(false, data = resultRef.element)
        } catch (e: Throwable) {
            handleError(e, viewModel.categoriesState)
        }
    }
}
