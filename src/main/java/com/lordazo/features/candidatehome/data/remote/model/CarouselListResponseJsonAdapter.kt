/*
 * Moshi adapter that reads and writes CarouselListResponse by hand, handing the list itself to a
 * nested List<CarouselResponse> adapter taken from the Moshi instance.
 */
package com.lordazo.features.candidatehome.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CarouselListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselListResponse>() {
    /**
     * selectName returns a key's index in these names, here 0 for list, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val nullableListOfCarouselResponseAdapter: JsonAdapter<List<CarouselResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CarouselResponse::class.java), emptySet(), "list")

    override fun toString(): String {
        // Capacity 42 is the label's length: 21 characters for GeneratedJsonAdapter(, 20 for
        // CarouselListResponse and 1 for the closing parenthesis.
        return buildString(42) { append("GeneratedJsonAdapter(CarouselListResponse)") }
    }

    override fun fromJson(reader: JsonReader): CarouselListResponse {
        var list: List<CarouselResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped by skipping both name and value; a repeated list
                    // key keeps the last value, and an absent one leaves list null.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> list = nullableListOfCarouselResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CarouselListResponse(list)
    }

    override fun toJson(writer: JsonWriter, value_: CarouselListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("list")
            nullableListOfCarouselResponseAdapter.toJson(writer, value_.list)
            writer.endObject()
        }
    }
}
