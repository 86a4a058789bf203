/*
 * Reads and writes LeaveRejectedResponse as a JSON object, mapping rejecterId to id and rejectTime
 * to time. One nullable String adapter serves both fields. The options table order must match the
 * when branches in fromJson.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LeaveRejectedResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaveRejectedResponse>() {
    /**
     * Index 0 is rejecterId and index 1 is rejectTime. Reordering these keys would swap the two
     * fields unless the branches are swapped as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rejecterId", "rejectTime")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * A null value throws instead of being written as JSON null. Wrap the adapter in nullSafe to
     * allow null.
     */
    override fun toJson(writer: JsonWriter, value_: LeaveRejectedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rejecterId")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("rejectTime")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(LeaveRejectedResponse)") }
    }

    /**
     * A missing or null rejecterId leaves id null at this point. The random fallback for id is
     * applied only later, by toLeaveRejected. For a repeated key, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): LeaveRejectedResponse {
        reader.beginObject()
        var id: String? = null
        var time: String? = null

        while (reader.hasNext()) {
            val option = reader.selectName(options)
            when (option) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> time = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return LeaveRejectedResponse(id, time)
    }
}
