/*
 * Converts ShiftPatternResponse to and from JSON with Moshi, mapping the JSON key "_id" to the id
 * property. The nested shiftDays array goes to the list adapter obtained from the Moshi instance,
 * which in turn uses the element adapter for ShiftDayResponse. Reading accepts missing, null and
 * unknown keys and leaves every absent property null. toJson writes the eight keys in a fixed
 * order.
 */
package com.lordazo.features.quararix.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShiftPatternResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShiftPatternResponse>() {
    /**
     * The order here fixes what selectName returns: "_id" is 0 and "shiftDays" is 7, matching the
     * branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "shiftNotes", "clientId", "clientName", "roleName", "jobSiteName", "shiftDays")
    /**
     * The seven text properties share this single adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableListOfShiftDayResponseAdapter: JsonAdapter<List<ShiftPatternResponse.ShiftDayResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ShiftPatternResponse.ShiftDayResponse::class.java), emptySet(), "shiftDays")

    override fun toJson(writer: JsonWriter, value: ShiftPatternResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("shiftNotes")
        nullableStringAdapter.toJson(writer, value.shiftNotes)
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value.clientId)
        writer.name("clientName")
        nullableStringAdapter.toJson(writer, value.clientName)
        writer.name("roleName")
        nullableStringAdapter.toJson(writer, value.roleName)
        writer.name("jobSiteName")
        nullableStringAdapter.toJson(writer, value.jobSiteName)
        writer.name("shiftDays")
        nullableListOfShiftDayResponseAdapter.toJson(writer, value.shiftDays)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShiftPatternResponse)"
    }

    override fun fromJson(reader: JsonReader): ShiftPatternResponse {
        // beginObject fails if the next token is not an object, so this method does not accept a
        // bare JSON null.
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var shiftNotes: String? = null
        var clientId: String? = null
        var clientName: String? = null
        var roleName: String? = null
        var jobSiteName: String? = null
        var shiftDays: List<ShiftPatternResponse.ShiftDayResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> shiftNotes = nullableStringAdapter.fromJson(reader)
                3 -> clientId = nullableStringAdapter.fromJson(reader)
                4 -> clientName = nullableStringAdapter.fromJson(reader)
                5 -> roleName = nullableStringAdapter.fromJson(reader)
                6 -> jobSiteName = nullableStringAdapter.fromJson(reader)
                // A JSON null for shiftDays leaves it null, and toShiftPattern later turns that
                // into an empty list.
                7 -> shiftDays = nullableListOfShiftDayResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped without error. skipName is needed because
                    // selectName leaves an unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShiftPatternResponse(id = id, name = name, shiftNotes = shiftNotes, clientId = clientId, clientName = clientName, roleName = roleName, jobSiteName = jobSiteName, shiftDays = shiftDays)
    }
}
