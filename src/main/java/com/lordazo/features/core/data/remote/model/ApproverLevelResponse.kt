/*
 * Describes one approval level read from JSON, with its nested list of managers, and maps both
 * into the domain ApproverLevel model. Missing strings become empty, a missing count becomes 0,
 * and a missing managers list becomes an empty list.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.ApproverLevel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApproverLevelResponse(
    @param:Json(name = "approverRequired")
    val approverRequired: Int?,

    @param:Json(name = "level")
    val level: String?,

    @param:Json(name = "managers")
    val managers: List<ApproverManagerResponse>?,

    @param:Json(name = "status")
    val status: String?
) {
    /**
     * Manager entries are converted in list order, and a null list maps to an empty list rather
     * than null.
     */
    fun toApproverLevel() = ApproverLevel(
        approverRequired = approverRequired ?: 0,
        level = level.orEmpty(),
        managers = managers.orEmpty().map { it.toApprovermanager() },
        status = status.orEmpty()
    )

    @JsonClass(generateAdapter = true)
    data class ApproverManagerResponse(
        @param:Json(name = "clientManagerName")
        val clientManagerName: String?,

        @param:Json(name = "adminName")
        val adminName: String?,

        @param:Json(name = "email")
        val email: String?,

        @param:Json(name = "time")
        val time: String?,

        @param:Json(name = "action")
        val action: String?
    ) {
        // Every absent manager field is replaced by an empty string, so the domain object holds no
        // nulls.
        fun toApprovermanager() = ApproverLevel.ApproverManager(
            clientManagerName = clientManagerName.orEmpty(),
            adminName = adminName.orEmpty(),
            email = email.orEmpty(),
            time = time.orEmpty(),
            action = action.orEmpty()
        )
    }
}
