/*
 * Converts CarouselRequest to and from JSON with Moshi. fromJson reads only homepageCarousellId,
 * skips other names and records in a bit mask whether the field was seen. It then calls the
 * primary constructor, or a cached reflected default-arguments constructor when the field was
 * absent.
 */
package com.lordazo.features.candidatehome.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarouselRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselRequest>() {
    /**
     * selectName returns 0 for this name and -1 for any other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("homepageCarousellId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "homepageCarousellId")

    // Cached default-arguments constructor, used when the field is absent from the JSON
    @Volatile
    private var constructorRef: Constructor<CarouselRequest>? = null

    override fun toString(): String {
        // Capacity 37 equals the length of the fixed text.
        return buildString(37) { append("GeneratedJsonAdapter(CarouselRequest)") }
    }

    override fun fromJson(reader: JsonReader): CarouselRequest {
        reader.beginObject()
        var homepageCarousellId: String? = null
        // A set bit 0 means the parameter still needs its default, and -1 has every bit set.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    homepageCarousellId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 of -1 gives -2, so the field counts as supplied even when its
                    // JSON value is null.
                    mask = -2
                }
            }
        }
        reader.endObject()
        // Example: {"homepageCarousellId":"7"} leaves mask -2 and returns here, while {} keeps
        // mask -1 and falls through.
        if (mask == -2) {
            return CarouselRequest(
                homepageCarousellId
            )
        }
        // Concurrent first calls may each look up and store the same constructor.
        val constructor = constructorRef ?: CarouselRequest::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(homepageCarousellId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CarouselRequest?) {
        // A null top-level value throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("homepageCarousellId")
            // The name is written even when the value is null.
            nullableStringAdapter.toJson(writer, value.homepageCarousellId)
            writer.endObject()
        }
    }
}
