/*
 * Reads and writes one assignment entry of the manager staff shift response: seven text fields, a
 * list of pattern ids and a list of ShiftResponse confirmed shifts. The options table, the when
 * branches in fromJson and the write order in toJson all follow the same nine-key order. Adding or
 * moving a key means changing all three together. fromJson keeps every field nullable, so a key
 * that is absent or holds JSON null leaves its field null, and unknown keys are skipped.
 */
package com.lordazo.features.quararix.data.remote.model

import com.lordazo.features.core.data.remote.model.ShiftResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ManagerStaffShiftByRangeResponse_AssignmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ManagerStaffShiftByRangeResponse.AssignmentResponse>() {
    /**
     * The position of each name is the number selectName returns; for example "clientId" sits at
     * position 6 counting from zero, so it lands in the clientId branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assignmentId", "associateName", "profilePicUrl", "jobOrderName", "departmentName", "shiftPatternIds", "clientId", "clientName", "confirmedShifts")
    /**
     * This one String adapter serves all seven text fields, although the label passed with it
     * names only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "assignmentId")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "shiftPatternIds")
    /**
     * Elements of confirmedShifts are handled by whatever adapter the Moshi instance holds for
     * ShiftResponse.
     */
    private val nullableListOfShiftResponseAdapter: JsonAdapter<List<ShiftResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ShiftResponse::class.java), emptySet(), "confirmedShifts")

    override fun toJson(writer: JsonWriter, value: ManagerStaffShiftByRangeResponse.AssignmentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, whether or not its value is null; whether a null
        // field appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("assignmentId")
        nullableStringAdapter.toJson(writer, value.assignmentId)
        writer.name("associateName")
        nullableStringAdapter.toJson(writer, value.associateName)
        writer.name("profilePicUrl")
        nullableStringAdapter.toJson(writer, value.profilePicUrl)
        writer.name("jobOrderName")
        nullableStringAdapter.toJson(writer, value.jobOrderName)
        writer.name("departmentName")
        nullableStringAdapter.toJson(writer, value.departmentName)
        writer.name("shiftPatternIds")
        nullableListOfStringAdapter.toJson(writer, value.shiftPatternIds)
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value.clientId)
        writer.name("clientName")
        nullableStringAdapter.toJson(writer, value.clientName)
        writer.name("confirmedShifts")
        nullableListOfShiftResponseAdapter.toJson(writer, value.confirmedShifts)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ManagerStaffShiftByRangeResponse.AssignmentResponse)"
    }

    override fun fromJson(reader: JsonReader): ManagerStaffShiftByRangeResponse.AssignmentResponse {
        reader.beginObject()
        var assignmentId: String? = null
        var associateName: String? = null
        var profilePicUrl: String? = null
        var jobOrderName: String? = null
        var departmentName: String? = null
        var shiftPatternIds: List<String>? = null
        var clientId: String? = null
        var clientName: String? = null
        var confirmedShifts: List<ShiftResponse>? = null
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> assignmentId = nullableStringAdapter.fromJson(reader)
                1 -> associateName = nullableStringAdapter.fromJson(reader)
                2 -> profilePicUrl = nullableStringAdapter.fromJson(reader)
                3 -> jobOrderName = nullableStringAdapter.fromJson(reader)
                4 -> departmentName = nullableStringAdapter.fromJson(reader)
                5 -> shiftPatternIds = nullableListOfStringAdapter.fromJson(reader)
                6 -> clientId = nullableStringAdapter.fromJson(reader)
                7 -> clientName = nullableStringAdapter.fromJson(reader)
                8 -> confirmedShifts = nullableListOfShiftResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the enclosing list adapter can go on to the
        // next element.
        reader.endObject()
        return ManagerStaffShiftByRangeResponse.AssignmentResponse(assignmentId = assignmentId, associateName = associateName, profilePicUrl = profilePicUrl, jobOrderName = jobOrderName, departmentName = departmentName, shiftPatternIds = shiftPatternIds, clientId = clientId, clientName = clientName, confirmedShifts = confirmedShifts)
    }
}
