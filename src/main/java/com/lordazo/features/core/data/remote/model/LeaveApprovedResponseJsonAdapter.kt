/*
 * Reads and writes LeaveApprovedResponse as a JSON object with the keys approverId and
 * approveTime, which map to the id and time properties. Both directions share one nullable String
 * adapter. The order of the keys in the options table must match the branches in fromJson.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LeaveApprovedResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaveApprovedResponse>() {
    /**
     * The key order fixes the index that selectName returns: approverId gives 0 and approveTime
     * gives 1. Reordering the keys without swapping the when branches would swap id and time.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("approverId", "approveTime")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * A null value throws here instead of writing JSON null. Callers that may pass null need the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: LeaveApprovedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("approverId")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("approveTime")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(LeaveApprovedResponse)") }
    }

    /**
     * Keys may arrive in any order. A missing key leaves its property null. A repeated key is read
     * again and the last value wins, so {"approveTime":"a","approveTime":"b"} gives time "b".
     */
    override fun fromJson(reader: JsonReader): LeaveApprovedResponse {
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

        return LeaveApprovedResponse(id, time)
    }
}
