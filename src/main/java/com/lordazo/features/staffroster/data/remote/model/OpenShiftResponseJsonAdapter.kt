/*
 * Reads and writes OpenShiftResponse as a JSON object by hand, one field at a time. The options
 * table lists wire keys in a fixed order. fromJson maps the index that selectName returns back
 * onto a local variable, so the table order and the when branches must stay in step. All values go
 * through one shared nullable String adapter. Unknown keys are skipped, and keys absent from the
 * input stay null. toJson writes the keys in the same order under the same renamed wire names.
 */
package com.lordazo.features.staffroster.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The adapter is typed over the nullable type, yet fromJson never returns null and toJson rejects
 * null. A top-level JSON null therefore fails in beginObject.
 */
class OpenShiftResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OpenShiftResponse?>() {
    /**
     * A key's position in this list is the index selectName returns: shiftPatternId is 0 and
     * shiftRemarks is 15. The strings are wire names, so jobSiteName feeds siteName and roleName
     * feeds role.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "shiftPatternId",
        "pooledShiftDayId",
        "shiftDayId",
        "assignmentId",
        "date",
        "jobSiteName",
        "jobSiteAddress",
        "shiftPatternName",
        "roleName",
        "shiftTime",
        "shiftNotes",
        "shiftPatternStartTime",
        "shiftPatternEndTime",
        "timezone",
        "country",
        "shiftRemarks"
    )

    /**
     * One adapter serves all sixteen properties because each is String?. The annotation set is
     * empty, and the last argument is the field name used for error reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shiftPatternId")
    override fun toString(): String = "GeneratedJsonAdapter(OpenShiftResponse)"

    override fun fromJson(reader: JsonReader): OpenShiftResponse? {
        // Each local starts null and keeps that value unless its key appears. A missing key and an
        // explicit JSON null therefore give the same result.
        var shiftPatternId: String? = null
        var pooledShiftDayId: String? = null
        var shiftDayId: String? = null
        var assignmentId: String? = null
        var date: String? = null
        var siteName: String? = null
        var siteAddress: String? = null
        var shiftPatternName: String? = null
        var role: String? = null
        var shiftTime: String? = null
        var shiftNotes: String? = null
        var shiftPatternStartTime: String? = null
        var shiftPatternEndTime: String? = null
        var timezone: String? = null
        var country: String? = null
        var shiftRemarks: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index. On a miss it returns
            // -1 and leaves the name unread, which is why that branch must skip the name before
            // the value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key is repeated, each read overwrites the earlier one, so the last
                // occurrence wins.
                0 -> shiftPatternId = nullableStringAdapter.fromJson(reader)
                1 -> pooledShiftDayId = nullableStringAdapter.fromJson(reader)
                2 -> shiftDayId = nullableStringAdapter.fromJson(reader)
                3 -> assignmentId = nullableStringAdapter.fromJson(reader)
                4 -> date = nullableStringAdapter.fromJson(reader)
                5 -> siteName = nullableStringAdapter.fromJson(reader)
                6 -> siteAddress = nullableStringAdapter.fromJson(reader)
                7 -> shiftPatternName = nullableStringAdapter.fromJson(reader)
                8 -> role = nullableStringAdapter.fromJson(reader)
                9 -> shiftTime = nullableStringAdapter.fromJson(reader)
                10 -> shiftNotes = nullableStringAdapter.fromJson(reader)
                11 -> shiftPatternStartTime = nullableStringAdapter.fromJson(reader)
                12 -> shiftPatternEndTime = nullableStringAdapter.fromJson(reader)
                13 -> timezone = nullableStringAdapter.fromJson(reader)
                14 -> country = nullableStringAdapter.fromJson(reader)
                15 -> shiftRemarks = nullableStringAdapter.fromJson(reader)
            }
        }
        // endObject consumes the closing brace, which leaves the reader positioned for whatever
        // the caller reads next, such as the next array element.
        reader.endObject()
        // Named arguments make the order irrelevant here, unlike the positional call in
        // toOpenShift. Nulls pass through unchanged, and defaults are applied only later.
        return OpenShiftResponse(
            shiftPatternId = shiftPatternId,
            pooledShiftDayId = pooledShiftDayId,
            shiftDayId = shiftDayId,
            assignmentId = assignmentId,
            date = date,
            siteName = siteName,
            siteAddress = siteAddress,
            shiftPatternName = shiftPatternName,
            role = role,
            shiftTime = shiftTime,
            shiftNotes = shiftNotes,
            shiftPatternStartTime = shiftPatternStartTime,
            shiftPatternEndTime = shiftPatternEndTime,
            timezone = timezone,
            country = country,
            shiftRemarks = shiftRemarks
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpenShiftResponse?) {
        // The message points callers to nullSafe(), whose wrapper handles null before this method
        // is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names match the options table, so output read back through fromJson restores each
        // property under the same key.
        writer.beginObject()
        writer.name("shiftPatternId")
        nullableStringAdapter.toJson(writer, value_.shiftPatternId)
        writer.name("pooledShiftDayId")
        nullableStringAdapter.toJson(writer, value_.pooledShiftDayId)
        writer.name("shiftDayId")
        nullableStringAdapter.toJson(writer, value_.shiftDayId)
        writer.name("assignmentId")
        nullableStringAdapter.toJson(writer, value_.assignmentId)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("jobSiteName")
        nullableStringAdapter.toJson(writer, value_.siteName)
        writer.name("jobSiteAddress")
        nullableStringAdapter.toJson(writer, value_.siteAddress)
        writer.name("shiftPatternName")
        nullableStringAdapter.toJson(writer, value_.shiftPatternName)
        writer.name("roleName")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("shiftTime")
        nullableStringAdapter.toJson(writer, value_.shiftTime)
        writer.name("shiftNotes")
        nullableStringAdapter.toJson(writer, value_.shiftNotes)
        writer.name("shiftPatternStartTime")
        nullableStringAdapter.toJson(writer, value_.shiftPatternStartTime)
        writer.name("shiftPatternEndTime")
        nullableStringAdapter.toJson(writer, value_.shiftPatternEndTime)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("shiftRemarks")
        nullableStringAdapter.toJson(writer, value_.shiftRemarks)
        writer.endObject()
    }
}
