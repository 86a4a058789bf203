package com.lordazo.features.teltalor.domain

import Gi.L

/**
 * Returns L rather than a list of Assignment; callable as useCase().
 */
interface ManagerGetRawExistingAssignmentsUseCase {
    suspend operator fun invoke(): L
}
