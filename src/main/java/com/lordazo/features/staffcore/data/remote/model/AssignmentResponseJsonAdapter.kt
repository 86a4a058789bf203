/*
 * Converts between JSON objects and AssignmentResponse. The options table gives each of the 38
 * JSON names a fixed position. fromJson maps each matched position to one local variable and
 * builds the response once the object closes, and toJson writes the same names back in the same
 * order. Shared per-type adapters, taken from the Moshi instance when the adapter is constructed,
 * read and write each value, so one String adapter serves every string field. The keys "_id" and
 * "clientLogoUrl" are mapped to id and clientLogo here, in both directions.
 */
package com.lordazo.features.staffcore.data.remote.model

import com.lordazo.features.jaldelio.data.remote.model.ClaimEntitlementResponse
import com.lordazo.features.staffleave.data.remote.model.LeaveEntitlementResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * All ten field adapters are looked up from the given Moshi in the property initializers, so a
 * type Moshi cannot adapt fails when this adapter is constructed, not at the first parse.
 */
class AssignmentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssignmentResponse>() {
    /**
     * A name's position in this list is the number selectName returns, so the when branches in
     * fromJson depend on this exact order. Inserting a name shifts every later index, and a name
     * not listed yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("_id", "clientId", "clientLogoUrl", "clientName",
            "jobOrderName", "startDate", "endDate", "status", "breakTimeComputation",
            "claimEntitlements", "leaveEntitlements", "leaveSetup", "replaceOnMobile",
            "accessOpenShifts", "costCenters", "shiftPatternIds", "modulesActive",
            "payslipPassword", "payslipPasswordValue", "statutoryCountry",
            "leaveEntitlementTabId", "claimEntitlementTabId", "totalBreaks", "inputMode",
            "clientEmployeeId", "multiLevelApprovers", "allowTimeOffInLieu",
            "timeTypeConfiguration", "isFaceLiveness", "isFaceMatch", "sharedRoster",
            "showMCLeaveBalance", "showDailyAttendance", "showClaimSubType",
            "showClaimEntitlements", "associateName", "allowSubmitClaimOnBehalf",
            "startDayOfTheWeek")

    /**
     * One adapter serves every string field. The last argument only labels the lookup, so "id"
     * does not limit it to _id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableBreakTimeComputationResponseAdapter:
            JsonAdapter<BreakTimeComputationResponse?> =
        moshi.adapter(BreakTimeComputationResponse::class.java, emptySet(),
            "breakTimeComputation")

    private val nullableListOfClaimEntitlementResponseAdapter:
            JsonAdapter<List<ClaimEntitlementResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ClaimEntitlementResponse::class.java), emptySet(), "claimEntitlements")

    private val nullableListOfLeaveEntitlementResponseAdapter:
            JsonAdapter<List<LeaveEntitlementResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            LeaveEntitlementResponse::class.java), emptySet(), "leaveEntitlements")

    private val nullableLeaveSetupResponseAdapter: JsonAdapter<LeaveSetupResponse?> =
        moshi.adapter(LeaveSetupResponse::class.java, emptySet(), "leaveSetup")

    /**
     * javaObjectType asks for the boxed Boolean adapter, which can carry null, instead of the
     * primitive one. Every Boolean flag below shares it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "replaceOnMobile")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "costCenters")

    /**
     * The boxed Int lets a missing key stay null. A value such as 2.5, or one beyond Int range,
     * makes Moshi's Int reading throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalBreaks")

    /**
     * Values are decoded as plain JSON types, so a number such as 2 arrives as the Double 2.0 and
     * a nested object arrives as another map.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "multiLevelApprovers")

    /**
     * Each list element goes through whatever adapter this Moshi instance supplies for
     * TimeTypeConfigurationResponse.
     */
    private val nullableListOfTimeTypeConfigurationResponseAdapter:
            JsonAdapter<List<AssignmentResponse.TimeTypeConfigurationResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AssignmentResponse.TimeTypeConfigurationResponse::class.java), emptySet(),
            "timeTypeConfiguration")

    /**
     * A fixed label that names the adapted type in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AssignmentResponse)"
    /**
     * A missing key leaves its field null, and a repeated key keeps its last value. The method
     * throws only when a field adapter cannot read the value it is given.
     */
    override fun fromJson(reader: JsonReader): AssignmentResponse {
        var id: String? = null
        var clientId: String? = null
        var clientLogo: String? = null
        var clientName: String? = null
        var jobOrderName: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var status: String? = null
        var breakTimeComputation: BreakTimeComputationResponse? = null
        var claimEntitlements: List<ClaimEntitlementResponse>? = null
        var leaveEntitlements: List<LeaveEntitlementResponse>? = null
        var leaveSetup: LeaveSetupResponse? = null
        var replaceOnMobile: Boolean? = null
        var accessOpenShifts: Boolean? = null
        var costCenters: List<String>? = null
        var shiftPatternIds: List<String>? = null
        var modulesActive: List<String>? = null
        var payslipPassword: String? = null
        var payslipPasswordValue: String? = null
        var statutoryCountry: String? = null
        var leaveEntitlementTabId: String? = null
        var claimEntitlementTabId: String? = null
        var totalBreaks: Int? = null
        var inputMode: String? = null
        var clientEmployeeId: String? = null
        var multiLevelApprovers: Map<String, Any>? = null
        var allowTimeOffInLieu: Boolean? = null
        var timeTypeConfiguration: List<AssignmentResponse.TimeTypeConfigurationResponse>? = null
        var isFaceLiveness: Boolean? = null
        var isFaceMatch: Boolean? = null
        var sharedRoster: Boolean? = null
        var showMCLeaveBalance: Boolean? = null
        var showDailyAttendance: Boolean? = null
        var showClaimSubType: Boolean? = null
        var showClaimEntitlements: Boolean? = null
        var associateName: String? = null
        var allowSubmitClaimOnBehalf: Boolean? = null
        var startDayOfTheWeek: String? = null
        // beginObject throws if the next token is not an object, so a top-level JSON null or array
        // fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options. For example, "_id" gives 0 and
            // fills id, while "clientLogo" is not listed and gives -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed. Otherwise the reader stays on
                    // the skipped entry and the next selectName call fails.
                    reader.skipName()
                    reader.skipValue()
                }

                // The JSON key _id fills the property id. Renaming this key means changing it both
                // in options and in toJson.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> clientId = nullableStringAdapter.fromJson(reader)
                // The key clientLogoUrl is stored as clientLogo.
                2 -> clientLogo = nullableStringAdapter.fromJson(reader)
                3 -> clientName = nullableStringAdapter.fromJson(reader)
                4 -> jobOrderName = nullableStringAdapter.fromJson(reader)
                5 -> startDate = nullableStringAdapter.fromJson(reader)
                6 -> endDate = nullableStringAdapter.fromJson(reader)
                7 -> status = nullableStringAdapter.fromJson(reader)
                // The nested object, or null, is read entirely by its own adapter, which leaves
                // the reader just after that value.
                8 -> breakTimeComputation =
                    nullableBreakTimeComputationResponseAdapter.fromJson(reader)
                9 -> claimEntitlements =
                    nullableListOfClaimEntitlementResponseAdapter.fromJson(reader)
                10 -> leaveEntitlements =
                    nullableListOfLeaveEntitlementResponseAdapter.fromJson(reader)
                11 -> leaveSetup = nullableLeaveSetupResponseAdapter.fromJson(reader)
                12 -> replaceOnMobile = nullableBooleanAdapter.fromJson(reader)
                13 -> accessOpenShifts = nullableBooleanAdapter.fromJson(reader)
                // The same list adapter fills costCenters, shiftPatternIds and modulesActive. An
                // empty JSON array gives an empty list, which differs from the null a missing key
                // leaves.
                14 -> costCenters = nullableListOfStringAdapter.fromJson(reader)
                15 -> shiftPatternIds = nullableListOfStringAdapter.fromJson(reader)
                16 -> modulesActive = nullableListOfStringAdapter.fromJson(reader)
                17 -> payslipPassword = nullableStringAdapter.fromJson(reader)
                18 -> payslipPasswordValue = nullableStringAdapter.fromJson(reader)
                19 -> statutoryCountry = nullableStringAdapter.fromJson(reader)
                20 -> leaveEntitlementTabId = nullableStringAdapter.fromJson(reader)
                21 -> claimEntitlementTabId = nullableStringAdapter.fromJson(reader)
                22 -> totalBreaks = nullableIntAdapter.fromJson(reader)
                23 -> inputMode = nullableStringAdapter.fromJson(reader)
                24 -> clientEmployeeId = nullableStringAdapter.fromJson(reader)
                25 -> multiLevelApprovers = nullableMapOfStringAnyAdapter.fromJson(reader)
                26 -> allowTimeOffInLieu = nullableBooleanAdapter.fromJson(reader)
                27 -> timeTypeConfiguration =
                    nullableListOfTimeTypeConfigurationResponseAdapter.fromJson(reader)
                28 -> isFaceLiveness = nullableBooleanAdapter.fromJson(reader)
                29 -> isFaceMatch = nullableBooleanAdapter.fromJson(reader)
                30 -> sharedRoster = nullableBooleanAdapter.fromJson(reader)
                31 -> showMCLeaveBalance = nullableBooleanAdapter.fromJson(reader)
                32 -> showDailyAttendance = nullableBooleanAdapter.fromJson(reader)
                33 -> showClaimSubType = nullableBooleanAdapter.fromJson(reader)
                34 -> showClaimEntitlements = nullableBooleanAdapter.fromJson(reader)
                35 -> associateName = nullableStringAdapter.fromJson(reader)
                36 -> allowSubmitClaimOnBehalf = nullableBooleanAdapter.fromJson(reader)
                37 -> startDayOfTheWeek = nullableStringAdapter.fromJson(reader)
            }
        }
        // endObject consumes the closing brace, so an enclosing reader can go on to the next
        // element.
        reader.endObject()
        // Every argument is passed by name, so reordering the constructor's parameters cannot mix
        // up values. A new constructor parameter without a default must also be added here.
        return AssignmentResponse(
            id = id,
            clientId = clientId,
            clientLogo = clientLogo,
            clientName = clientName,
            jobOrderName = jobOrderName,
            startDate = startDate,
            endDate = endDate,
            status = status,
            breakTimeComputation = breakTimeComputation,
            claimEntitlements = claimEntitlements,
            leaveEntitlements = leaveEntitlements,
            leaveSetup = leaveSetup,
            replaceOnMobile = replaceOnMobile,
            accessOpenShifts = accessOpenShifts,
            costCenters = costCenters,
            shiftPatternIds = shiftPatternIds,
            modulesActive = modulesActive,
            payslipPassword = payslipPassword,
            payslipPasswordValue = payslipPasswordValue,
            statutoryCountry = statutoryCountry,
            leaveEntitlementTabId = leaveEntitlementTabId,
            claimEntitlementTabId = claimEntitlementTabId,
            totalBreaks = totalBreaks,
            inputMode = inputMode,
            clientEmployeeId = clientEmployeeId,
            multiLevelApprovers = multiLevelApprovers,
            allowTimeOffInLieu = allowTimeOffInLieu,
            timeTypeConfiguration = timeTypeConfiguration,
            isFaceLiveness = isFaceLiveness,
            isFaceMatch = isFaceMatch,
            sharedRoster = sharedRoster,
            showMCLeaveBalance = showMCLeaveBalance,
            showDailyAttendance = showDailyAttendance,
            showClaimSubType = showClaimSubType,
            showClaimEntitlements = showClaimEntitlements,
            associateName = associateName,
            allowSubmitClaimOnBehalf = allowSubmitClaimOnBehalf,
            startDayOfTheWeek = startDayOfTheWeek
        )
    }

    /**
     * Writes every field in options order. A null property still gets its name and a null value,
     * and Moshi's JsonWriter drops that pair from the output unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: AssignmentResponse?) {
        // A null value is rejected rather than written. Wrapping this adapter with nullSafe()
        // makes the wrapper write a JSON null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The property id goes out under _id, the same key fromJson reads, so the name matches in
        // both directions.
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value_.clientId)
        // clientLogo is written back under clientLogoUrl.
        writer.name("clientLogoUrl")
        nullableStringAdapter.toJson(writer, value_.clientLogo)
        writer.name("clientName")
        nullableStringAdapter.toJson(writer, value_.clientName)
        writer.name("jobOrderName")
        nullableStringAdapter.toJson(writer, value_.jobOrderName)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("breakTimeComputation")
        nullableBreakTimeComputationResponseAdapter.toJson(writer, value_.breakTimeComputation)
        writer.name("claimEntitlements")
        nullableListOfClaimEntitlementResponseAdapter.toJson(writer, value_.claimEntitlements)
        writer.name("leaveEntitlements")
        nullableListOfLeaveEntitlementResponseAdapter.toJson(writer, value_.leaveEntitlements)
        writer.name("leaveSetup")
        nullableLeaveSetupResponseAdapter.toJson(writer, value_.leaveSetup)
        writer.name("replaceOnMobile")
        nullableBooleanAdapter.toJson(writer, value_.replaceOnMobile)
        writer.name("accessOpenShifts")
        nullableBooleanAdapter.toJson(writer, value_.accessOpenShifts)
        writer.name("costCenters")
        nullableListOfStringAdapter.toJson(writer, value_.costCenters)
        writer.name("shiftPatternIds")
        nullableListOfStringAdapter.toJson(writer, value_.shiftPatternIds)
        writer.name("modulesActive")
        nullableListOfStringAdapter.toJson(writer, value_.modulesActive)
        writer.name("payslipPassword")
        nullableStringAdapter.toJson(writer, value_.payslipPassword)
        writer.name("payslipPasswordValue")
        nullableStringAdapter.toJson(writer, value_.payslipPasswordValue)
        writer.name("statutoryCountry")
        nullableStringAdapter.toJson(writer, value_.statutoryCountry)
        writer.name("leaveEntitlementTabId")
        nullableStringAdapter.toJson(writer, value_.leaveEntitlementTabId)
        writer.name("claimEntitlementTabId")
        nullableStringAdapter.toJson(writer, value_.claimEntitlementTabId)
        writer.name("totalBreaks")
        nullableIntAdapter.toJson(writer, value_.totalBreaks)
        writer.name("inputMode")
        nullableStringAdapter.toJson(writer, value_.inputMode)
        writer.name("clientEmployeeId")
        nullableStringAdapter.toJson(writer, value_.clientEmployeeId)
        writer.name("multiLevelApprovers")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.multiLevelApprovers)
        writer.name("allowTimeOffInLieu")
        nullableBooleanAdapter.toJson(writer, value_.allowTimeOffInLieu)
        writer.name("timeTypeConfiguration")
        nullableListOfTimeTypeConfigurationResponseAdapter.toJson(writer,
            value_.timeTypeConfiguration)
        writer.name("isFaceLiveness")
        nullableBooleanAdapter.toJson(writer, value_.isFaceLiveness)
        writer.name("isFaceMatch")
        nullableBooleanAdapter.toJson(writer, value_.isFaceMatch)
        writer.name("sharedRoster")
        nullableBooleanAdapter.toJson(writer, value_.sharedRoster)
        writer.name("showMCLeaveBalance")
        nullableBooleanAdapter.toJson(writer, value_.showMCLeaveBalance)
        writer.name("showDailyAttendance")
        nullableBooleanAdapter.toJson(writer, value_.showDailyAttendance)
        writer.name("showClaimSubType")
        nullableBooleanAdapter.toJson(writer, value_.showClaimSubType)
        writer.name("showClaimEntitlements")
        nullableBooleanAdapter.toJson(writer, value_.showClaimEntitlements)
        writer.name("associateName")
        nullableStringAdapter.toJson(writer, value_.associateName)
        writer.name("allowSubmitClaimOnBehalf")
        nullableBooleanAdapter.toJson(writer, value_.allowSubmitClaimOnBehalf)
        writer.name("startDayOfTheWeek")
        nullableStringAdapter.toJson(writer, value_.startDayOfTheWeek)
        // Closes the object opened by beginObject, so the writer's nesting is balanced for
        // whatever the caller writes next.
        writer.endObject()
    }
}
