package com.lordazo.features.staffroster.domain

import com.lordazo.features.core.domain.model.Message

/**
 * Use case to handle drop shift request
 */
interface StaffDropShiftUseCase {
    /**
     * Takes a free-form body map, so request keys and value types are not type-checked.
     */
    suspend operator fun invoke(body:Map<String,Any>):Message
}
