/*
 * Moshi adapter for AssignmentPopupResponse, picked up through the model's
 * @JsonClass(generateAdapter = true) annotation. fromJson reads the single "assignmentList" key
 * and hands the array to a list adapter, which uses
 * AssignmentPopupResponse_AssignmentResponseJsonAdapter for each element. toJson writes the same
 * key back.
 */
package com.lordazo.features.appraisal.data.remote.model

import com.lordazo.features.appraisal.data.remote.model.AssignmentPopupResponse.AssignmentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AssignmentPopupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AssignmentPopupResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("assignmentList")

    /**
     * A JSON null array gives null here, and a missing key has the same result. toAssignmentPopup
     * later turns either case into an empty list.
     */
    private val nullableListOfAssignmentResponseAdapter = moshi.adapter<List<AssignmentResponse>?>(
        Types.newParameterizedType(List::class.java, AssignmentResponse::class.java),
        emptySet(),
        "assignmentList",
    )

    /**
     * The capacity 45 is the label's length: 21 for the prefix, 23 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(AssignmentPopupResponse)")
    }

    override fun fromJson(reader: JsonReader): AssignmentPopupResponse {
        reader.beginObject()
        var assignmentList: List<AssignmentResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> assignmentList = nullableListOfAssignmentResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AssignmentPopupResponse(assignmentList)
    }

    override fun toJson(writer: JsonWriter, value_: AssignmentPopupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assignmentList")
        nullableListOfAssignmentResponseAdapter.toJson(writer, value_.assignmentList)
        writer.endObject()
    }
}
