/*
 * Passes a company id and a post id straight to the company-jobs use case.
 */
package app.candidate.jobs

internal suspend fun CandidateJobViewModel.fetchCompanyJobs(companyId: String, postId: String) =
    getJobsFromACompanyUseCase(companyId, postId)
