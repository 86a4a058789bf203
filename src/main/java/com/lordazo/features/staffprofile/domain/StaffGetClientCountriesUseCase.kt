/*
 * Contract for a suspending call that yields client countries as strings.
 */
package com.lordazo.features.staffprofile.domain

interface StaffGetClientCountriesUseCase {
  suspend operator fun invoke(): List<String>
}
