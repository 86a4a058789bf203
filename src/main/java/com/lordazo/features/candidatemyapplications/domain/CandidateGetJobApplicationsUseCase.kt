/*
 * Suspending contract that takes no arguments and returns a list of job applications.
 */
package com.lordazo.features.candidatemyapplications.domain

import com.lordazo.features.candidatemyapplications.domain.model.JobApplication

interface CandidateGetJobApplicationsUseCase {

    suspend operator fun invoke(): List<JobApplication>
}
