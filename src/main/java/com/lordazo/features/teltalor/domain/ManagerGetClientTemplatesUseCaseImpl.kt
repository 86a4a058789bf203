/*
 * Hands the client id to TeltaLorRepository.getClientTemplates and returns the ResponseBody
 * unparsed, leaving reading and closing it to the caller.
 */
package com.lordazo.features.teltalor.domain

import okhttp3.ResponseBody
import com.lordazo.features.teltalor.data.TeltaLorRepository

class ManagerGetClientTemplatesUseCaseImpl(
    private val teltaLorRepository: TeltaLorRepository
) : ManagerGetClientTemplatesUseCase {
    override suspend fun invoke(clientId: String): ResponseBody {
        return teltaLorRepository.getClientTemplates(clientId)
    }
}
