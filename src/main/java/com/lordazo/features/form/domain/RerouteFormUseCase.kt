/*
 * Declares a suspending call that takes a RerouteRequest and returns an untyped key-value map.
 */
package com.lordazo.features.form.domain

import com.lordazo.features.core.domain.model.RerouteRequest

interface RerouteFormUseCase {
    suspend operator fun invoke(body: RerouteRequest): Map<String, Any>
}
