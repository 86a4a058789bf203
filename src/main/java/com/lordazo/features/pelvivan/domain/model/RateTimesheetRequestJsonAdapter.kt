/*
 * Converts RateTimesheetRequest to and from JSON with Moshi, using one adapter for the three
 * strings and one for the two doubles. fromJson clears a bit in a mask for each known key it
 * reads. When all five keys appeared, it calls the plain constructor. Otherwise it calls the
 * reflective defaults constructor, cached in constructorRef. toJson always writes the five keys in
 * the same order as options.
 */
package com.lordazo.features.pelvivan.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RateTimesheetRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RateTimesheetRequest>() {
    /**
     * A key's position here is the index selectName returns, which fromJson maps to a field and a
     * mask bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "timesheetId",
            "assignmentId",
            "rating",
            "incentive",
            "remarks",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "timesheetId")
    /**
     * Boxed Double type so that rating and incentive accept JSON null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "rating")

    /**
     * Looked up lazily; a thread that reads null repeats the lookup and stores the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RateTimesheetRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"RateTimesheetRequest"})"

    override fun fromJson(reader: JsonReader): RateTimesheetRequest {
        reader.beginObject()
        // Bits 1, 2, 4, 8 and 16 stand for timesheetId, assignmentId, rating, incentive and
        // remarks; a bit left set means the key never appeared.
        var idsBitCache = -1
        var timesheetId: String? = null
        var assignmentId: String? = null
        var rating: Double? = null
        var incentive: Double? = null
        var remarks: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unrecognized keys and their values are discarded without error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    timesheetId = nullableStringAdapter.fromJson(reader)
                    idsBitCache = idsBitCache and 1.inv()
                }

                1 -> {
                    assignmentId = nullableStringAdapter.fromJson(reader)
                    idsBitCache = idsBitCache and 2.inv()
                }

                2 -> {
                    rating = nullableDoubleAdapter.fromJson(reader)
                    idsBitCache = idsBitCache and 4.inv()
                }

                3 -> {
                    incentive = nullableDoubleAdapter.fromJson(reader)
                    idsBitCache = idsBitCache and 8.inv()
                }

                4 -> {
                    remarks = nullableStringAdapter.fromJson(reader)
                    idsBitCache = idsBitCache and 16.inv()
                }
            }
        }
        reader.endObject()
        // With all five keys present, the low five bits are zero, giving 0xFFFFFFE0; if remarks is
        // missing, bit 16 stays set, the mask is 0xFFFFFFF0, and the reflective path runs.
        return if (idsBitCache == 0xFFFFFFE0.toInt()) {
            RateTimesheetRequest(
                timesheetId = timesheetId,
                assignmentId = assignmentId,
                rating = rating,
                incentive = incentive,
                remarks = remarks,
            )
        } else {
            // Parameter list is the five properties, the Int mask and the marker type of Kotlin's
            // synthetic defaults constructor.
            @Suppress("LocalVariableName")
            val localConstructor =
                constructorRef ?: RateTimesheetRequest::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // The mask tells the constructor which parameters to default; null fills the marker
            // slot.
            localConstructor.newInstance(
                timesheetId,
                assignmentId,
                rating,
                incentive,
                remarks,
                idsBitCache,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: RateTimesheetRequest?,
    ) {
        // Writing null is refused here; wrap the adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // Null fields are still named here; whether their nulls are emitted depends on the
        // writer's serializeNulls setting.
        writer.name("timesheetId")
        nullableStringAdapter.toJson(writer, value.timesheetId)
        writer.name("assignmentId")
        nullableStringAdapter.toJson(writer, value.assignmentId)
        writer.name("rating")
        nullableDoubleAdapter.toJson(writer, value.rating)
        writer.name("incentive")
        nullableDoubleAdapter.toJson(writer, value.incentive)
        writer.name("remarks")
        nullableStringAdapter.toJson(writer, value.remarks)
        writer.endObject()
    }
}
