/*
 * Converts the summary part of a rating between JSON and SummaryResponse with Moshi. fromJson
 * walks the object's keys, matches each against options and hands its value to one of three shared
 * adapters for nullable Double, String and Int, then builds SummaryResponse from ten locals.
 * toJson writes the same ten keys back in a fixed order.
 */
package com.lordazo.features.appraisal.data.remote.model

import com.lordazo.features.appraisal.data.remote.model.AppraisalResponse.AppraisalItemResponse.SectionResponse.RatingResponse.SummaryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppraisalResponse_AppraisalItemResponse_SectionResponse_RatingResponse_SummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SummaryResponse>() {

    /**
     * Position matters here: selectName returns the index of the matched key, so "actualScore" is
     * 0 and "weightage" is 9, which is what the when branches in fromJson expect. Inserting a key
     * shifts every later index, so this list and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "actualScore", "details", "managerMidYearScore", "managerRemarks",
        "managerYearEndScore", "rating", "ratingYearEnd", "remarks",
        "summary", "weightage",
    )

    /**
     * One boxed-Double adapter serves all three score fields. Because the type is boxed, a JSON
     * null reads back as null instead of failing.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(),
        "actualScore",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "details",
    )

    /**
     * Reading through this adapter, a number that is not a whole Int, such as 2.5 for weightage,
     * makes Moshi throw JsonDataException instead of rounding.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "rating",
    )

    /**
     * The initial capacity is the label's exact length: 21 characters of prefix, 86 of type path
     * and the closing parenthesis give 108.
     */
    override fun toString(): String = buildString(108) {
        append("GeneratedJsonAdapter(AppraisalResponse.AppraisalItemResponse.SectionResponse.RatingResponse.SummaryResponse)")
    }

    /**
     * A key absent from the object leaves its property null. A repeated key keeps its last value,
     * because each branch overwrites the local.
     */
    override fun fromJson(reader: JsonReader): SummaryResponse {
        reader.beginObject()
        var actualScore: Double? = null
        var details: String? = null
        var managerMidYearScore: Double? = null
        var managerRemarks: String? = null
        var managerYearEndScore: Double? = null
        var rating: Int? = null
        var ratingYearEnd: Int? = null
        var remarks: String? = null
        var summary: String? = null
        var weightage: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> actualScore = nullableDoubleAdapter.fromJson(reader)
                1 -> details = nullableStringAdapter.fromJson(reader)
                2 -> managerMidYearScore = nullableDoubleAdapter.fromJson(reader)
                3 -> managerRemarks = nullableStringAdapter.fromJson(reader)
                4 -> managerYearEndScore = nullableDoubleAdapter.fromJson(reader)
                5 -> rating = nullableIntAdapter.fromJson(reader)
                6 -> ratingYearEnd = nullableIntAdapter.fromJson(reader)
                7 -> remarks = nullableStringAdapter.fromJson(reader)
                8 -> summary = nullableStringAdapter.fromJson(reader)
                9 -> weightage = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SummaryResponse(actualScore, details, managerMidYearScore, managerRemarks, managerYearEndScore, rating, ratingYearEnd, remarks, summary, weightage)
    }

    /**
     * All ten names are written, but a null property goes out as JSON null. Moshi's writer drops
     * that null along with its name unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: SummaryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actualScore")
        nullableDoubleAdapter.toJson(writer, value_.actualScore)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value_.details)
        writer.name("managerMidYearScore")
        nullableDoubleAdapter.toJson(writer, value_.managerMidYearScore)
        writer.name("managerRemarks")
        nullableStringAdapter.toJson(writer, value_.managerRemarks)
        writer.name("managerYearEndScore")
        nullableDoubleAdapter.toJson(writer, value_.managerYearEndScore)
        writer.name("rating")
        nullableIntAdapter.toJson(writer, value_.rating)
        writer.name("ratingYearEnd")
        nullableIntAdapter.toJson(writer, value_.ratingYearEnd)
        writer.name("remarks")
        nullableStringAdapter.toJson(writer, value_.remarks)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("weightage")
        nullableIntAdapter.toJson(writer, value_.weightage)
        writer.endObject()
    }
}
