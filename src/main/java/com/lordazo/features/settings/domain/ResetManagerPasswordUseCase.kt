/*
 * Contract for submitting a ChangePasswordRequest through the manager reset path, returning a
 * Message.
 */
package com.lordazo.features.settings.domain

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.settings.domain.model.ChangePasswordRequest

interface ResetManagerPasswordUseCase {

    suspend operator fun invoke(body: ChangePasswordRequest): Message
}
