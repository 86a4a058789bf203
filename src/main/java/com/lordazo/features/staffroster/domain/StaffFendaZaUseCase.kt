package com.lordazo.features.staffroster.domain

import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.staffroster.domain.model.FendaZaRequest

/**
 * Unlike the shortcut lookups, this returns a non-null FendaZa.
 */
interface StaffFendaZaUseCase {
    suspend operator fun invoke(body: FendaZaRequest): FendaZa
}
