/*
 * Converts ClaimApprovedResponse to and from JSON. It uses the keys "approverId" and "approveTime"
 * for the id and time properties, and one shared nullable string adapter for both values.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

public class ClaimApprovedResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClaimApprovedResponse>() {
    /**
     * Index 0 is "approverId" and index 1 is "approveTime", matching the branch order in fromJson.
     */
    private val options: Options = Options.of("approverId", "approveTime")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = ("GeneratedJsonAdapter(ClaimApprovedResponse)")

    override fun fromJson(reader: JsonReader): ClaimApprovedResponse {
        reader.beginObject()
        var id: String? = null
        var time: String? = null
        while (reader.hasNext()) {
            // An unlisted key gives -1 and is skipped together with its value; a repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> time = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ClaimApprovedResponse(
            id = id,
            time = time,
        )
    }

    /**
     * A null top-level value throws; null fields are written through the string adapter.
     */
    override fun toJson(writer: JsonWriter, value: ClaimApprovedResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("approverId")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("approveTime")
        nullableStringAdapter.toJson(writer, value.time)
        writer.endObject()
    }
}
