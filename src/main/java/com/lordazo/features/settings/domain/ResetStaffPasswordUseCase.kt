/*
 * Contract for submitting a ChangePasswordRequest through the staff reset path, returning a
 * Message.
 */
package com.lordazo.features.settings.domain

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.settings.domain.model.ChangePasswordRequest

interface ResetStaffPasswordUseCase {

    suspend operator fun invoke(body: ChangePasswordRequest): Message
}
