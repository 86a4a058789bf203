/*
 * Implements the client-country lookup by delegating to the repository and converting whatever it
 * returns into a List.
 */
package com.lordazo.features.staffprofile.domain

import com.lordazo.features.staffprofile.data.StaffProfileRepository

class StaffGetClientCountriesUseCaseImpl(private val staffProfileRepository: StaffProfileRepository) : StaffGetClientCountriesUseCase {
  override suspend operator fun invoke(): List<String> {
    return staffProfileRepository.getClientCountries().toList()
  }
}
