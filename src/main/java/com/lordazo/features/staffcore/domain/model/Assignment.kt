/*
 * Assignment models one staff assignment to a client job order. It holds the assignment's
 * entitlements, leave and break setup, feature flags and a nested map of approvers. Moshi builds
 * it from JSON, and hand-written Parcelable code moves it between Android components.
 * writeToParcel writes every field in one fixed order and CREATOR.createFromParcel reads them back
 * in exactly that order, so the two methods must always change together. Lists and maps go out as
 * a count followed by their elements, and the nested TimeTypeConfiguration and ComputationSetting
 * types use the same pattern.
 */
package com.lordazo.features.staffcore.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.types.DurationUnit
import app.types.TimeTrackingMode
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.jaldelio.domain.model.ClaimEntitlement
import com.lordazo.features.staffleave.domain.model.LeaveEntitlement
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi generates the JSON adapter at build time; when the JSON omits isChecked, the constructor
 * default false applies.
 */
@JsonClass(generateAdapter = true)
data class Assignment(
    val id: String,
    val clientId: String,
    val clientLogo: String,
    val clientName: String,
    val jobOrderName: String,
    val startDate: String,
    val endDate: String,
    val status: String,
    var claimEntitlements: List<ClaimEntitlement>,
    var leaveEntitlements: List<LeaveEntitlement>,
    val costCenters: List<String>,
    val shiftPatternIds: List<String>,
    val modulesActive: List<String>,
    val breakTimeComputation: BreakTimeComputation,
    val leaveSetup: LeaveSetup,
    val replaceOnMobile: Boolean,
    val accessOpenShifts: Boolean,
    val payslipPassword: String,
    val payslipPasswordValue: String,
    val statutoryCountry: String,
    val leaveEntitlementTabId: String,
    val claimEntitlementTabId: String,
    val totalBreaks: Int,
    val inputMode: String,
    val clientEmployeeId: String,
    val multiLevelApprovers: Map<String, Any>,
    val allowTimeOffInLieu: Boolean,
    val timeTypeConfiguration: List<TimeTypeConfiguration>,
    val isFaceLiveness: Boolean,
    val isFaceMatch: Boolean,
    val sharedRoster: Boolean,
    val showMCLeaveBalance: Boolean,
    val showDailyAttendance: Boolean,
    val showClaimSubType: Boolean,
    val showClaimEntitlements: Boolean,
    val associateName: String,
    val allowSubmitClaimOnBehalf: Boolean,
    val startDayOfTheWeek: String,
    var isChecked: Boolean = false
) : Parcelable {
    /**
     * The comparison ignores case, so "actual_time" also matches; an inputMode that matches
     * neither mode makes this and hasDurationBreak both false.
     */
    fun hasActualTimeBreak() = inputMode.equals(TimeTrackingMode.ACTUAL_TIME.value, true)

    fun hasDurationBreak() = inputMode.equals(TimeTrackingMode.DURATION.value, true)

    /**
     * Compares against a fixed literal, ignoring case; any other basis, for example "Accrued",
     * yields false.
     */
    fun isBasedOnEarnedEntitlement() = leaveSetup.basisForAnnualLeave.equals("Earned Entitlement", true)

    fun isLeaveHoursType() = leaveSetup.leaveUnits.equals(DurationUnit.HOURS.value, true)

    /**
     * Builds a label such as "Warehouse A (dd MMM yyyy - dd MMM yyyy)", formatting both ISO date
     * strings with the same pattern.
     */
    val assignmentFormatForSelection : String
        get() = "$jobOrderName (${DateTimeUtils.formatIsoDateTimeOrDefault(startDate, "dd MMM yyyy", null)} " +
                "- ${DateTimeUtils.formatIsoDateTimeOrDefault(endDate, "dd MMM yyyy", null)})"


    fun showToilUI() = false

    /**
     * Example: costCenters ["CC1", "CC2"] becomes "CC1,CC2", with no spaces.
     */
    val costCenterIds: String
        get() = costCenters.joinToString(",")

    /**
     * multiLevelApprovers -> { level -> { approvers: [ { primary: managerId } ] } }
     */
    val directApprovingManagerIds: List<String>
        get() {
            // Walks every approval level in map iteration order and collects each approver's
            // primary id. Levels whose value is not a map, or that have no "approvers" list, are
            // skipped, and entries without a primary are skipped too. Example: levels {1: [m1,
            // m2], 2: [m1]} give ["m1", "m2", "m1"], because duplicates are kept.
            val approvers = mutableListOf<String>()
            for ((_, value) in multiLevelApprovers) {
                val valueMap = if (value is Map<*, *>) {
                    value
                } else null

                val firstLevelApprovers = if (valueMap != null) {
                    valueMap["approvers"]
                } else null

                // Because of type erasure, this as? succeeds for any List. Elements are cast only
                // on access, so a primary that is not a String throws ClassCastException in the
                // loop below.
                val firstLevelApproversList = firstLevelApprovers as? List<Map<String, Any>>

                firstLevelApproversList?.forEach {
                    (it["primary"] as String?)?.let(approvers::add)
                }
            }
            return approvers
        }

    val shiftPatternIdsJoined: String
        get() = shiftPatternIds.joinToString(",")

    /**
     * The write order here is the wire format. Adding, removing or reordering a line without the
     * matching change in createFromParcel shifts every field read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(clientId)
        dest.writeString(clientLogo)
        dest.writeString(clientName)
        dest.writeString(jobOrderName)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(status)
        // The size goes out first so the reader knows how many ClaimEntitlement records to pull
        // back before moving on.
        dest.writeInt(claimEntitlements.size)
        for (claimEntitlement in claimEntitlements) claimEntitlement.writeToParcel(dest, flags)
        dest.writeInt(leaveEntitlements.size)
        for (leaveEntitlement in leaveEntitlements) leaveEntitlement.writeToParcel(dest, flags)
        dest.writeStringList(costCenters)
        dest.writeStringList(shiftPatternIds)
        dest.writeStringList(modulesActive)
        breakTimeComputation.writeToParcel(dest, flags)
        leaveSetup.writeToParcel(dest, flags)
        // Booleans travel as ints, 1 or 0; the reader treats any non-zero value as true.
        dest.writeInt(if (replaceOnMobile) 1 else 0)
        dest.writeInt(if (accessOpenShifts) 1 else 0)
        dest.writeString(payslipPassword)
        dest.writeString(payslipPasswordValue)
        dest.writeString(statutoryCountry)
        dest.writeString(leaveEntitlementTabId)
        dest.writeString(claimEntitlementTabId)
        dest.writeInt(totalBreaks)
        dest.writeString(inputMode)
        dest.writeString(clientEmployeeId)
        // Each entry is written as its key string followed by writeValue of the value. Nested maps
        // and lists must hold only types Parcel.writeValue supports, otherwise writing throws.
        dest.writeInt(multiLevelApprovers.size)
        for ((key, value) in multiLevelApprovers) {
            dest.writeString(key)
            dest.writeValue(value)
        }
        dest.writeInt(if (allowTimeOffInLieu) 1 else 0)
        dest.writeInt(timeTypeConfiguration.size)
        for (configuration in timeTypeConfiguration) configuration.writeToParcel(dest, flags)
        dest.writeInt(if (isFaceLiveness) 1 else 0)
        dest.writeInt(if (isFaceMatch) 1 else 0)
        dest.writeInt(if (sharedRoster) 1 else 0)
        dest.writeInt(if(showMCLeaveBalance) 1 else 0)
        dest.writeInt(if(showDailyAttendance) 1 else 0)
        dest.writeInt(if(showClaimSubType) 1 else 0)
        dest.writeInt(if(showClaimEntitlements) 1 else 0)
        dest.writeString(associateName)
        dest.writeInt(if(allowSubmitClaimOnBehalf) 1 else 0)
        dest.writeString(startDayOfTheWeek)
        // The mutable isChecked flag is written last, so it survives the parcel round trip along
        // with the server fields.
        dest.writeInt(if (isChecked) 1 else 0)
    }

    /**
     * Uses the same layout as the outer class: the active flag as an int, then the settings count,
     * then each setting in order.
     */
    @JsonClass(generateAdapter = true)
    data class TimeTypeConfiguration(
        val active: Boolean,
        val computationSetting: List<ComputationSetting>
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (active) 1 else 0)
            dest.writeInt(computationSetting.size)
            for (setting in computationSetting) setting.writeToParcel(dest, flags)
        }

        @JsonClass(generateAdapter = true)
        data class ComputationSetting(
            val forSetting: String
        ) : Parcelable {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(forSetting)
            }

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<ComputationSetting> {
                /**
                 * The !! throws if a null string was read, which cannot happen for values written
                 * from the non-null forSetting.
                 */
                override fun createFromParcel(parcel: Parcel) = ComputationSetting(parcel.readString()!!)
                override fun newArray(size: Int): Array<ComputationSetting?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<TimeTypeConfiguration> {
            override fun createFromParcel(parcel: Parcel): TimeTypeConfiguration {
                // Reads in the same order as this class's writeToParcel: flag, count, then that
                // many settings.
                val active = parcel.readInt() != 0
                val computationSettingSize = parcel.readInt()
                val computationSetting = ArrayList<ComputationSetting>(computationSettingSize)
                repeat(computationSettingSize) {
                    computationSetting.add(ComputationSetting.CREATOR.createFromParcel(parcel))
                }
                return TimeTypeConfiguration(
                    active,
                    computationSetting
                )
            }

            override fun newArray(size: Int): Array<TimeTypeConfiguration?> = arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Assignment> {
        /**
         * Reads mirror writeToParcel one to one. Every string is asserted non-null with !!,
         * matching the non-null constructor parameters.
         */
        override fun createFromParcel(parcel: Parcel): Assignment {
            val id = parcel.readString()!!
            val clientId = parcel.readString()!!
            val clientLogo = parcel.readString()!!
            val clientName = parcel.readString()!!
            val jobOrderName = parcel.readString()!!
            val startDate = parcel.readString()!!
            val endDate = parcel.readString()!!
            val status = parcel.readString()!!
            val claimEntitlementsSize = parcel.readInt()
            // The list is pre-sized from the written count, then filled by invoking the element
            // creator exactly that many times.
            val claimEntitlements = ArrayList<ClaimEntitlement>(claimEntitlementsSize)
            repeat(claimEntitlementsSize) {
                claimEntitlements.add(ClaimEntitlement.CREATOR.createFromParcel(parcel))
            }

            val leaveEntitlementsSize = parcel.readInt()
            val leaveEntitlements = ArrayList<LeaveEntitlement>(leaveEntitlementsSize)
            repeat(leaveEntitlementsSize) {
                // Obtains the LeaveEntitlement creator through parcelableCreator rather than a
                // named CREATOR. Either way, it consumes exactly what
                // LeaveEntitlement.writeToParcel wrote.
                leaveEntitlements.add(parcelableCreator<LeaveEntitlement>().createFromParcel(parcel))
            }
            val costCenters = parcel.createStringArrayList()!!
            val shiftPatternIds = parcel.createStringArrayList()!!
            val modulesActive = parcel.createStringArrayList()!!
            // BreakTimeComputation and LeaveSetup have no count prefix; each is read inline at the
            // same position where it was written.
            val breakTimeComputation = parcelableCreator<BreakTimeComputation>().createFromParcel(parcel)
            val leaveSetup = parcelableCreator<LeaveSetup>().createFromParcel(parcel)
            val replaceOnMobile = parcel.readInt() != 0
            val accessOpenShifts = parcel.readInt() != 0
            val payslipPassword = parcel.readString()!!
            val payslipPasswordValue = parcel.readString()!!
            val statutoryCountry = parcel.readString()!!
            val leaveEntitlementTabId = parcel.readString()!!
            val claimEntitlementTabId = parcel.readString()!!
            val totalBreaks = parcel.readInt()
            val inputMode = parcel.readString()!!
            val clientEmployeeId = parcel.readString()!!
            val multiLevelApproversSize = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written. The key type is nullable
            // because readString returns String?. The class loader passed to readValue is used to
            // resolve any Parcelable or Serializable values inside the map.
            val multiLevelApprovers = LinkedHashMap<String?, Any?>(multiLevelApproversSize)
            repeat(multiLevelApproversSize) {
                multiLevelApprovers[parcel.readString()] = parcel.readValue(Assignment::class.java.classLoader)
            }
            val allowTimeOffInLieu = parcel.readInt() != 0
            val timeTypeConfigurationSize = parcel.readInt()
            val timeTypeConfiguration = ArrayList<TimeTypeConfiguration>(timeTypeConfigurationSize)
            repeat(timeTypeConfigurationSize) {
                timeTypeConfiguration.add(TimeTypeConfiguration.CREATOR.createFromParcel(parcel))
            }
            val isFaceLiveness = parcel.readInt() != 0
            val isFaceMatch = parcel.readInt() != 0
            val sharedRoster = parcel.readInt() != 0
            val showMCLeaveBalance = parcel.readInt() != 0
            val showDailyAttendance = parcel.readInt() != 0
            val showClaimSubType = parcel.readInt() != 0
            val showClaimEntitlements = parcel.readInt() != 0
            val associateName = parcel.readString()!!
            val allowSubmitClaimOnBehalf = parcel.readInt() != 0
            val startDayOfTheWeek = parcel.readString()!!
            val isChecked = parcel.readInt() != 0
            // The map built above is passed through an unchecked cast to Map<String, Any>; nulls
            // read from the parcel are not checked at this point.
            val assignment = Assignment(
                id,
                clientId,
                clientLogo,
                clientName,
                jobOrderName,
                startDate,
                endDate,
                status,
                claimEntitlements,
                leaveEntitlements,
                costCenters,
                shiftPatternIds,
                modulesActive,
                breakTimeComputation,
                leaveSetup,
                replaceOnMobile,
                accessOpenShifts,
                payslipPassword,
                payslipPasswordValue,
                statutoryCountry,
                leaveEntitlementTabId,
                claimEntitlementTabId,
                totalBreaks,
                inputMode,
                clientEmployeeId,
                multiLevelApprovers as Map<String, Any>,
                allowTimeOffInLieu,
                timeTypeConfiguration,
                isFaceLiveness,
                isFaceMatch,
                sharedRoster,
                showMCLeaveBalance,
                showDailyAttendance,
                showClaimSubType,
                showClaimEntitlements,
                associateName,
                allowSubmitClaimOnBehalf,
                startDayOfTheWeek,
                isChecked
            )
            return assignment
        }

        /**
         * Returns an array of nulls of the requested size, which is what the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<Assignment?> = arrayOfNulls(size)
    }

}
