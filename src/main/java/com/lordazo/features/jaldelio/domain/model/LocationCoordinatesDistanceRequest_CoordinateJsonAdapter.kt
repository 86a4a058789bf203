/*
 * Converts Coordinate objects to and from JSON objects with latitude and longitude keys for Moshi.
 * fromJson accepts the keys in any order, skips unknown ones and records in a bit mask which of
 * the two keys appeared, while toJson writes both keys in fixed order. One nullable Double adapter
 * serves both values, and the reflective constructor needed when a key is absent is looked up once
 * and cached in a volatile field.
 */
package com.lordazo.features.jaldelio.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class LocationCoordinatesDistanceRequest_CoordinateJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocationCoordinatesDistanceRequest.Coordinate?>() {
    /**
     * The index in this list is what selectName returns, so 0 maps to latitude and 1 to longitude;
     * reordering it breaks the when branches.
     */
    private val options: Options =
        Options.of("latitude", "longitude")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "latitude"
    )

    /**
     * Filled lazily by the first object that lacks a key; racing threads may each look it up, but
     * every lookup yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LocationCoordinatesDistanceRequest.Coordinate>? = null

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("LocationCoordinatesDistanceRequest.Coordinate")
        append(')')
    }

    override fun fromJson(reader: JsonReader): LocationCoordinatesDistanceRequest.Coordinate {
        var latitude: Double? = null
        var longitude: Double? = null
        // Each property read clears its bit; -4 means both were present
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1, and both the name and its value are skipped so the
            // reader stays aligned.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    latitude = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    longitude = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            return LocationCoordinatesDistanceRequest.Coordinate(
                latitude = latitude,
                longitude = longitude
            )
        } else {
            // Example: only latitude present gives -1 and ~1 = -2, so bit 1 stays set and the mask
            // tells the synthetic constructor to use longitude's declared default instead of the
            // null passed for it.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = LocationCoordinatesDistanceRequest.Coordinate::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                latitude,
                longitude,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LocationCoordinatesDistanceRequest.Coordinate?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        this.nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        this.nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
