/*
 * Contract for fetching associates for rostering against a given shift pattern id.
 */
package com.lordazo.features.quararix.domain

import com.lordazo.features.quararix.domain.model.ManagerAssociates

interface ManagerGetStaffsForRosteringUseCase {

    suspend operator fun invoke(shiftPatternId: String): ManagerAssociates
}
