/*
 * Maps a JSON body holding a list of request records, each with an old and a new shift, into the
 * domain FendaZa model. Moshi fills these nullable fields, then toFendaZa and toRequestDetails
 * replace every missing value with a default, so each domain field is always set.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.FendaZa
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class FendaZaResponse(
	@Json(name = "fendaZaRequestList")
	val fendaZaRequestList: List<RequestDetailsResponse>?
) {
	/**
	 * A null list becomes an empty list, so callers get no requests rather than a null; the
	 * elements are mapped in their JSON order.
	 */
	fun toFendaZa(): FendaZa = FendaZa(
		requestList = fendaZaRequestList?.map { it.toRequestDetails() } ?: emptyList()
	)

	@JsonClass(generateAdapter = true)
	data class RequestDetailsResponse(
		@Json(name = "_id")
		val id: String?,
		@Json(name = "oldShift")
		val oldShift: ShiftResponse?,
		@Json(name = "newShift")
		val newShift: ShiftResponse?,
		@Json(name = "remarks")
		val remarks: String?,
		@Json(name = "createdDate")
		val createdDate: String?,
		@Json(name = "approvedByStaffTime")
		val approvedByStaffTime: String?,
		@Json(name = "message")
		val message: String?,
		@Json(name = "errorId")
		val errorId: String?,
		@Json(name = "isGiftShift")
		val isGiftShift: Boolean?,
		@Json(name = "isOpenShift")
		val isOpenShift: Boolean?
	) {
		// A missing id gets a fresh random UUID, so the same id-less record parsed twice yields
		// two different ids; missing shifts become Shift(), strings become "" and flags false.
		fun toRequestDetails(): FendaZa.RequestDetails = FendaZa.RequestDetails(
			id = id ?: UUID.randomUUID().toString(),
			oldShift = oldShift?.toShift() ?: Shift(),
			newShift = newShift?.toShift() ?: Shift(),
			remarks = remarks ?: "",
			createdDate = createdDate ?: "",
			approvedByStaffTime = approvedByStaffTime ?: "",
			message = message ?: "",
			errorId = errorId ?: "",
			isGiftShift = isGiftShift ?: false,
			isOpenShift = isOpenShift ?: false
		)
	}
}
