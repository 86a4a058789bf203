/*
 * Moshi adapter that reads and writes Slot as a flat JSON object with seven keys. fromJson rejects
 * explicit nulls and uses a bitmask to record whether the two defaulted fields appeared. If both
 * appeared it calls the plain constructor; otherwise it calls Kotlin's default-argument
 * constructor, found by reflection and cached, so Slot's own defaults fill the gaps. toJson always
 * writes all seven keys in a fixed order.
 */
package com.lordazo.features.staffroster.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SlotJsonAdapter(moshi: Moshi) : JsonAdapter<Slot>() {

    /**
     * Capacity 26 is the exact length of the built text, GeneratedJsonAdapter(Slot).
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Slot").append(')')
    }

    /**
     * The order here fixes the indexes that selectName returns and fromJson switches on, so moving
     * a name means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "startTime",
        "endTime",
        "availabilityRequestId",
        "shiftPatternId",
        "jobSiteName",
        "isAvailable",
        "ranking"
    )

    /**
     * One adapter serves all five string fields; the trailing name is only used in lookup error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "startTime"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isAvailable"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "ranking"
    )

    /**
     * Reflected default-argument constructor, looked up on first need and then reused; volatile so
     * a value stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<Slot>? = null

    override fun fromJson(reader: JsonReader): Slot {
        var startTime: String? = null
        var endTime: String? = null
        var availabilityRequestId: String? = null
        var shiftPatternId: String? = null
        var jobSiteName: String? = null
        // These are placeholders: when a key is absent, the default constructor ignores the value
        // passed and applies Slot's declared default, so ranking becomes 1, not 0.
        var isAvailable: Boolean? = false
        var ranking: Int? = 0
        // Set bits mark parameters to default. Bit 5 is isAvailable and bit 6 is ranking, and each
        // is cleared once its key is read. Bits 0–4 stay set but are ignored, because those
        // parameters have no defaults.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unknown keys are discarded, name and value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    startTime = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once with the reader's path, whereas an
                    // absent key is caught only after the loop.
                    if (startTime == null) {
                        throw Util.unexpectedNull(
                            "startTime",
                            "startTime", reader
                        )
                    }
                }

                1 -> {
                    endTime = stringAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull(
                            "endTime",
                            "endTime", reader
                        )
                    }
                }

                2 -> {
                    availabilityRequestId = stringAdapter.fromJson(reader)
                    if (availabilityRequestId == null) {
                        throw Util.unexpectedNull(
                            "availabilityRequestId",
                            "availabilityRequestId",
                            reader
                        )
                    }
                }

                3 -> {
                    shiftPatternId = stringAdapter.fromJson(reader)
                    if (shiftPatternId == null) {
                        throw Util.unexpectedNull(
                            "shiftPatternId",
                            "shiftPatternId",
                            reader
                        )
                    }
                }

                4 -> {
                    jobSiteName = stringAdapter.fromJson(reader)
                    if (jobSiteName == null) {
                        throw Util.unexpectedNull(
                            "jobSiteName",
                            "jobSiteName",
                            reader
                        )
                    }
                }

                5 -> {
                    isAvailable = booleanAdapter.fromJson(reader)
                    if (isAvailable == null) {
                        throw Util.unexpectedNull(
                            "isAvailable",
                            "isAvailable", reader
                        )
                    }
                    // Clears bit 5 (0x20) so isAvailable is taken as read rather than defaulted.
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    ranking = intAdapter.fromJson(reader)
                    if (ranking == null) {
                        throw Util.unexpectedNull(
                            "ranking",
                            "ranking", reader
                        )
                    }
                    // Clears bit 6 (0x40); with bit 5 also cleared, -1 becomes 0xFFFFFF9F, which
                    // is -97.
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()
        // -97 means both defaulted fields were read, so the plain constructor takes every value
        // and the casts below cannot fail.
        if (mask0 == -97) {
            return Slot(
                startTime = startTime ?: throw Util.missingProperty(
                    "startTime",
                    "startTime", reader
                ),
                endTime = endTime ?: throw Util.missingProperty(
                    "endTime",
                    "endTime", reader
                ),
                availabilityRequestId = availabilityRequestId ?: throw Util.missingProperty(
                    "availabilityRequestId",
                    "availabilityRequestId",
                    reader
                ),
                shiftPatternId = shiftPatternId ?: throw Util.missingProperty(
                    "shiftPatternId",
                    "shiftPatternId",
                    reader
                ),
                jobSiteName = jobSiteName ?: throw Util.missingProperty(
                    "jobSiteName",
                    "jobSiteName",
                    reader
                ),
                isAvailable = isAvailable as Boolean,
                ranking = ranking as Int
            )
        } else {
            // Example: if only isAvailable is present, the mask is -33; bit 6 is still set, so
            // ranking receives its declared default.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameters are the seven properties, then the int bitmask and the marker
                // type that Kotlin appends to default-argument constructors; the trailing null
                // passed below fills that marker.
                localConstructor = Slot::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }

            // Each lambda throws Moshi's missing-property error itself, so requireNotNull's own
            // exception is never built; the checks also smart-cast the values to non-null.
            requireNotNull(startTime) { throw Util.missingProperty("startTime", "startTime", reader) }
            requireNotNull(endTime) { throw Util.missingProperty("endTime", "endTime", reader) }
            requireNotNull(availabilityRequestId) { throw Util.missingProperty("availabilityRequestId", "availabilityRequestId", reader) }
            requireNotNull(shiftPatternId) { throw Util.missingProperty("shiftPatternId", "shiftPatternId", reader) }
            requireNotNull(jobSiteName) { throw Util.missingProperty("jobSiteName", "jobSiteName", reader) }

            return localConstructor.newInstance(
                startTime, endTime, availabilityRequestId, shiftPatternId, jobSiteName, isAvailable, ranking, mask0, null as Object?
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Slot?) {
        // Nulls are refused; a caller that needs them must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)

        writer.name("endTime")
        stringAdapter.toJson(writer, value_.endTime)

        writer.name("availabilityRequestId")
        stringAdapter.toJson(writer, value_.availabilityRequestId)

        writer.name("shiftPatternId")
        stringAdapter.toJson(writer, value_.shiftPatternId)

        writer.name("jobSiteName")
        stringAdapter.toJson(writer, value_.jobSiteName)

        // Defaulted fields are written unconditionally, so reparsing this output always takes the
        // plain-constructor path.
        writer.name("isAvailable")
        booleanAdapter.toJson(writer, value_.isAvailable)

        writer.name("ranking")
        intAdapter.toJson(writer, value_.ranking)

        writer.endObject()
    }
}
