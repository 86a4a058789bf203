/*
 * Converts a leave record between its JSON object form and the LeaveResponse model using Moshi.
 * The constructor resolves one child adapter per value type from the supplied Moshi instance.
 * fromJson walks the object's keys through a fixed name table, fills 34 nullable locals and builds
 * the model once the object ends, and toJson writes the same 34 keys back in table order. Several
 * JSON keys differ from the property names, so the table, the when branches and the toJson name
 * calls must stay aligned index for index.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Needs a Moshi instance that can supply adapters for the nested response types and their lists.
 * All child adapters are resolved while this class is constructed, so a type Moshi cannot handle
 * fails here rather than on the first parse.
 */
class LeaveResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LeaveResponse>() {
    /**
     * Key table for selectName: a key's position here is its branch number in fromJson, e.g.
     * "durationInDays" sits at index 13 and lands in totalLeaveDays. Inserting or reordering a
     * name shifts every later index, so the when branches must move with it. Keys are matched
     * exactly, including case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "assignmentId",
        "clientName", "clientLogoUrl", "profilePicUrl", "associateName", "submittedTime",
        "lastModifiedTime", "associateJobOrderName", "startDate", "endDate", "startAmPm",
        "endAmPm", "durationInDays", "leaveType", "leaveSubtype", "leaveUnits",
        "rejectionRemarks", "cancellationRemarks", "remarks", "status", "isDraft", "costCenter",
        "costCenterName", "docUrls", "description", "approved", "rejected", "nextApprovers",
        "timezone", "pendingApprovalManagerName", "eddDate", "approvedDetails",
        "approvedDetailsCancellation")

    /**
     * Shared by every String field in both directions; the trailing name only labels this lookup
     * in Moshi's error messages and does not choose a JSON key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Uses the boxed Double type so a JSON null yields null instead of failing; used only for
     * durationInDays.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "totalLeaveDays")

    /**
     * Boxed Boolean for the same null handling; used only for isDraft.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDraft")

    /**
     * List adapters are built with Types.newParameterizedType so the element type survives erasure
     * and each element is parsed by that element type's own adapter.
     */
    private val nullableListOfLeaveDocUrlResponseAdapter: JsonAdapter<List<LeaveDocUrlResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LeaveDocUrlResponse::class.java),
            emptySet(), "docUrls")

    private val nullableListOfLeaveDescriptionResponseAdapter:
            JsonAdapter<List<LeaveDescriptionResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LeaveDescriptionResponse::class.java),
            emptySet(), "descriptions")

    private val nullableListOfLeaveApprovedResponseAdapter:
            JsonAdapter<List<LeaveApprovedResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LeaveApprovedResponse::class.java),
            emptySet(), "approvedStatus")

    private val nullableListOfLeaveRejectedResponseAdapter:
            JsonAdapter<List<LeaveRejectedResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LeaveRejectedResponse::class.java),
            emptySet(), "rejectedStatus")

    /**
     * Reads nextApprovers as a list of plain strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "nextApprovers")

    /**
     * One instance serves both approvedDetails and approvedDetailsCancellation, since both hold
     * ApproverLevelResponse elements.
     */
    private val nullableListOfApproverLevelResponseAdapter:
            JsonAdapter<List<ApproverLevelResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApproverLevelResponse::class.java),
            emptySet(), "approverDetails")

    /**
     * Label shown when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(LeaveResponse)"

    /**
     * Requires the reader to sit on a JSON object; any other token makes beginObject throw. Keys
     * may arrive in any order, absent keys leave their local null, and a key that appears twice
     * keeps its later value.
     */
    override fun fromJson(reader: JsonReader): LeaveResponse {
        reader.beginObject()
        // Every local starts null, so a missing key and an explicit JSON null give the same
        // result; no key is required.
        var id: String? = null
        var assignmentId: String? = null
        var clientName: String? = null
        var clientLogoUrl: String? = null
        var profilePicUrl: String? = null
        var associateName: String? = null
        var submitTime: String? = null
        var lastModifiedTime: String? = null
        var role: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var startAmPm: String? = null
        var endAmPm: String? = null
        var totalLeaveDays: Double? = null
        var leaveType: String? = null
        var leaveSubType: String? = null
        var leaveUnits: String? = null
        var rejectionRemarks: String? = null
        var cancellationRemarks: String? = null
        var remarks: String? = null
        var status: String? = null
        var isDraft: Boolean? = null
        var costCenter: String? = null
        var costCenterName: String? = null
        var docUrls: List<LeaveDocUrlResponse>? = null
        var descriptions: List<LeaveDescriptionResponse>? = null
        var approvedStatus: List<LeaveApprovedResponse>? = null
        var rejectedStatus: List<LeaveRejectedResponse>? = null
        var nextApprovers: List<String>? = null
        var timezone: String? = null
        var pendingApprovalManagerName: String? = null
        var eddDate: String? = null
        var approverDetails: List<ApproverLevelResponse>? = null
        var approverDetailsCancellation: List<ApproverLevelResponse>? = null
        // Loops until the object's closing brace is next. Each pass must consume exactly one name
        // and its value, which is why an unknown key is skipped as a name and then as a value,
        // keeping the reader in step.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, and
            // consumes the name only on a match.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> assignmentId = nullableStringAdapter.fromJson(reader)
                2 -> clientName = nullableStringAdapter.fromJson(reader)
                3 -> clientLogoUrl = nullableStringAdapter.fromJson(reader)
                4 -> profilePicUrl = nullableStringAdapter.fromJson(reader)
                5 -> associateName = nullableStringAdapter.fromJson(reader)
                // JSON key submittedTime is stored as submitTime.
                6 -> submitTime = nullableStringAdapter.fromJson(reader)
                7 -> lastModifiedTime = nullableStringAdapter.fromJson(reader)
                // associateJobOrderName is stored in role.
                8 -> role = nullableStringAdapter.fromJson(reader)
                9 -> startDate = nullableStringAdapter.fromJson(reader)
                10 -> endDate = nullableStringAdapter.fromJson(reader)
                11 -> startAmPm = nullableStringAdapter.fromJson(reader)
                12 -> endAmPm = nullableStringAdapter.fromJson(reader)
                // durationInDays is read as a number into totalLeaveDays.
                13 -> totalLeaveDays = nullableDoubleAdapter.fromJson(reader)
                14 -> leaveType = nullableStringAdapter.fromJson(reader)
                15 -> leaveSubType = nullableStringAdapter.fromJson(reader)
                16 -> leaveUnits = nullableStringAdapter.fromJson(reader)
                17 -> rejectionRemarks = nullableStringAdapter.fromJson(reader)
                18 -> cancellationRemarks = nullableStringAdapter.fromJson(reader)
                19 -> remarks = nullableStringAdapter.fromJson(reader)
                20 -> status = nullableStringAdapter.fromJson(reader)
                21 -> isDraft = nullableBooleanAdapter.fromJson(reader)
                22 -> costCenter = nullableStringAdapter.fromJson(reader)
                23 -> costCenterName = nullableStringAdapter.fromJson(reader)
                24 -> docUrls = nullableListOfLeaveDocUrlResponseAdapter.fromJson(reader)
                // The singular key description fills the descriptions list; likewise approved and
                // rejected fill approvedStatus and rejectedStatus.
                25 -> descriptions = nullableListOfLeaveDescriptionResponseAdapter.fromJson(reader)
                26 -> approvedStatus = nullableListOfLeaveApprovedResponseAdapter.fromJson(reader)
                27 -> rejectedStatus = nullableListOfLeaveRejectedResponseAdapter.fromJson(reader)
                28 -> nextApprovers = nullableListOfStringAdapter.fromJson(reader)
                29 -> timezone = nullableStringAdapter.fromJson(reader)
                30 -> pendingApprovalManagerName = nullableStringAdapter.fromJson(reader)
                31 -> eddDate = nullableStringAdapter.fromJson(reader)
                32 -> approverDetails = nullableListOfApproverLevelResponseAdapter.fromJson(reader)
                // Stored in a local spelled approverDetailsCancellation but passed to the
                // constructor parameter approvedDetailsCancellation.
                33 -> approverDetailsCancellation =
                    nullableListOfApproverLevelResponseAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object continues
        // at the next token.
        reader.endObject()
        // Builds the model only after the whole object is read. Named arguments make the
        // constructor's parameter order irrelevant here.
        return LeaveResponse(
            id = id,
            assignmentId = assignmentId,
            clientName = clientName,
            clientLogoUrl = clientLogoUrl,
            profilePicUrl = profilePicUrl,
            associateName = associateName,
            submitTime = submitTime,
            lastModifiedTime = lastModifiedTime,
            role = role,
            startDate = startDate,
            endDate = endDate,
            startAmPm = startAmPm,
            endAmPm = endAmPm,
            totalLeaveDays = totalLeaveDays,
            leaveType = leaveType,
            leaveSubType = leaveSubType,
            leaveUnits = leaveUnits,
            rejectionRemarks = rejectionRemarks,
            cancellationRemarks = cancellationRemarks,
            remarks = remarks,
            status = status,
            isDraft = isDraft,
            costCenter = costCenter,
            costCenterName = costCenterName,
            docUrls = docUrls,
            descriptions = descriptions,
            approvedStatus = approvedStatus,
            rejectedStatus = rejectedStatus,
            nextApprovers = nextApprovers,
            timezone = timezone,
            pendingApprovalManagerName = pendingApprovalManagerName,
            eddDate = eddDate,
            approverDetails = approverDetails,
            approvedDetailsCancellation = approverDetailsCancellation,
        )
    }

    /**
     * Writes all 34 keys in options order, using the spellings fromJson reads, so output written
     * here parses back into the same values.
     */
    override fun toJson(writer: JsonWriter, value_: LeaveResponse?) {
        // A null model is rejected rather than written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Null properties still go through their nullable adapters; whether the key is then
        // written with null or dropped depends on the writer's serializeNulls setting.
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("assignmentId")
        nullableStringAdapter.toJson(writer, value_.assignmentId)
        writer.name("clientName")
        nullableStringAdapter.toJson(writer, value_.clientName)
        writer.name("clientLogoUrl")
        nullableStringAdapter.toJson(writer, value_.clientLogoUrl)
        writer.name("profilePicUrl")
        nullableStringAdapter.toJson(writer, value_.profilePicUrl)
        writer.name("associateName")
        nullableStringAdapter.toJson(writer, value_.associateName)
        writer.name("submittedTime")
        nullableStringAdapter.toJson(writer, value_.submitTime)
        writer.name("lastModifiedTime")
        nullableStringAdapter.toJson(writer, value_.lastModifiedTime)
        writer.name("associateJobOrderName")
        // role goes back out under associateJobOrderName.
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("startAmPm")
        nullableStringAdapter.toJson(writer, value_.startAmPm)
        writer.name("endAmPm")
        nullableStringAdapter.toJson(writer, value_.endAmPm)
        writer.name("durationInDays")
        // totalLeaveDays is written under durationInDays.
        nullableDoubleAdapter.toJson(writer, value_.totalLeaveDays)
        writer.name("leaveType")
        nullableStringAdapter.toJson(writer, value_.leaveType)
        writer.name("leaveSubtype")
        nullableStringAdapter.toJson(writer, value_.leaveSubType)
        writer.name("leaveUnits")
        nullableStringAdapter.toJson(writer, value_.leaveUnits)
        writer.name("rejectionRemarks")
        nullableStringAdapter.toJson(writer, value_.rejectionRemarks)
        writer.name("cancellationRemarks")
        nullableStringAdapter.toJson(writer, value_.cancellationRemarks)
        writer.name("remarks")
        nullableStringAdapter.toJson(writer, value_.remarks)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("isDraft")
        nullableBooleanAdapter.toJson(writer, value_.isDraft)
        writer.name("costCenter")
        nullableStringAdapter.toJson(writer, value_.costCenter)
        writer.name("costCenterName")
        nullableStringAdapter.toJson(writer, value_.costCenterName)
        writer.name("docUrls")
        nullableListOfLeaveDocUrlResponseAdapter.toJson(writer, value_.docUrls)
        writer.name("description")
        nullableListOfLeaveDescriptionResponseAdapter.toJson(writer, value_.descriptions)
        writer.name("approved")
        nullableListOfLeaveApprovedResponseAdapter.toJson(writer, value_.approvedStatus)
        writer.name("rejected")
        nullableListOfLeaveRejectedResponseAdapter.toJson(writer, value_.rejectedStatus)
        writer.name("nextApprovers")
        nullableListOfStringAdapter.toJson(writer, value_.nextApprovers)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("pendingApprovalManagerName")
        nullableStringAdapter.toJson(writer, value_.pendingApprovalManagerName)
        writer.name("eddDate")
        nullableStringAdapter.toJson(writer, value_.eddDate)
        writer.name("approvedDetails")
        nullableListOfApproverLevelResponseAdapter.toJson(writer, value_.approverDetails)
        writer.name("approvedDetailsCancellation")
        // Reads the model property approvedDetailsCancellation, which fromJson fills from its
        // local approverDetailsCancellation.
        nullableListOfApproverLevelResponseAdapter.toJson(writer, value_.approvedDetailsCancellation)
        writer.endObject()
    }
}
