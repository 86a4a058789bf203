/*
 * Reads and writes ShiftRankingResponse through Moshi's streaming API, in the same pattern as the
 * availability adapter. Sub-adapters are built once from the given Moshi. fromJson gathers six
 * optional fields into locals before building the object, and toJson writes every key in a fixed
 * order.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShiftRankingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShiftRankingResponse>() {
    /**
     * Position matters: selectName maps "shiftStartTime" to 0 and so on up to "shiftPatternId" at
     * 5, matching the when branches below. Reordering one without the other puts values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "shiftStartTime",
        "shiftEndTime",
        "rank",
        "available",
        "jobSiteName",
        "shiftPatternId",
    )

    /**
     * One string adapter serves all four string fields: startTime, endTime, jobSiteName and
     * shiftPatternId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "startTime",
    )

    /**
     * javaObjectType selects the boxed Integer adapter, which accepts JSON null, unlike the
     * primitive int one.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "rank",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isAvailable",
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ShiftRankingResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ShiftRankingResponse {
        var startTime: String? = null
        var endTime: String? = null
        var rank: Int? = null
        var isAvailable: Boolean? = null
        var jobSiteName: String? = null
        var shiftPatternId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"rank":2,"extra":1} sets rank to 2, skips "extra" through the -1
            // branch and leaves the other five fields null.
            when (reader.selectName(options)) {
                0 -> startTime = nullableStringAdapter.fromJson(reader)
                1 -> endTime = nullableStringAdapter.fromJson(reader)
                2 -> rank = nullableIntAdapter.fromJson(reader)
                3 -> isAvailable = nullableBooleanAdapter.fromJson(reader)
                4 -> jobSiteName = nullableStringAdapter.fromJson(reader)
                5 -> shiftPatternId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys simply stay null here, and defaults are applied later by toShiftRanking.
        return ShiftRankingResponse(
            startTime = startTime,
            endTime = endTime,
            rank = rank,
            isAvailable = isAvailable,
            jobSiteName = jobSiteName,
            shiftPatternId = shiftPatternId,
        )
    }

    /**
     * All six keys are written each time, in the same order as options, and a null argument throws
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: ShiftRankingResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("shiftStartTime")
        nullableStringAdapter.toJson(writer, value_.startTime)

        writer.name("shiftEndTime")
        nullableStringAdapter.toJson(writer, value_.endTime)

        writer.name("rank")
        nullableIntAdapter.toJson(writer, value_.rank)

        writer.name("available")
        nullableBooleanAdapter.toJson(writer, value_.isAvailable)

        writer.name("jobSiteName")
        nullableStringAdapter.toJson(writer, value_.jobSiteName)

        writer.name("shiftPatternId")
        nullableStringAdapter.toJson(writer, value_.shiftPatternId)

        writer.endObject()
    }
}
