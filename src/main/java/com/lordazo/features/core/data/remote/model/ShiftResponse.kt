/*
 * Parses one shift record from JSON through a Moshi-generated adapter, keeping every field
 * nullable, then turns it into the non-null domain `Shift` through `toShift`. The nested
 * `DropShiftTimeInAdvanceResponse` converts each entry of the drop-notice list on its own, and
 * `toShift` keeps only the first converted entry. The clocking fields are nested
 * `ClockingResponse` objects converted with their own `toClocking`. Callers parse first and call
 * `toShift` afterwards, so that nullable data stays in this layer.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.Clocking
import com.lordazo.features.core.domain.model.Shift
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ShiftResponse(

    @Json(name = "_id")        val id:               String?,
    @Json(name = "confirmedShiftId") val confirmedShiftId: String?,
    @Json(name = "clientName")       val clientName:       String?,
    @Json(name = "shiftPatternName") val shiftPatternName: String?,
    @Json(name = "shiftPatternId")   val shiftPatternId:   String?,
    @Json(name = "shiftDayId")       val shiftDayId:       String?,
    @Json(name = "shiftNotes")       val shiftNotes:       String?,
    @Json(name = "shiftTime")        val shiftTime:        String?,
    @Json(name = "jobSiteName")      val siteName:         String?,
    @Json(name = "jobSiteAddress")   val siteAddress:      String?,
    @Json(name = "roleName")         val role:             String?,
    @Json(name = "status")           val status:           String?,
    @Json(name = "associateId")      val associateId:      String?,
    @Json(name = "associateName")    val associateName:    String?,
    @Json(name = "assignmentId")     val assignmentId:     String?,
    @Json(name = "profilePicUrl")    val profilePicture:   String?,
    @Json(name = "currentNumConfirmedShifts") val currentNumConfirmedShifts: Int?,
    @Json(name = "openings")         val openings:         Int?,
    @Json(name = "canClockIn")       val canClockIn:       Boolean?,
    @Json(name = "canClockOut")      val canClockOut:      ClockingResponse?,
    @Json(name = "canBreakClockIn")  val canBreakClockIn:  ClockingResponse?,
    @Json(name = "canBreakClockOut") val canBreakClockOut: ClockingResponse?,
    @Json(name = "canBreakClockIn2") val canBreakClockIn2: ClockingResponse?,
    @Json(name = "canBreakClockOut2")val canBreakClockOut2:ClockingResponse?,
    @Json(name = "canBreakClockIn3") val canBreakClockIn3: ClockingResponse?,
    @Json(name = "canBreakClockOut3")val canBreakClockOut3:ClockingResponse?,
    @Json(name = "shiftPatternStartTime") val shiftPatternStartTime: String?,
    @Json(name = "shiftPatternEndTime")   val shiftPatternEndTime:   String?,
    @Json(name = "timezone")              val timezone:              String?,
    @Json(name = "country")               val country:               String?,
    @Json(name = "accessDropShifts")      val accessDropShifts:      Boolean?,
    @Json(name = "dropShiftTimeInAdvance")val dropShiftTimeInAdvance:List<DropShiftTimeInAdvanceResponse>?,
    @Json(name = "accessSwapShifts")      val accessSwapShifts:      Boolean?,
    @Json(name = "message")               val message:               String?,
    @Json(name = "errorId")               val errorId:               String?,
    @Json(name = "allowFendaZa")        val allowFendaZa:        Boolean?,
    @Json(name = "date")                  val date:                  String?,
    @Json(name = "shiftRemarks")          val shiftRemarks:          String?,
    @Json(name = "color")                 val color:                 String?,
    @Json(name = "accessGiftShift")       val accessGiftShift:       Boolean?,
    @Json(name = "allowGiftShift")        val allowGiftShift:        Boolean?,
    @Json(name = "shortForm")             val shortForm:             String?,
){

    // It carries no `@Json` names, so the JSON keys must be exactly "value" and "unit".
    @JsonClass(generateAdapter = true)
    data class DropShiftTimeInAdvanceResponse(
        val value: Double?,
        val unit:  String?,
    ){
        /**
         * A null value becomes 0.0 and a null unit becomes an empty string, each on its own. For
         * example, {"value": null, "unit": "hours"} yields (0.0, "hours"), and an entry with both
         * keys missing yields (0.0, "").
         */
        fun toDropShiftTimeInAdvance() = Shift.DropShiftTimeInAdvance(
            value = value ?: 0.0,
            unit  = unit  ?: ""
        )
    }

    // Each null is replaced by a fixed fallback: strings become "", counts become 0, flags become
    // false and clocking objects become a default `Clocking()`. As a result the domain model
    // cannot tell an absent value from an empty or false one. A missing `id` or `confirmedShiftId`
    // gets a fresh random UUID on every call, so two calls on the same response without "_id"
    // produce shifts with different ids. The drop-notice list converts every entry but keeps only
    // the first one. For example, [{2.0, "h"}, {5.0, "d"}] gives (2.0, "h"), while a null or empty
    // list gives (0.0, "").
    fun toShift() = Shift(
        id                     = id                     ?: UUID.randomUUID().toString(),
        confirmedShiftId       = confirmedShiftId       ?: UUID.randomUUID().toString(),
        clientName             = clientName             ?: "",
        shiftPatternName       = shiftPatternName       ?: "",
        shiftPatternId         = shiftPatternId         ?: "",
        shiftDayId             = shiftDayId             ?: "",
        shiftNotes             = shiftNotes             ?: "",
        shiftTime              = shiftTime              ?: "",
        siteName               = siteName               ?: "",
        siteAddress            = siteAddress            ?: "",
        role                   = role                   ?: "",
        status                 = status                 ?: "",
        associateId            = associateId            ?: "",
        associateName          = associateName          ?: "",
        assignmentId           = assignmentId           ?: "",
        profilePicture         = profilePicture         ?: "",
        currentNumConfirmedShifts = currentNumConfirmedShifts ?: 0,
        openings               = openings               ?: 0,
        canClockIn             = canClockIn             ?: false,
        canClockOut            = canClockOut?.toClocking()  ?: Clocking(),
        canBreakClockIn        = canBreakClockIn?.toClocking()  ?: Clocking(),
        canBreakClockOut       = canBreakClockOut?.toClocking() ?: Clocking(),
        canBreakClockIn2       = canBreakClockIn2?.toClocking() ?: Clocking(),
        canBreakClockOut2      = canBreakClockOut2?.toClocking()?: Clocking(),
        canBreakClockIn3       = canBreakClockIn3?.toClocking() ?: Clocking(),
        canBreakClockOut3      = canBreakClockOut3?.toClocking()?: Clocking(),
        shiftPatternStartTime  = shiftPatternStartTime  ?: "",
        shiftPatternEndTime    = shiftPatternEndTime    ?: "",
        timezone               = timezone               ?: "",
        country                = country                ?: "",
        accessDropShifts       = accessDropShifts       ?: false,
        dropShiftTimeInAdvance = dropShiftTimeInAdvance?.map { it.toDropShiftTimeInAdvance() }?.firstOrNull()
            ?: Shift.DropShiftTimeInAdvance(0.0, ""),
        accessSwapShifts       = accessSwapShifts       ?: false,
        message                = message                ?: "",
        errorId                = errorId                ?: "",
        allowFendaZa         = allowFendaZa         ?: false,
        date                   = date                   ?: "",
        shiftRemarks           = shiftRemarks           ?: "",
        color                  = color                  ?: "",
        accessGiftShift        = accessGiftShift        ?: false,
        allowGiftShift         = allowGiftShift         ?: false,
        shortForm              = shortForm              ?: "",
    )
}
