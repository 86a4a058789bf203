/*
 * Turns the JSON body for an assignment into the domain Assignment. Moshi's generated adapters
 * fill AssignmentResponse and its nested response types, and every field is nullable, so a missing
 * or null key does not stop parsing. toAssignment then swaps each null for a default. It converts
 * nested values through the nested toTimeTypeConfiguration and through the converters of the
 * imported claim, leave, break-time and leave-setup responses. Conversion runs from the inside
 * out: each computation setting is converted, then each time type configuration, then the
 * assignment that holds them.
 */
package com.lordazo.features.staffcore.data.remote.model

import com.lordazo.features.jaldelio.data.remote.model.ClaimEntitlementResponse
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.BreakTimeComputation
import com.lordazo.features.staffcore.domain.model.LeaveSetup
import com.lordazo.features.staffleave.data.remote.model.LeaveEntitlementResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignmentResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "clientId") val clientId: String?,
    @Json(name = "clientLogoUrl") val clientLogo: String?,
    @Json(name = "clientName") val clientName: String?,
    @Json(name = "jobOrderName") val jobOrderName: String?,
    @Json(name = "startDate") val startDate: String?,
    @Json(name = "endDate") val endDate: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "breakTimeComputation") val breakTimeComputation: BreakTimeComputationResponse?,
    @Json(name = "claimEntitlements") val claimEntitlements: List<ClaimEntitlementResponse>?,
    @Json(name = "leaveEntitlements") val leaveEntitlements: List<LeaveEntitlementResponse>?,
    @Json(name = "leaveSetup") val leaveSetup: LeaveSetupResponse?,
    @Json(name = "replaceOnMobile") val replaceOnMobile: Boolean?,
    @Json(name = "accessOpenShifts") val accessOpenShifts: Boolean?,
    @Json(name = "costCenters") val costCenters: List<String>?,
    @Json(name = "shiftPatternIds") val shiftPatternIds: List<String>?,
    @Json(name = "modulesActive") val modulesActive: List<String>?,
    @Json(name = "payslipPassword") val payslipPassword: String?,
    @Json(name = "payslipPasswordValue") val payslipPasswordValue: String?,
    @Json(name = "statutoryCountry") val statutoryCountry: String?,
    @Json(name = "leaveEntitlementTabId") val leaveEntitlementTabId: String?,
    @Json(name = "claimEntitlementTabId") val claimEntitlementTabId: String?,
    @Json(name = "totalBreaks") val totalBreaks: Int?,
    @Json(name = "inputMode") val inputMode: String?,
    @Json(name = "clientEmployeeId") val clientEmployeeId: String?,
    @Json(name = "multiLevelApprovers") val multiLevelApprovers: Map<String, Any>?,
    @Json(name = "allowTimeOffInLieu") val allowTimeOffInLieu: Boolean?,
    @Json(name = "timeTypeConfiguration") val timeTypeConfiguration: List<TimeTypeConfigurationResponse>?,
    @Json(name = "isFaceLiveness") val isFaceLiveness: Boolean?,
    @Json(name = "isFaceMatch") val isFaceMatch: Boolean?,
    @Json(name = "sharedRoster") val sharedRoster: Boolean?,
    @Json(name = "showMCLeaveBalance") val showMCLeaveBalance: Boolean?,
    @Json(name = "showDailyAttendance") val showDailyAttendance: Boolean?,
    @Json(name = "showClaimSubType") val showClaimSubType: Boolean?,
    @Json(name = "showClaimEntitlements") val showClaimEntitlements: Boolean?,
    @Json(name = "associateName") val associateName: String?,
    @Json(name = "allowSubmitClaimOnBehalf") val allowSubmitClaimOnBehalf: Boolean?,
    @Json(name = "startDayOfTheWeek") val startDayOfTheWeek: String?
) {
    // Most defaults are empty or false, but a few are not: status becomes "Active", totalBreaks
    // becomes 0, startDayOfTheWeek becomes "Monday", and showMCLeaveBalance, showClaimSubType and
    // showClaimEntitlements become true. A missing list key and an empty JSON array give the same
    // empty list. For example, a body holding only "_id":"a1" yields an Active assignment with id
    // "a1", a week starting on Monday and no entitlements.
    fun toAssignment(): Assignment {
        // When _id or clientId is absent, the UUID is made fresh on every call. Converting the
        // same response twice then gives two Assignments that differ in id and are not equal as
        // data classes. A missing breakTimeComputation or leaveSetup is replaced with an object
        // built from empty strings, an empty list or false, not with null.
        return Assignment(
            // Missing ids fall back to a random UUID
            id = id ?: java.util.UUID.randomUUID().toString(),
            clientId = clientId ?: java.util.UUID.randomUUID().toString(),
            clientLogo = clientLogo ?: "",
            clientName = clientName ?: "",
            jobOrderName = jobOrderName ?: "",
            startDate = startDate ?: "",
            endDate = endDate ?: "",
            status = status ?: "Active",
            breakTimeComputation = breakTimeComputation?.toBreakTimeComputation() ?: BreakTimeComputation("", mutableListOf()),
            claimEntitlements = claimEntitlements?.map { it.toClaimEntitlement() } ?: emptyList(),
            leaveEntitlements = leaveEntitlements?.map { it.toLeaveEntitlement() } ?: emptyList(),
            leaveSetup = leaveSetup?.toLeaveSetup() ?: LeaveSetup("", "", false),
            replaceOnMobile = replaceOnMobile ?: false,
            accessOpenShifts = accessOpenShifts ?: false,
            costCenters = costCenters ?: emptyList(),
            shiftPatternIds = shiftPatternIds ?: emptyList(),
            modulesActive = modulesActive ?: emptyList(),
            payslipPassword = payslipPassword ?: "",
            payslipPasswordValue = payslipPasswordValue ?: "",
            statutoryCountry = statutoryCountry ?: "",
            leaveEntitlementTabId = leaveEntitlementTabId ?: "",
            claimEntitlementTabId = claimEntitlementTabId ?: "",
            totalBreaks = totalBreaks ?: 0,
            inputMode = inputMode ?: "",
            clientEmployeeId = clientEmployeeId ?: "",
            
            multiLevelApprovers = multiLevelApprovers ?: emptyMap(),
            allowTimeOffInLieu = allowTimeOffInLieu ?: false,
            timeTypeConfiguration = timeTypeConfiguration?.map { it.toTimeTypeConfiguration() } ?: emptyList(),
            isFaceLiveness = isFaceLiveness ?: false,
            isFaceMatch = isFaceMatch ?: false,
            sharedRoster = sharedRoster ?: false,
            showMCLeaveBalance = showMCLeaveBalance ?: true,
            showDailyAttendance = showDailyAttendance ?: false,
            showClaimSubType = showClaimSubType ?: true,
            showClaimEntitlements = showClaimEntitlements ?: true,
            associateName = associateName ?: "",
            allowSubmitClaimOnBehalf = allowSubmitClaimOnBehalf ?: false,
            startDayOfTheWeek = startDayOfTheWeek ?: "Monday"
        )
    }

    // Holds one entry of the timeTypeConfiguration array.
    @JsonClass(generateAdapter = true)
    data class TimeTypeConfigurationResponse(
        @Json(name = "active") val active: Boolean?,
        @Json(name = "computationSetting") val computationSetting: List<ComputationSettingResponse>?
    ) {
        /**
         * A missing active flag counts as inactive. A missing computationSetting array becomes an
         * empty list, and the settings that are present are converted in their JSON order.
         */
        fun toTimeTypeConfiguration(): Assignment.TimeTypeConfiguration {
            return Assignment.TimeTypeConfiguration(
                active = active ?: false,
                computationSetting = computationSetting?.map { it.toComputationSetting() } ?: emptyList()
            )
        }

        /**
         * The JSON key "for" is a Kotlin keyword, so it is read into forSetting and passed on
         * to the domain property of the same name.
         */
        @JsonClass(generateAdapter = true)
        data class ComputationSettingResponse(
            @Json(name = "for") val forSetting: String?
        ) {
            /**
             * A null or absent "for" value becomes an empty string. So both {"for": null} and {}
             * produce a ComputationSetting whose forSetting is "".
             */
            fun toComputationSetting(): Assignment.TimeTypeConfiguration.ComputationSetting {
                return Assignment.TimeTypeConfiguration.ComputationSetting(
                    forSetting = forSetting ?: ""
                )
            }
        }
    }
}
