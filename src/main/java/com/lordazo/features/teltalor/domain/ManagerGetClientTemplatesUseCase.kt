package com.lordazo.features.teltalor.domain

import Gi.L

/**
 * Returns L for the given client id; callable as useCase(clientId).
 */
interface ManagerGetClientTemplatesUseCase {
    suspend operator fun invoke(clientId: String): L
}
