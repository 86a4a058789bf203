/*
 * Reads and writes StaffBirthdayResponse as a JSON object with six string keys, all handled by one
 * shared nullable string adapter. fromJson consumes the object key by key and builds the response
 * at the end. toJson writes the keys in the same order as options. The when branches depend on
 * options keeping that order.
 */
package com.lordazo.features.managercore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "UNCHECKED_CAST", "LocalVariableName", "UNUSED_ANONYMOUS_PARAMETER")
class StaffBirthdayResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StaffBirthdayResponse>() {
    /**
     * selectName maps "_id" to 0 through "profilePicUrl" to 5 by position. "dateOfBirth", at 3, is
     * read as a plain string with no date parsing.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "_id",
            "name",
            "jobOrderName",
            "dateOfBirth",
            "clientName",
            "profilePicUrl",
        )

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    public override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("StaffBirthdayResponse").append(')') }

    public override fun fromJson(reader: JsonReader): StaffBirthdayResponse {
        var id: String? = null
        var name: String? = null
        var jobOrderName: String? = null
        var dateOfBirth: String? = null
        var clientName: String? = null
        var profilePicUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For input {"name":"A","extra":1}, only branch 1 and the -1 branch run, so id,
            // jobOrderName, dateOfBirth, clientName and profilePicUrl stay null. A repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    jobOrderName = this.nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    dateOfBirth = this.nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    clientName = this.nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    profilePicUrl = this.nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader on the next name, whatever shape the
                    // unknown value has.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StaffBirthdayResponse(
            id = id,
            name = name,
            jobOrderName = jobOrderName,
            dateOfBirth = dateOfBirth,
            clientName = clientName,
            profilePicUrl = profilePicUrl,
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: StaffBirthdayResponse?,
    ) {
        // A null root value throws here instead of producing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written even for null fields, and unknown input keys are not carried
        // over. Whether null entries appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("_id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("jobOrderName")
        this.nullableStringAdapter.toJson(writer, value_.jobOrderName)
        writer.name("dateOfBirth")
        this.nullableStringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("clientName")
        this.nullableStringAdapter.toJson(writer, value_.clientName)
        writer.name("profilePicUrl")
        this.nullableStringAdapter.toJson(writer, value_.profilePicUrl)
        writer.endObject()
    }
}
