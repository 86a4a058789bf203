/*
 * Reads and writes one assignment entry made of five nullable strings, all going through one
 * String adapter. The JSON key "_id" maps to the Kotlin property id. fromJson collects the values
 * in locals in the order of options and passes them positionally to AssignmentResponse. toJson
 * writes them back under the JSON names, so "_id" round-trips unchanged.
 */
package com.lordazo.features.appraisal.data.remote.model

import com.lordazo.features.appraisal.data.remote.model.AssignmentPopupResponse.AssignmentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AssignmentPopupResponse_AssignmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AssignmentResponse>() {

    /**
     * "_id" sits at index 0, so branch 0 fills id. Keys are matched exactly, so a plain "id"
     * without the underscore falls into the skip branch and is lost.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "associateId", "associateName", "clientName",
        "jobOrderName",
    )

    /**
     * The last argument is the property name id, not the JSON key. This one adapter is shared by
     * all five fields.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(AssignmentPopupResponse.AssignmentResponse)")
    }

    override fun fromJson(reader: JsonReader): AssignmentResponse {
        reader.beginObject()
        var id: String? = null
        var associateId: String? = null
        var associateName: String? = null
        var clientName: String? = null
        var jobOrderName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> associateId = nullableStringAdapter.fromJson(reader)
                2 -> associateName = nullableStringAdapter.fromJson(reader)
                3 -> clientName = nullableStringAdapter.fromJson(reader)
                4 -> jobOrderName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional and must follow AssignmentResponse's constructor order.
        // Because all five are String?, swapping two would still compile and would silently
        // exchange their values.
        return AssignmentResponse(
            id,
            associateId,
            associateName,
            clientName,
            jobOrderName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssignmentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("associateId")
        nullableStringAdapter.toJson(writer, value_.associateId)
        writer.name("associateName")
        nullableStringAdapter.toJson(writer, value_.associateName)
        writer.name("clientName")
        nullableStringAdapter.toJson(writer, value_.clientName)
        writer.name("jobOrderName")
        nullableStringAdapter.toJson(writer, value_.jobOrderName)
        writer.endObject()
    }
}
