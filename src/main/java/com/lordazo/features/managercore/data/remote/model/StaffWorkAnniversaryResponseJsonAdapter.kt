/*
 * Converts StaffWorkAnniversaryResponse to and from a JSON object for Moshi. The JSON key "_id"
 * maps to the id property, and the other five keys map to properties of the same name. Reading
 * matches each key against a fixed Options table and hands every value to one nullable String
 * adapter. Writing emits all six keys in a fixed order.
 */
package com.lordazo.features.managercore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StaffWorkAnniversaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StaffWorkAnniversaryResponse>() {
    /**
     * The index order here must match the when branches in fromJson, because selectName returns
     * the position of the matched name; for example, "startDate" gives 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "associateName", "jobOrderName", "startDate", "clientName", "profilePicUrl")
    /**
     * One shared adapter serves all six fields. A JSON null, or a key that never appears, leaves
     * the property at its initial null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("StaffWorkAnniversaryResponse").append(')') }
    override fun fromJson(reader: JsonReader): StaffWorkAnniversaryResponse {
        reader.beginObject()
        var id: String? = null
        var associateName: String? = null
        var jobOrderName: String? = null
        var startDate: String? = null
        var clientName: String? = null
        var profilePicUrl: String? = null
        // An unknown key makes selectName return -1, and that key and its value are skipped. If a
        // key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> id = nullableStringAdapter.fromJson(reader)
            1 -> associateName = nullableStringAdapter.fromJson(reader)
            2 -> jobOrderName = nullableStringAdapter.fromJson(reader)
            3 -> startDate = nullableStringAdapter.fromJson(reader)
            4 -> clientName = nullableStringAdapter.fromJson(reader)
            5 -> profilePicUrl = nullableStringAdapter.fromJson(reader)
            -1 -> { reader.skipName(); reader.skipValue() }
        }
        reader.endObject()
        return StaffWorkAnniversaryResponse(id = id, associateName = associateName, jobOrderName = jobOrderName, startDate = startDate, clientName = clientName, profilePicUrl = profilePicUrl)
    }

    override fun toJson(writer: JsonWriter, value_: StaffWorkAnniversaryResponse?) {
        // A null object is rejected rather than written, so nullable callers need nullSafe().
        // Properties that are null are still passed to the string adapter under their keys.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("associateName")
        nullableStringAdapter.toJson(writer, value_.associateName)
        writer.name("jobOrderName")
        nullableStringAdapter.toJson(writer, value_.jobOrderName)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("clientName")
        nullableStringAdapter.toJson(writer, value_.clientName)
        writer.name("profilePicUrl")
        nullableStringAdapter.toJson(writer, value_.profilePicUrl)
        writer.endObject()
    }
}
