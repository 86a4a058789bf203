/*
 * Decodes and encodes `ManagerAssignShiftResponse` with Moshi. `fromJson` hands the
 * `assignedShifts` array to a `List<ShiftResponse>` adapter and the `errors` array to a list
 * adapter for the nested `ShiftErrorResponse`. `toJson` writes both lists back under the same
 * keys.
 */
package com.lordazo.features.quararix.data.remote.model

import com.lordazo.features.core.data.remote.model.ShiftResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ManagerAssignShiftResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ManagerAssignShiftResponse>() {
    /**
     * The order matters: index 0 is `assignedShifts` and index 1 is `errors`, and the branches in
     * `fromJson` depend on it.
     */
    private val options = JsonReader.Options.of(
        "assignedShifts",
        "errors",
    )

    /**
     * Both list adapters come from the `Moshi` instance, so the element adapters for
     * `ShiftResponse` and `ShiftErrorResponse` must be resolvable from it.
     */
    private val nullableListOfShiftResponseAdapter = moshi.adapter<List<ShiftResponse>?>(
        Types.newParameterizedType(List::class.java, ShiftResponse::class.java),
        emptySet(),
        "assignedShifts",
    )
    private val nullableListOfShiftErrorResponseAdapter = moshi.adapter<List<ManagerAssignShiftResponse.ShiftErrorResponse>?>(
        Types.newParameterizedType(List::class.java, ManagerAssignShiftResponse.ShiftErrorResponse::class.java),
        emptySet(),
        "errors",
    )

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(ManagerAssignShiftResponse)") }

    /**
     * A key that is missing stays null, and `toManagerAssignShift` later turns it into an empty
     * list. A JSON `null` for either list is also stored as null.
     */
    override fun fromJson(reader: JsonReader): ManagerAssignShiftResponse {
        var assignedShifts: List<ShiftResponse>? = null
        var errors: List<ManagerAssignShiftResponse.ShiftErrorResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> assignedShifts = nullableListOfShiftResponseAdapter.fromJson(reader)
                1 -> errors = nullableListOfShiftErrorResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ManagerAssignShiftResponse(assignedShifts, errors)
    }

    /**
     * A null `value` throws, so nullable writes need the adapter wrapped with `.nullSafe()`.
     */
    override fun toJson(writer: JsonWriter, value: ManagerAssignShiftResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assignedShifts")
        nullableListOfShiftResponseAdapter.toJson(writer, value.assignedShifts)
        writer.name("errors")
        nullableListOfShiftErrorResponseAdapter.toJson(writer, value.errors)
        writer.endObject()
    }
}
