/*
 * Converts DescriptionRequest to and from a JSON object with two nullable string fields,
 * descriptionName and description. fromJson matches keys against a fixed name table, records in a
 * bitmask which fields it saw, and skips unknown keys. When both fields appeared it calls the
 * two-argument constructor; otherwise it uses a reflected constructor that also takes the mask, so
 * the class can apply its own defaults for absent fields. toJson writes both fields every time,
 * null values included.
 */
package com.lordazo.features.core.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Moshi JSON adapter for DescriptionRequest.
class DescriptionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DescriptionRequest>() {

    /**
     * The order of names here fixes the indices 0 and 1 that fromJson handles.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("descriptionName", "description")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "descriptionName")

    /**
     * Caches the reflected constructor and is volatile, so a lookup made on one thread is seen by
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<DescriptionRequest>? = null

    override fun fromJson(reader: JsonReader): DescriptionRequest? {
        var descriptionName: String? = null
        var description: String? = null
        // Each bit is cleared once its property has been read; -4 means both were present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    descriptionName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with only descriptionName present the mask is -1 and not 1, which is -2, so
        // the reflective path runs instead.
        if (mask == -4) {
            return DescriptionRequest(descriptionName, description)
        }
        var ctor = constructorRef
        if (ctor == null) {
            ctor = DescriptionRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
        }
        return ctor.newInstance(descriptionName, description, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: DescriptionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("descriptionName")
        nullableStringAdapter.toJson(writer, value_.descriptionName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DescriptionRequest)"
}
