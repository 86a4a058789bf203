/*
 * Converts between JSON objects and ClockInOutResponse values for Moshi. fromJson walks the
 * object's keys once, matches each against a fixed name table and hands the value to a delegate
 * adapter taken from the Moshi instance at construction; one ClockingResponse delegate serves all
 * seven clocking fields. Each field starts as null and stays null when its key is absent, and the
 * collected values go positionally into the constructor once the object closes. toJson writes the
 * fields back in a fixed order and rejects a null top-level value.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Delegate adapters are resolved once here, so building this adapter needs a Moshi instance that
 * can already supply adapters for the nested response types.
 */
class ClockInOutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClockInOutResponse>() {
    /**
     * Position in this table is the index selectName returns, so the order must stay aligned with
     * the when branches in fromJson; for example the fifth name, canBreakClockOut, yields index 4
     * and fills canBreakClockOut. JSON keys differ from property names in two places: _id fills id
     * and formattedGeofencingRadius fills geofencingRadius.
     */
    private val options = JsonReader.Options.of("_id", "canClockIn", "canClockOut", 
      "canBreakClockIn", "canBreakClockOut", "canBreakClockIn2", "canBreakClockOut2", 
      "canBreakClockIn3", "canBreakClockOut3", "gpsClockInModes", "timesheetInMode", 
      "jobOrderName", "formattedGeofencingRadius", "approvedExtension")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canClockIn")
    /**
     * This one adapter serves canClockOut and the six break fields; canClockIn alone is a plain
     * Boolean.
     */
    private val nullableClockingResponseAdapter: JsonAdapter<ClockingResponse?> = moshi.adapter(ClockingResponse::class.java, emptySet(), "canClockOut")
    private val nullableGpsClockInModesResponseAdapter: JsonAdapter<GpsClockInModesResponse?> = moshi.adapter(GpsClockInModesResponse::class.java, emptySet(), "gpsClockInModes")
    /**
     * Types.newParameterizedType builds the List<GeofencingRadiusResponse> type at runtime,
     * because a class literal alone would lose the element type.
     */
    private val nullableListOfGeofencingRadiusResponseAdapter: JsonAdapter<List<GeofencingRadiusResponse>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, GeofencingRadiusResponse::class.java), emptySet(), "geofencingRadius")
    private val nullableApprovedExtensionResponseAdapter: JsonAdapter<ApprovedExtensionResponse?> = moshi.adapter(ApprovedExtensionResponse::class.java, emptySet(), "approvedExtension")

    override fun fromJson(reader: JsonReader): ClockInOutResponse {
        reader.beginObject()
        var id: String? = null
        var canClockIn: Boolean? = null
        var canClockOut: ClockingResponse? = null
        var canBreakClockIn: ClockingResponse? = null
        var canBreakClockOut: ClockingResponse? = null
        var canBreakClockIn2: ClockingResponse? = null
        var canBreakClockOut2: ClockingResponse? = null
        var canBreakClockIn3: ClockingResponse? = null
        var canBreakClockOut3: ClockingResponse? = null
        var gpsClockInModes: GpsClockInModesResponse? = null
        var timesheetInMode: String? = null
        var jobOrderName: String? = null
        var geofencingRadius: List<GeofencingRadiusResponse>? = null
        var approvedExtension: ApprovedExtensionResponse? = null
        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when
            // the key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                  // Unknown name: skip it together with its value.
                  reader.skipName()
                  reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> canClockIn = nullableBooleanAdapter.fromJson(reader)
                2 -> canClockOut = nullableClockingResponseAdapter.fromJson(reader)
                3 -> canBreakClockIn = nullableClockingResponseAdapter.fromJson(reader)
                4 -> canBreakClockOut = nullableClockingResponseAdapter.fromJson(reader)
                5 -> canBreakClockIn2 = nullableClockingResponseAdapter.fromJson(reader)
                6 -> canBreakClockOut2 = nullableClockingResponseAdapter.fromJson(reader)
                7 -> canBreakClockIn3 = nullableClockingResponseAdapter.fromJson(reader)
                8 -> canBreakClockOut3 = nullableClockingResponseAdapter.fromJson(reader)
                9 -> gpsClockInModes = nullableGpsClockInModesResponseAdapter.fromJson(reader)
                10 -> timesheetInMode = nullableStringAdapter.fromJson(reader)
                11 -> jobOrderName = nullableStringAdapter.fromJson(reader)
                12 -> geofencingRadius = nullableListOfGeofencingRadiusResponseAdapter.fromJson(reader)
                13 -> approvedExtension = nullableApprovedExtensionResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional, so their order has to match the ClockInOutResponse
        // constructor; a reordered parameter list would silently swap same-typed values such as
        // the clocking ones.
        return ClockInOutResponse(id, canClockIn, canClockOut, canBreakClockIn, 
          canBreakClockOut, canBreakClockIn2, canBreakClockOut2, canBreakClockIn3, 
          canBreakClockOut3, gpsClockInModes, timesheetInMode, jobOrderName, 
          geofencingRadius, approvedExtension)
    }

    override fun toJson(writer: JsonWriter, value_: ClockInOutResponse?) {
        // A null top-level value is refused here; callers that need null output wrap this adapter
        // with nullSafe, as the message says.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("canClockIn")
        nullableBooleanAdapter.toJson(writer, value_.canClockIn)
        writer.name("canClockOut")
        nullableClockingResponseAdapter.toJson(writer, value_.canClockOut)
        writer.name("canBreakClockIn")
        nullableClockingResponseAdapter.toJson(writer, value_.canBreakClockIn)
        writer.name("canBreakClockOut")
        nullableClockingResponseAdapter.toJson(writer, value_.canBreakClockOut)
        writer.name("canBreakClockIn2")
        nullableClockingResponseAdapter.toJson(writer, value_.canBreakClockIn2)
        writer.name("canBreakClockOut2")
        nullableClockingResponseAdapter.toJson(writer, value_.canBreakClockOut2)
        writer.name("canBreakClockIn3")
        nullableClockingResponseAdapter.toJson(writer, value_.canBreakClockIn3)
        writer.name("canBreakClockOut3")
        nullableClockingResponseAdapter.toJson(writer, value_.canBreakClockOut3)
        writer.name("gpsClockInModes")
        nullableGpsClockInModesResponseAdapter.toJson(writer, value_.gpsClockInModes)
        writer.name("timesheetInMode")
        nullableStringAdapter.toJson(writer, value_.timesheetInMode)
        writer.name("jobOrderName")
        nullableStringAdapter.toJson(writer, value_.role)
        // The list is written under the same key that fromJson reads into geofencingRadius, so it
        // survives a round trip.
        writer.name("formattedGeofencingRadius")
        nullableListOfGeofencingRadiusResponseAdapter.toJson(writer, value_.geofencingRadius)
        writer.name("approvedExtension")
        nullableApprovedExtensionResponseAdapter.toJson(writer, value_.approvedExtension)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClockInOutResponse)"
}
