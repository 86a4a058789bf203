/*
 * Moshi model for one description box entry in the leave configuration, converted to the shared
 * Description domain type.
 */
package com.lordazo.features.staffleave.data.remote.model

import com.lordazo.features.staffcore.domain.model.Description
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LeaveDescriptionBoxResponse(
	@Json(name = "isRequired") val isRequired: Boolean?,
	@Json(name = "description") val description: String?,
	@Json(name = "type") val type: String?,
	@Json(name = "radioDetail") val radioDetail: List<String>?
) {

	/**
	 * Nulls become an empty string, an empty list or false, so callers of Description never see
	 * nulls.
	 */
	fun toLeaveDescriptionBox(): Description = Description(
		description = description ?: "",
		type = type ?: "",
		radioDetail = radioDetail ?: emptyList(),
		isRequired = isRequired ?: false,
	)
}
