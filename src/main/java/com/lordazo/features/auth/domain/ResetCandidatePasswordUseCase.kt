/*
 * A contract for resetting a candidate's password from a map of strings, returning a Message.
 */
package com.lordazo.features.auth.domain

import com.lordazo.features.core.domain.model.Message

interface ResetCandidatePasswordUseCase {
    suspend operator fun invoke(body: Map<String, String>): Message
}
