/*
 * Returns TeltaLorRepository.getRawExistingAssignments() as an unparsed ResponseBody; parsing it
 * and closing it afterwards are left to the caller.
 */
package com.lordazo.features.teltalor.domain

import okhttp3.ResponseBody
import com.lordazo.features.teltalor.data.TeltaLorRepository

class ManagerGetRawExistingAssignmentsUseCaseImpl(
    private val teltaLorRepository: TeltaLorRepository
) : ManagerGetRawExistingAssignmentsUseCase {
    override suspend fun invoke(): ResponseBody {
        return teltaLorRepository.getRawExistingAssignments()
    }
}
