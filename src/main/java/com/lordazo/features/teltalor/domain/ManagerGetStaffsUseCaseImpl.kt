/*
 * Returns TeltaLorRepository.getStaffs() directly without sorting, filtering or mapping, so both
 * the order and any errors come from the repository.
 */
package com.lordazo.features.teltalor.domain

import com.lordazo.features.teltalor.data.TeltaLorRepository
import com.lordazo.features.teltalor.domain.model.MyAssociate

class ManagerGetStaffsUseCaseImpl(
    private val teltaLorRepository: TeltaLorRepository
) : ManagerGetStaffsUseCase {
    override suspend fun invoke(): List<MyAssociate> {
        return teltaLorRepository.getStaffs()
    }
}
