/*
 * Fetches the staff for rostering with a plain repository call.
 */
package com.lordazo.features.quararix.domain

import com.lordazo.features.quararix.data.QuaraRixRepository
import com.lordazo.features.quararix.domain.model.ManagerAssociates

class ManagerGetStaffsForRosteringUseCaseImpl(

    private val quaraRixRepository: QuaraRixRepository


) : ManagerGetStaffsForRosteringUseCase {

    override suspend operator fun invoke(shiftPatternId: String): ManagerAssociates {

        // The shift pattern id is passed as given; this layer does not reject an empty id.
        return quaraRixRepository.getStaffsForRostering(shiftPatternId)
    }
}
