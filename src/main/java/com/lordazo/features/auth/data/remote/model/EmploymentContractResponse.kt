package com.lordazo.features.auth.data.remote.model

import com.lordazo.features.auth.domain.model.EmploymentContract
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * `_id` may be missing or null and parsing still succeeds, with id left null.
 */
@JsonClass(generateAdapter = true)
data class EmploymentContractResponse(@param:Json(name = "_id") val id: String?) {
    // A missing id is replaced by a freshly generated one.
    fun toEmploymentContract() = EmploymentContract(id = id ?: UUID.randomUUID().toString())
}
