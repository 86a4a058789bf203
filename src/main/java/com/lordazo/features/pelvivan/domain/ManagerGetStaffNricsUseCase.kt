package com.lordazo.features.pelvivan.domain


/**
 * Returns the NRIC/FIN numbers that match the given query parameters.
 */
interface ManagerGetStaffNricsUseCase {

    suspend operator fun invoke(queryMap: Map<String, String>): List<String>
}
