/*
 * Holds the JSON shapes for form lists and maps them to the domain Form.FormList types. Every
 * field is nullable, so missing or null JSON values decode without failing. The to* methods then
 * replace each null with a default, so the domain objects they build carry no nulls.
 */
package com.lordazo.features.form.data.remote.model

import com.lordazo.features.form.domain.model.Form
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class FormResponse(
    @Json(name = "formResponseList") val formResponseList: List<FormListResponse>?
) {

    @JsonClass(generateAdapter = true)
    data class FormListResponse(
        @Json(name = "_id") val id: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "status") val status: String?,
        @Json(name = "createdTime") val createdTime: String?,
        @Json(name = "userName") val userName: String?,

        @Json(name = "approved") val approved: List<ApprovedResponse>?,
        @Json(name = "rejected") val rejected: List<RejectedResponse>?,
        @Json(name = "nextApprovers") val nextApprovers: List<String>?
    ) {
        fun toFormList(): Form.FormList {
            return Form.FormList(
                id = id ?: UUID.randomUUID().toString(),
                title = title ?: "",
                status = status ?: "",
                createdTime = createdTime ?: "",
                userName = userName ?: "",
                approved = approved?.map { it.toApproved() } ?: listOf(),
                rejected = rejected?.map { it.toRejected() } ?: listOf(),
                nextApprovers = nextApprovers ?: listOf()
            )
        }


        @JsonClass(generateAdapter = true)
        data class ApprovedResponse(
            @Json(name = "approverId") val approverId: String?,
            @Json(name = "approveTime") val approveTime: String?
        ) {
            fun toApproved(): Form.FormList.Approved {
                return Form.FormList.Approved(
                    approverId = approverId ?: UUID.randomUUID().toString(),
                    approveTime = approveTime ?: ""
                )
            }
        }

        @JsonClass(generateAdapter = true)
        data class RejectedResponse(
            @Json(name = "rejecterId") val rejecterId: String?,
            @Json(name = "rejectTime") val rejectTime: String?
        ) {
            fun toRejected(): Form.FormList.Rejected {
                return Form.FormList.Rejected(
                    rejecterId = rejecterId ?: UUID.randomUUID().toString(),
                    rejectTime = rejectTime ?: ""
                )
            }
        }

    }
}
