/*
 * Forwards a save request unchanged to the save-job-post use case.
 */
package app.candidate.jobs

import com.lordazo.features.candidatecore.domain.model.JobPostRequest

internal suspend fun CandidateJobViewModel.saveJobPost(request: JobPostRequest) =
    candidateSaveJobPostUseCase(request)
