/*
 * Contract for submitting a ContactUsRequest, invoked like a function, yielding a Message.
 */
package com.lordazo.features.settings.domain

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.settings.domain.model.ContactUsRequest

interface ContactUsUseCase {

    suspend operator fun invoke(body: ContactUsRequest): Message
}
