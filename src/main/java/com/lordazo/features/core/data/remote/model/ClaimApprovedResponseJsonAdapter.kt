package com.lordazo.features.core.data.remote.model

import ne.JsonAdapter
import ne.JsonReader
import ne.JsonWriter
import ne.Moshi
import ne.n_2

public class ClaimApprovedResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClaimApprovedResponse>() {
    /**
     * Branch 0 reads approverId into id and branch 1 reads approveTime into time, following this
     * order.
     */
    private val options: n_2 = n_2.a("approverId", "approveTime")

    /**
     * Shared by both string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = ("GeneratedJsonAdapter(ClaimApprovedResponse)")

    override fun fromJson(reader: JsonReader): ClaimApprovedResponse {
        reader.b()
        // Absent keys leave null, and duplicate keys keep the last value.
        var id: String? = null
        var time: String? = null
        while (reader.i()) {
            when (reader.T(options)) {
                -1 -> {
                    reader.Y()
                    reader.Z()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> time = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.e()
        return ClaimApprovedResponse(
            id = id,
            time = time,
        )
    }

    override fun toJson(writer: JsonWriter, value: ClaimApprovedResponse?) {
        // Null is refused; wrap with nullSafe to write it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // Keys are written under the API names, not the Kotlin property names.
        writer.j("approverId")
        nullableStringAdapter.toJson(writer, value.id)
        writer.j("approveTime")
        nullableStringAdapter.toJson(writer, value.time)
        writer.f()
    }
}
