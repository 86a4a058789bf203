/*
 * Loads a company's jobs on the IO dispatcher into companyJobsState as non-loading data, and any
 * throwable goes to ErrorHandler with that same state.
 */
package app.candidate.jobs

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CandidateJobViewModel.loadCompanyJobs(companyId: String, postId: String) =
    try { companyJobsState.value = UIState(false, data = withContext(Dispatchers.IO) { fetchCompanyJobs(companyId, postId) }) } catch (throwable: Throwable) { ErrorHandler.handleError(throwable, companyJobsState) }
