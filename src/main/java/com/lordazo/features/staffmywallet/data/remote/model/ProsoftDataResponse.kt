/*
 * Holds an upload time string from JSON and converts it to ProsoftData, with null becoming "".
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.lordazo.features.staffmywallet.domain.model.ProsoftData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProsoftDataResponse(
    @Json(name = "uploadTime") val uploadTime: String?
) {
    fun toProsoftData(): ProsoftData {
        return ProsoftData(
            uploadTime = uploadTime.orEmpty()
        )
    }
}
