/*
 * Flips a job's saved flag in searchState at once, then sends the save request on the IO
 * dispatcher and publishes the returned Job in savedJobsState. If anything throws after the flip,
 * the flag is flipped back before handleError reports to savedJobsState.
 */
package app.candidate.coroutines

import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import com.lordazo.features.core.domain.model.UIState
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lordazo.features.candidatecore.domain.model.Job
import kotlin.jvm.internal.Ref

internal class ToggleJobSavedContinuation(
    private val viewModel: CandidateHomeViewModel,
    private val key: SortOrder,
    private val jobId: String,
    private val categoryId: String
) {
    suspend operator fun invoke() {
        var isSaved: Job
        var toggled = false
        try {
            // update saved job locally first to reflect what going on
            val currentMap = viewModel.searchState.value.data
            val newMap = currentMap.orEmpty().toMutableMap()
            val currentList = newMap[key].orEmpty()
            val updatedList = currentList.map {
                // isSaved changes on the existing Job objects in place, so map returns a list of
                // the same instances.
                if (it.id == jobId) it.isSaved = !it.isSaved
                it
            }
            // Set only after the flip, so a failure while reading state skips the revert below.
            toggled = true
            newMap[key] = updatedList
            viewModel.searchState.value = viewModel.searchState.value.copy(data = newMap)
            // submit the save
            val request = JobPostRequest(jobId, categoryId)
            val resultRef = Ref.ObjectRef<Job>()
            withContext(Dispatchers.IO) {
                SaveJobPostContinuation(resultRef, viewModel, request).invoke()
            }
            isSaved = resultRef.element
            viewModel.savedJobsState.value = UIState(false, data = isSaved)
        } catch (e: Throwable) {
            if (toggled) {
                // restore the local saved flag when the save does not go through
                val revertMap = viewModel.searchState.value.data.orEmpty().toMutableMap()
                revertMap[key] = revertMap[key].orEmpty().map {
                    if (it.id == jobId) it.isSaved = !it.isSaved
                    it
                }
                viewModel.searchState.value = viewModel.searchState.value.copy(data = revertMap)
            }
            handleError(e, viewModel.savedJobsState)
        }
    }
}
