/*
 * Reads and writes ShiftAvailabilityResponse through Moshi's streaming JsonReader and JsonWriter.
 * The constructor builds one sub-adapter per value type from the given Moshi. fromJson gathers the
 * fields into locals and builds the object at the end, while toJson writes all four keys in a
 * fixed order.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShiftAvailabilityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShiftAvailabilityResponse>() {
    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for "_id"
     * through 3 for "assignmentId", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "available",
        "shiftRanking",
        "assignmentId",
    )

    /**
     * Used for both the id and assignmentId fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isAvailable",
    )

    /**
     * List elements are decoded by whichever adapter Moshi finds for ShiftRankingResponse.
     */
    private val nullableListOfShiftRankingResponseAdapter: JsonAdapter<List<ShiftRankingResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ShiftRankingResponse::class.java,
            ),
            emptySet(),
            "rankings",
        )

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ShiftAvailabilityResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ShiftAvailabilityResponse {
        var id: String? = null
        var isAvailable: Boolean? = null
        var rankings: List<ShiftRankingResponse>? = null
        var assignmentId: String? = null
        reader.beginObject()
        // A key that appears twice keeps its last value, because each branch simply overwrites the
        // local, and an absent key leaves it null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> isAvailable = nullableBooleanAdapter.fromJson(reader)
                2 -> rankings = nullableListOfShiftRankingResponseAdapter.fromJson(reader)
                3 -> assignmentId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields a response with all four properties
        // null.
        return ShiftAvailabilityResponse(
            id = id,
            isAvailable = isAvailable,
            rankings = rankings,
            assignmentId = assignmentId,
        )
    }

    /**
     * Keys are written every time in the order _id, available, shiftRanking, assignmentId, and a
     * null value_ is rejected here rather than written out.
     */
    override fun toJson(writer: JsonWriter, value_: ShiftAvailabilityResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("available")
        nullableBooleanAdapter.toJson(writer, value_.isAvailable)

        writer.name("shiftRanking")
        nullableListOfShiftRankingResponseAdapter.toJson(writer, value_.rankings)

        writer.name("assignmentId")
        nullableStringAdapter.toJson(writer, value_.assignmentId)

        writer.endObject()
    }
}
