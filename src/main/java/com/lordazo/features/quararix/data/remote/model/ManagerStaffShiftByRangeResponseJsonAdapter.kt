/*
 * Converts the manager staff shift response between JSON and objects with Moshi. The object holds
 * one field, assignmentList, and its elements are read and written by the list adapter obtained
 * from the Moshi instance passed in. Reading fills a local that stays null when the key is absent
 * or holds JSON null, and toJson writes the key on every call.
 */
package com.lordazo.features.quararix.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ManagerStaffShiftByRangeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ManagerStaffShiftByRangeResponse>() {
    /**
     * The position of a name in this list is the number selectName returns, so here only 0
     * (assignmentList) or -1 can come back.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assignmentList")
    private val nullableListOfAssignmentResponseAdapter: JsonAdapter<List<ManagerStaffShiftByRangeResponse.AssignmentResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ManagerStaffShiftByRangeResponse.AssignmentResponse::class.java), emptySet(), "assignmentList")

    override fun toJson(writer: JsonWriter, value: ManagerStaffShiftByRangeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assignmentList")
        nullableListOfAssignmentResponseAdapter.toJson(writer, value.assignmentList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ManagerStaffShiftByRangeResponse)"
    }

    override fun fromJson(reader: JsonReader): ManagerStaffShiftByRangeResponse {
        reader.beginObject()
        var assignmentList: List<ManagerStaffShiftByRangeResponse.AssignmentResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> assignmentList = nullableListOfAssignmentResponseAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so skipName must run
                    // before skipValue drops the value, whether that value is a scalar or a whole
                    // nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ManagerStaffShiftByRangeResponse(assignmentList)
    }
}
