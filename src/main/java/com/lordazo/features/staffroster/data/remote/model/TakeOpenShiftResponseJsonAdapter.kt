/*
 * Converts a TakeOpenShiftResponse to and from JSON with Moshi. fromJson reads keys in any order
 * and matches each against the options table. It hands each value to one of two shared nullable
 * adapters, then builds the response from the collected locals. toJson writes the same fourteen
 * keys back in a fixed order. The JSON keys "_id", "jobSiteName", "jobSiteAddress",
 * "jobSitePostalCode" and "roleName" map to the properties id, siteName, siteAddress,
 * sitePostalCode and role.
 */
package com.lordazo.features.staffroster.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TakeOpenShiftResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TakeOpenShiftResponse>() {
    /**
     * selectName returns a key's position in this list, and the branches in fromJson are keyed by
     * that position. For example, "startHour" is index 2 and goes to startHour. Reordering or
     * inserting a name without renumbering those branches puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "shiftPatternName",
        "startHour",
        "startMinute",
        "startTimeAmPm",
        "endHour",
        "endMinute",
        "endTimeAmPm",
        "jobSiteName",
        "jobSiteAddress",
        "jobSitePostalCode",
        "roleName",
        "date",
        "status"
    )
    /**
     * One String? adapter serves all ten text fields. The trailing name only labels the lookup if
     * Moshi reports a failure.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * javaObjectType asks for boxed Integer, which lets a JSON null be read as null instead of
     * failing. This adapter is used for the four hour and minute fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "startHour")

    override fun toString(): String = "GeneratedJsonAdapter(TakeOpenShiftResponse)"

    override fun fromJson(reader: JsonReader): TakeOpenShiftResponse {
        reader.beginObject()
        // Every local starts as null, so a key absent from the JSON yields a null property rather
        // than an error.
        var id: String? = null
        var shiftPatternName: String? = null
        var startHour: Int? = null
        var startMinute: Int? = null
        var startTimeAmPm: String? = null
        var endHour: Int? = null
        var endMinute: Int? = null
        var endTimeAmPm: String? = null
        var siteName: String? = null
        var siteAddress: String? = null
        var sitePostalCode: String? = null
        var role: String? = null
        var date: String? = null
        var status: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch overwrites its local, so if a key appears twice the last value wins.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> shiftPatternName = nullableStringAdapter.fromJson(reader)
                2 -> startHour = nullableIntAdapter.fromJson(reader)
                3 -> startMinute = nullableIntAdapter.fromJson(reader)
                4 -> startTimeAmPm = nullableStringAdapter.fromJson(reader)
                5 -> endHour = nullableIntAdapter.fromJson(reader)
                6 -> endMinute = nullableIntAdapter.fromJson(reader)
                7 -> endTimeAmPm = nullableStringAdapter.fromJson(reader)
                8 -> siteName = nullableStringAdapter.fromJson(reader)
                9 -> siteAddress = nullableStringAdapter.fromJson(reader)
                10 -> sitePostalCode = nullableStringAdapter.fromJson(reader)
                11 -> role = nullableStringAdapter.fromJson(reader)
                12 -> date = nullableStringAdapter.fromJson(reader)
                13 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming the name. Both skips are needed to
                    // move past the unknown key and its whole value before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; it throws if the reader is not at the object's end.
        reader.endObject()
        // Arguments are positional, so this order must match the response constructor's
        // parameters.
        return TakeOpenShiftResponse(
            id,
            shiftPatternName,
            startHour,
            startMinute,
            startTimeAmPm,
            endHour,
            endMinute,
            endTimeAmPm,
            siteName,
            siteAddress,
            sitePostalCode,
            role,
            date,
            status
        )
    }

    override fun toJson(writer: JsonWriter, value_: TakeOpenShiftResponse?) {
        // A null top-level value is refused here; callers wanting null support wrap the adapter
        // with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All fourteen keys are written on every call. For null properties, the writer's
        // serializeNulls setting decides whether the key appears.
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("shiftPatternName")
        nullableStringAdapter.toJson(writer, value_.shiftPatternName)
        writer.name("startHour")
        nullableIntAdapter.toJson(writer, value_.startHour)
        writer.name("startMinute")
        nullableIntAdapter.toJson(writer, value_.startMinute)
        writer.name("startTimeAmPm")
        nullableStringAdapter.toJson(writer, value_.startTimeAmPm)
        writer.name("endHour")
        nullableIntAdapter.toJson(writer, value_.endHour)
        writer.name("endMinute")
        nullableIntAdapter.toJson(writer, value_.endMinute)
        writer.name("endTimeAmPm")
        nullableStringAdapter.toJson(writer, value_.endTimeAmPm)
        // Property names differ from JSON keys here and in the next two pairs.
        writer.name("jobSiteName")
        nullableStringAdapter.toJson(writer, value_.siteName)
        writer.name("jobSiteAddress")
        nullableStringAdapter.toJson(writer, value_.siteAddress)
        writer.name("jobSitePostalCode")
        nullableStringAdapter.toJson(writer, value_.sitePostalCode)
        // role is written under roleName, the same key fromJson reads it from.
        writer.name("roleName")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
