/*
 * Converts a CategorySpotlightRequest to and from a JSON object with the single key
 * categorySpotlightId, using Moshi's nullable String adapter for the value. fromJson tracks
 * whether the key appeared with a bitmask. It then builds the object through the plain constructor
 * or through a cached reflective constructor that lets the default apply. toJson always writes the
 * key, even when its value is null.
 */
package com.lordazo.features.candidatesearchresult.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategorySpotlightRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CategorySpotlightRequest>() {
    /**
     * selectName returns 0 for this key and -1 for any other key.
     */
    private val options = JsonReader.Options.of("categorySpotlightId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "categorySpotlightId"
    )

    /**
     * Volatile publishes the looked-up constructor to other threads; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CategorySpotlightRequest>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CategorySpotlightRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CategorySpotlightRequest {
        var categorySpotlightId: String? = null
        // Bit 0 is cleared once categorySpotlightId has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    categorySpotlightId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so
                    // {"categorySpotlightId":null} gives mask -2 and a null field rather than the
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the mask is still -1, the key never appeared, as in {} or an object with only unknown
        // keys.
        if (mask0 == 0xfffffffe.toInt()) {
            return CategorySpotlightRequest(categorySpotlightId)
        }
        // Field was absent: go through the synthetic constructor so the default value applies
        val localConstructor = this.constructorRef
            ?: CategorySpotlightRequest::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The all-ones mask tells the synthetic constructor to use the default for the first
        // parameter; the trailing null fills the marker slot.
        return localConstructor.newInstance(categorySpotlightId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CategorySpotlightRequest?) {
        // A null top-level value is rejected here; callers wrap the adapter with nullSafe()
        // instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("categorySpotlightId")
        nullableStringAdapter.toJson(writer, value_.categorySpotlightId)
        writer.endObject()
    }
}
