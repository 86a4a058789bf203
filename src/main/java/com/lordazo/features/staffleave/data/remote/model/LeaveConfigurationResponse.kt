/*
 * Moshi model of the leave configuration returned for a leave type, with every field nullable so
 * missing JSON keys still parse. toLeaveConfiguration turns it into the domain LeaveConfiguration
 * and fills each absent value with a default.
 */
package com.lordazo.features.staffleave.data.remote.model

import app.types.DayPeriod
import com.lordazo.features.staffleave.domain.model.LeaveConfiguration
import com.lordazo.features.staffleave.domain.model.LeaveGeneralAdminNotes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use LeaveConfigurationResponseJsonAdapter, so renaming a property or
 * JSON name here must match that adapter.
 */
@JsonClass(generateAdapter = true)
internal data class LeaveConfigurationResponse(
	@Json(name = "supportingDocNames") val supportingDocuments: List<LeaveSupportingDocumentResponse>?,
	@Json(name = "descriptionBox") val descriptionBoxes: List<LeaveDescriptionBoxResponse>?,
	@Json(name = "generalAdminNotes") val generalAdminNotes: LeaveGeneralAdminNotesResponse?,
	@Json(name = "allowHalfDay") val allowHalfDay: Boolean?,
	@Json(name = "halfDayUnit") val halfDayUnit: String?,
	@Json(name = "isMaternityLeave") val isMaternityLeave: Boolean?,
	@Json(name = "isContinousMaternity") val isContinousMaternity: Boolean?
) {

	/**
	 * Defaults are not uniform: half day is allowed when the key is absent, while the two
	 * maternity flags default to false. For example, an empty JSON object yields empty lists,
	 * disabled notes with an empty description, allowHalfDay true and halfDayUnit
	 * DayPeriod.BOTH.value.
	 */
	fun toLeaveConfiguration(): LeaveConfiguration = LeaveConfiguration(
		supportingDocuments = supportingDocuments?.map { it.toLeaveSupportingDocument() } ?: emptyList(),
		descriptionBoxes = descriptionBoxes?.map { it.toLeaveDescriptionBox() } ?: emptyList(),
		generalAdminNotes = LeaveGeneralAdminNotes(isEnabled = generalAdminNotes?.isEnabled ?: false, description = generalAdminNotes?.description ?: ""),
		allowHalfDay = allowHalfDay ?: true,
		halfDayUnit = halfDayUnit ?: DayPeriod.BOTH.value,
		isMaternityLeave = isMaternityLeave ?: false,
		isContinousMaternity = isContinousMaternity ?: false
	)
}
