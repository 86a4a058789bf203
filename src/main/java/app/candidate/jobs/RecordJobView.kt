/*
 * Sends a view of postId on the IO dispatcher and stores the returned result in viewsState, and
 * any throwable goes to ErrorHandler with viewsState.
 */
package app.candidate.jobs

import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CandidateJobViewModel.recordJobView(postId: String) =
    try { viewsState.value = UIState(false, data = withContext(Dispatchers.IO) { updateJobViews(JobPostRequest(postId)) }) } catch (throwable: Throwable) { ErrorHandler.handleError(throwable, viewsState) }
