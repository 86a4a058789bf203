package com.lordazo.features.core.domain.model

import androidx.lifecycle.f_2
import java.lang.reflect.Constructor
import ne.JsonAdapter
import ne.JsonReader
import ne.JsonWriter
import ne.Moshi
import ne.Types
import ne.n_2
import oe.Util
import zg.EmptySet

/**
 * Parses and writes the seven properties of RerouteRequest. Properties missing from the JSON keep
 * their constructor defaults.
 */
class RerouteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RerouteRequest>() {
    /**
     * The order of these names must match the indices 0..6 handled in fromJson.
     */
    private val options: n_2 =
        n_2.of(
            "timesheetIds",
            "claimIds",
            "leaveIds",
            "formIds",
            "fendaZaRequestIds",
            "clientManagerId",
            "reRouteReason",
        )

    /**
     * One adapter instance serves all five list properties.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            EmptySet.a,
            "timesheetIds",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            EmptySet.a,
            "clientManagerId",
        )

    /**
     * Concurrent first calls may each look up the constructor. Either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<RerouteRequest>? = null

    override fun toString(): String = f_2.o(36, "GeneratedJsonAdapter(RerouteRequest)")

    override fun fromJson(reader: JsonReader): RerouteRequest {
        reader.b()

        var timesheetIds: List<String>? = null
        var claimIds: List<String>? = null
        var leaveIds: List<String>? = null
        var formIds: List<String>? = null
        var fendaZaRequestIds: List<String>? = null
        var clientManagerId: String? = null
        var reRouteReason: String? = null
        // All bits start set. Bit n clears when property n (in options order) is read.
        var mask = -1

        while (reader.i()) {
            when (reader.T(options)) {
                -1 -> {
                    reader.Y()
                    reader.Z()
                }
                0 -> {
                    timesheetIds = nullableListOfStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property gets null rather
                    // than its default.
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
        reader.e()

        // Bits still set mark properties missing from the JSON; those fall back to the constructor defaults.
        if (mask == 0xFFFFFF80.toInt()) {
            // Reached only when all seven bits are cleared, e.g. -1 with bits 0..6 cleared is
            // 0xFFFFFF80.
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

        // Example: only claimIds and reRouteReason present leaves mask 0xFFFFFFBD. Bits 0, 2, 3, 4
        // and 5 stay set, so those five properties take their defaults.
        var ctor = constructorRef
        if (ctor == null) {
            // The parameter types must match the constructor exactly: seven properties, the Int
            // mask, then a trailing argument that is passed null.
            ctor = RerouteRequest::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java, List::class.java,
                List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.c
            )
            constructorRef = ctor
        }
        return ctor.newInstance(
            timesheetIds, claimIds, leaveIds, formIds, fendaZaRequestIds,
            clientManagerId, reRouteReason, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RerouteRequest?) {
        // A null value is rejected rather than written.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written on each call, in options order.
        writer.b()
        writer.j("timesheetIds")
        nullableListOfStringAdapter.toJson(writer, value_.timesheetIds)
        writer.j("claimIds")
        nullableListOfStringAdapter.toJson(writer, value_.claimIds)
        writer.j("leaveIds")
        nullableListOfStringAdapter.toJson(writer, value_.leaveIds)
        writer.j("formIds")
        nullableListOfStringAdapter.toJson(writer, value_.formIds)
        writer.j("fendaZaRequestIds")
        nullableListOfStringAdapter.toJson(writer, value_.fendaZaRequestIds)
        writer.j("clientManagerId")
        nullableStringAdapter.toJson(writer, value_.clientManagerId)
        writer.j("reRouteReason")
        nullableStringAdapter.toJson(writer, value_.reRouteReason)
        writer.f()
    }
}
