/*
 * Converts RerouteRequest to and from a JSON object with seven optional fields using Moshi.
 * fromJson matches each name to an index in options. It reads the five lists through one shared
 * adapter and the two strings through another, and records in a bitmask which fields appeared. If
 * every field appeared it calls the constructor directly. Otherwise it finds, caches and calls the
 * constructor that also takes the mask, so absent fields get their defaults.
 */
package com.lordazo.features.core.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class RerouteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RerouteRequest>() {
    /**
     * Each name's position here is the case number selectName returns in fromJson, so reordering
     * or adding a name must also change the when branches and mask bits.
     */
    private val options: Options =
        Options.of(
            "timesheetIds",
            "claimIds",
            "leaveIds",
            "formIds",
            "fendaZaRequestIds",
            "clientManagerId",
            "reRouteReason",
        )

    /**
     * Shared by all five list fields and accepts a JSON null as well as an array.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "timesheetIds",
        )

    /**
     * Shared by clientManagerId and reRouteReason.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "clientManagerId",
        )

    /**
     * Filled on first use so the reflective lookup runs once; two threads racing here only repeat
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RerouteRequest>? = null

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("RerouteRequest").append(')') }

    override fun fromJson(reader: JsonReader): RerouteRequest {
        reader.beginObject()

        var timesheetIds: List<String>? = null
        var claimIds: List<String>? = null
        var leaveIds: List<String>? = null
        var formIds: List<String>? = null
        var fendaZaRequestIds: List<String>? = null
        var clientManagerId: String? = null
        var reRouteReason: String? = null
        // Field n clears bit n when read; reading only timesheetIds and reRouteReason leaves
        // 0xFFFFFFBE.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped with their values, so extra JSON keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null is kept rather than
                    // replaced by the default.
                    timesheetIds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    claimIds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    leaveIds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    formIds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    fendaZaRequestIds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    clientManagerId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    reRouteReason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()

        // Bits still set mark properties missing from the JSON; those fall back to the constructor defaults.
        if (mask == 0xFFFFFF80.toInt()) {
            // All seven low bits are clear, so every property came from the JSON and no reflection
            // is needed.
            return RerouteRequest(
                timesheetIds = timesheetIds,
                claimIds = claimIds,
                leaveIds = leaveIds,
                formIds = formIds,
                fendaZaRequestIds = fendaZaRequestIds,
                clientManagerId = clientManagerId,
                reRouteReason = reRouteReason,
            )
        }

        var ctor = constructorRef
        if (ctor == null) {
            // Signature is the seven property types, then the int mask and the marker type that
            // select the defaults-aware constructor.
            ctor = RerouteRequest::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java, List::class.java,
                List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
        }
        // The mask tells the constructor which arguments to replace with defaults, and the
        // trailing null fills the marker slot; with 0xFFFFFFBE only timesheetIds and reRouteReason
        // keep the values read.
        return ctor.newInstance(
            timesheetIds, claimIds, leaveIds, formIds, fendaZaRequestIds,
            clientManagerId, reRouteReason, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RerouteRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is passed to the writer, null or not, in the same order as options.
        writer.beginObject()
        writer.name("timesheetIds")
        nullableListOfStringAdapter.toJson(writer, value_.timesheetIds)
        writer.name("claimIds")
        nullableListOfStringAdapter.toJson(writer, value_.claimIds)
        writer.name("leaveIds")
        nullableListOfStringAdapter.toJson(writer, value_.leaveIds)
        writer.name("formIds")
        nullableListOfStringAdapter.toJson(writer, value_.formIds)
        writer.name("fendaZaRequestIds")
        nullableListOfStringAdapter.toJson(writer, value_.fendaZaRequestIds)
        writer.name("clientManagerId")
        nullableStringAdapter.toJson(writer, value_.clientManagerId)
        writer.name("reRouteReason")
        nullableStringAdapter.toJson(writer, value_.reRouteReason)
        writer.endObject()
    }
}
