/*
 * Moshi adapter for CarouselResponse that maps the five JSON keys in options to the constructor
 * parameters in the same order, routing every value through a single nullable String adapter.
 */
package com.lordazo.features.candidatehome.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarouselResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselResponse>() {
    /**
     * Order matters: selectName returns a key's position here, and the when branches 0 to 4 in
     * fromJson assume exactly this order; unknown keys give -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("_id", "bannerPictureUrl", "carousellTitle", "carousellDescription", "jobPostingId")
    /**
     * One adapter serves all five fields because each is a nullable String, so a JSON null is read
     * as null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String {
        // Capacity 38 is the label's length: 21 for GeneratedJsonAdapter(, 16 for CarouselResponse
        // and 1 for the closing parenthesis.
        return buildString(38) { append("GeneratedJsonAdapter(CarouselResponse)") }
    }

    override fun fromJson(reader: JsonReader): CarouselResponse {
        var id: String? = null
        reader.beginObject()
        var bannerPictureUrl: String? = null
        var carouselTitle: String? = null
        var carouselDescription: String? = null
        var jobPostingId: String? = null
        // Every field starts null, so a missing key stays null and a duplicated one keeps its last
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> bannerPictureUrl = nullableStringAdapter.fromJson(reader)
                2 -> carouselTitle = nullableStringAdapter.fromJson(reader)
                3 -> carouselDescription = nullableStringAdapter.fromJson(reader)
                4 -> jobPostingId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CarouselResponse(id, bannerPictureUrl, carouselTitle, carouselDescription, jobPostingId)
    }

    override fun toJson(writer: JsonWriter, value_: CarouselResponse?) {
        // Null input throws; otherwise the five names are written in options order, each followed
        // by its value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("_id")
            nullableStringAdapter.toJson(writer, value_.id)
            writer.name("bannerPictureUrl")
            nullableStringAdapter.toJson(writer, value_.bannerPictureUrl)
            writer.name("carousellTitle")
            nullableStringAdapter.toJson(writer, value_.carouselTitle)
            writer.name("carousellDescription")
            nullableStringAdapter.toJson(writer, value_.carouselDescription)
            writer.name("jobPostingId")
            nullableStringAdapter.toJson(writer, value_.jobPostingId)
            writer.endObject()
        }
    }
}
