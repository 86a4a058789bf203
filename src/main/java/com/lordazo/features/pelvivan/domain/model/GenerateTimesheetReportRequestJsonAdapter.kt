/*
 * Converts GenerateTimesheetReportRequest to and from JSON with Moshi, using one nullable adapter
 * per value type. fromJson records in a bit mask which keys appeared. It builds the object through
 * the plain constructor when all six keys were present, and otherwise through the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef. toJson writes all six keys in a
 * fixed order. The order of the options list sets the indices fromJson switches on, so the two
 * must stay aligned.
 */
package com.lordazo.features.pelvivan.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenerateTimesheetReportRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GenerateTimesheetReportRequest>() {
    /**
     * A key's position in this list is the index selectName returns, so reordering it shifts every
     * branch and mask bit in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "assignmentIds",
            "monthYear",
            "view",
            "includeSubmittedTimesheets",
            "includeSelfie",
            "timezone",
        )

    /**
     * Reads a JSON array of strings, or null, for assignmentIds.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "assignmentIds",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "monthYear")
    /**
     * One Boolean? adapter serves view, includeSubmittedTimesheets and includeSelfie;
     * javaObjectType asks for the boxed type so that JSON null is accepted.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "view")

    /**
     * Cached defaults constructor; a thread that still sees null just repeats the lookup and
     * stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GenerateTimesheetReportRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"GenerateTimesheetReportRequest"})"

    override fun fromJson(reader: JsonReader): GenerateTimesheetReportRequest {
        reader.beginObject()
        // Starts with every bit set, and each key seen clears its own bit (assignmentIds 1,
        // monthYear 2, view 4, includeSubmittedTimesheets 8, includeSelfie 16, timezone 32), so a
        // bit left set marks a parameter that should take its default.
        var idsBitCache = -1
        var assignmentIds: List<String>? = null
        var monthYear: String? = null
        var view: Boolean? = null
        var includeSubmittedTimesheets: Boolean? = null
        var includeSelfie: Boolean? = null
        var timezone: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    assignmentIds = nullableListOfStringAdapter.fromJson(reader)
                    idsBitCache = idsBitCache and 1.inv()
                }

                1 -> {
                    monthYear = nullableStringAdapter.fromJson(reader)
                    idsBitCache = idsBitCache and 2.inv()
                }

                2 -> {
                    view = nullableBooleanAdapter.fromJson(reader)
                    idsBitCache = idsBitCache and 4.inv()
                }

                3 -> {
                    includeSubmittedTimesheets = nullableBooleanAdapter.fromJson(reader)
                    idsBitCache = idsBitCache and 8.inv()
                }

                4 -> {
                    includeSelfie = nullableBooleanAdapter.fromJson(reader)
                    idsBitCache = idsBitCache and 16.inv()
                }

                5 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                    idsBitCache = idsBitCache and 32.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all six bits leaves -1 with its low six bits zero, which is 0xFFFFFFC0; if
        // timezone is missing, bit 32 stays set, the mask is 0xFFFFFFE0 and the else branch runs.
        return if (idsBitCache == 0xFFFFFFC0.toInt()) {
            GenerateTimesheetReportRequest(
                assignmentIds = assignmentIds,
                monthYear = monthYear,
                view = view,
                includeSubmittedTimesheets = includeSubmittedTimesheets,
                includeSelfie = includeSelfie,
                timezone = timezone,
            )
        } else {
            // The signature is the six properties plus an Int mask and the marker type, which
            // matches the synthetic constructor Kotlin emits for default parameters.
            @Suppress("LocalVariableName")
            val localConstructor =
                constructorRef ?: GenerateTimesheetReportRequest::class.java
                    .getDeclaredConstructor(
                        List::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // Passing the mask lets the constructor apply defaults for the keys that were absent;
            // the trailing null fills the marker slot.
            localConstructor.newInstance(
                assignmentIds,
                monthYear,
                view,
                includeSubmittedTimesheets,
                includeSelfie,
                timezone,
                idsBitCache,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: GenerateTimesheetReportRequest?,
    ) {
        // A null value is rejected, so callers that need to write null must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether the null appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("assignmentIds")
        nullableListOfStringAdapter.toJson(writer, value.assignmentIds)
        writer.name("monthYear")
        nullableStringAdapter.toJson(writer, value.monthYear)
        writer.name("view")
        nullableBooleanAdapter.toJson(writer, value.view)
        writer.name("includeSubmittedTimesheets")
        nullableBooleanAdapter.toJson(writer, value.includeSubmittedTimesheets)
        writer.name("includeSelfie")
        nullableBooleanAdapter.toJson(writer, value.includeSelfie)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value.timezone)
        writer.endObject()
    }
}
