/*
 * Reads and writes a TimesheetByAssociateResponse as a JSON object with Moshi, mapping eight JSON
 * keys to its properties: the key "associateId" fills the id property and "profilePicUrl" fills
 * profilePictureUrl. Delegate adapters built once in the constructor serve both directions, one
 * for nullable strings and one for a nullable list of TimesheetResponse. Reading fills local
 * variables key by key and only then builds the object, so a property stays null when its key is
 * absent.
 */
package com.lordazo.features.pelvivan.data.remote.model

import com.lordazo.features.core.data.remote.model.TimesheetResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TimesheetByAssociateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimesheetByAssociateResponse>() {
    /**
     * selectName returns the index of a matched key in this list, so this order must stay in step
     * with the numbered branches in fromJson; it returns -1 for a key not listed here.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "associateId",
            "associateName",
            "timesheets",
            "month",
            "dates",
            "role",
            "lastSubmittedTime",
            "profilePicUrl",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The element adapter for TimesheetResponse comes from the supplied Moshi instance, so list
     * entries are parsed by whatever adapter that Moshi holds for the type.
     */
    private val nullableListOfTimesheetResponseAdapter: JsonAdapter<List<TimesheetResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TimesheetResponse::class.java),
            emptySet(),
            "timesheets",
        )

    override fun toString(): String = "GeneratedJsonAdapter(TimesheetByAssociateResponse)"

    override fun fromJson(reader: JsonReader): TimesheetByAssociateResponse {
        var id: String? = null
        var associateName: String? = null
        var timesheets: List<TimesheetResponse>? = null
        var month: String? = null
        var dates: String? = null
        var role: String? = null
        var lastSubmittedTime: String? = null
        var profilePictureUrl: String? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one; an unknown key is skipped
        // together with its value, so the reader stays aligned on the next key.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> associateName = nullableStringAdapter.fromJson(reader)
                2 -> timesheets = nullableListOfTimesheetResponseAdapter.fromJson(reader)
                3 -> month = nullableStringAdapter.fromJson(reader)
                4 -> dates = nullableStringAdapter.fromJson(reader)
                5 -> role = nullableStringAdapter.fromJson(reader)
                6 -> lastSubmittedTime = nullableStringAdapter.fromJson(reader)
                7 -> profilePictureUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position, so their order must match the constructor's parameter
        // order.
        return TimesheetByAssociateResponse(
            id,
            associateName,
            timesheets,
            month,
            dates,
            role,
            lastSubmittedTime,
            profilePictureUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimesheetByAssociateResponse?) {
        // A null response cannot be written here; callers that may pass null need the nullSafe()
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("associateId")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("associateName")
        nullableStringAdapter.toJson(writer, value_.associateName)
        writer.name("timesheets")
        nullableListOfTimesheetResponseAdapter.toJson(writer, value_.timesheets)
        writer.name("month")
        nullableStringAdapter.toJson(writer, value_.month)
        writer.name("dates")
        nullableStringAdapter.toJson(writer, value_.dates)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("lastSubmittedTime")
        nullableStringAdapter.toJson(writer, value_.lastSubmittedTime)
        writer.name("profilePicUrl")
        nullableStringAdapter.toJson(writer, value_.profilePictureUrl)
        writer.endObject()
    }
}
