/*
 * Converts a JSON object to and from GeofencingRadiusResponse, matching the keys latitude,
 * longitude and radius by their positions in the options table. fromJson collects each value into
 * a local, skips unknown keys, and builds the response once the object is closed. toJson writes
 * all three keys in that fixed order. Both coordinates share one Double adapter, and radius uses
 * an Int adapter.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GeofencingRadiusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GeofencingRadiusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "radius")
    /**
     * javaObjectType requests the boxed java.lang.Double rather than the primitive type, so a JSON
     * null can be held. The "latitude" label does not stop this instance from decoding longitude
     * too.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "latitude",
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "radius",
    )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(GeofencingRadiusResponse)")
    }

    /**
     * The locals start as null, so {} yields a response with all three fields null, and keys may
     * arrive in any order.
     */
    override fun fromJson(reader: JsonReader): GeofencingRadiusResponse {
        reader.beginObject()
        var latitude: Double? = null
        var longitude: Double? = null
        var radius: Int? = null

        while (reader.hasNext()) {
            // Indices 0, 1 and 2 follow the order of Options.of above. If that list is reordered
            // without these branches, values go into the wrong fields.
            when (reader.selectName(options)) {
                0 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                }

                1 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                }

                2 -> {
                    radius = nullableIntAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return GeofencingRadiusResponse(
            latitude = latitude,
            longitude = longitude,
            radius = radius,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeofencingRadiusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)

        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)

        writer.name("radius")
        nullableIntAdapter.toJson(writer, value_.radius)

        writer.endObject()
    }
}
