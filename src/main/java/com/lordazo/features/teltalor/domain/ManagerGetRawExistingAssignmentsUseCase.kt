package com.lordazo.features.teltalor.domain

import okhttp3.ResponseBody

/**
 * Returns ResponseBody rather than a list of Assignment; callable as useCase().
 */
interface ManagerGetRawExistingAssignmentsUseCase {
    suspend operator fun invoke(): ResponseBody
}
