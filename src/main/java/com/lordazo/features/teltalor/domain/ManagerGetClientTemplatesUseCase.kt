package com.lordazo.features.teltalor.domain

import okhttp3.ResponseBody

/**
 * Returns ResponseBody for the given client id; callable as useCase(clientId).
 */
interface ManagerGetClientTemplatesUseCase {
    suspend operator fun invoke(clientId: String): ResponseBody
}
