/*
 * Reads and writes LocationCoordinatesDistanceRequest as a JSON object through Moshi's streaming
 * API. fromJson records which of the three keys appeared in a bitmask. If all three appeared, it
 * calls the primary constructor directly. Otherwise it calls Kotlin's default-argument constructor
 * by reflection, passing the mask so that absent properties take their declared defaults. That
 * constructor is looked up once and cached in a volatile field shared across calls.
 */
package com.lordazo.features.jaldelio.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationCoordinatesDistanceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationCoordinatesDistanceRequest>() {
    /**
     * The index order must match the when branches and the bit positions cleared in mask0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("coordsFrom", "coordsTo", "perKmDistanceAmount")

    /**
     * Used for both coordinate keys; nested Coordinate objects are handled by whatever adapter
     * Moshi returns for that class.
     */
    private val nullableCoordinateAdapter: JsonAdapter<LocationCoordinatesDistanceRequest.Coordinate?> =
        moshi.adapter(LocationCoordinatesDistanceRequest.Coordinate::class.java, emptySet(), "coordsFrom")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "perKmDistanceAmount")

    /**
     * The field is volatile so a constructor cached by one thread is seen by others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LocationCoordinatesDistanceRequest>? = null

    override fun toString(): String =
        buildString(56) { append("GeneratedJsonAdapter(LocationCoordinatesDistanceRequest)") }

    override fun fromJson(reader: JsonReader): LocationCoordinatesDistanceRequest {
        var coordsFrom: LocationCoordinatesDistanceRequest.Coordinate? = null
        var coordsTo: LocationCoordinatesDistanceRequest.Coordinate? = null
        var perKmDistanceAmount: Double? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coordsFrom = nullableCoordinateAdapter.fromJson(reader)
                    // This clears bit 0 to mark coordsFrom present; the next two branches clear
                    // bits 1 and 2 for coordsTo and perKmDistanceAmount.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    coordsTo = nullableCoordinateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    perKmDistanceAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equality holds only when bits 0 to 2 are all cleared. For example, if
        // perKmDistanceAmount is missing, mask0 is 0xfffffffc and the reflective path runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return LocationCoordinatesDistanceRequest(
                coordsFrom,
                coordsTo,
                perKmDistanceAmount
            )
        }

        // The parameter list follows the default-argument constructor: the three properties, an
        // Int mask, then the marker type.
        val constructor = constructorRef ?: LocationCoordinatesDistanceRequest::class.java.getDeclaredConstructor(
            LocationCoordinatesDistanceRequest.Coordinate::class.java,
            LocationCoordinatesDistanceRequest.Coordinate::class.java,
            Double::class.javaObjectType,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also {
            constructorRef = it
        }

        // A set bit in mask0 tells the constructor to use that property's default, and the
        // trailing null fills the marker slot. Because every default is null, the result equals
        // passing the read values directly.
        return constructor.newInstance(coordsFrom, coordsTo, perKmDistanceAmount, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: LocationCoordinatesDistanceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("coordsFrom")
        // Null properties are handed to the nullable adapters, so their keys are written only when
        // the writer serializes nulls.
        nullableCoordinateAdapter.toJson(writer, value_.coordsFrom)
        writer.name("coordsTo")
        nullableCoordinateAdapter.toJson(writer, value_.coordsTo)
        writer.name("perKmDistanceAmount")
        nullableDoubleAdapter.toJson(writer, value_.perKmDistanceAmount)
        writer.endObject()
    }
}
