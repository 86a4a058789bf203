/*
 * Converts BankResponse to and from JSON. The location list is read and written through a List
 * adapter that Moshi builds for BankLocationResponse elements, so each element goes through that
 * type's own adapter. Unknown keys are skipped, and absent keys leave their fields null.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

public class BankResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankResponse>() {
    private val options: Options = Options.of("_id", "name", "location")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Types.newParameterizedType supplies the List<BankLocationResponse> type that Moshi cannot
     * get from a plain class literal.
     */
    private val nullableListOfBankLocationResponseAdapter: JsonAdapter<List<BankLocationResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BankLocationResponse::class.java),
                    emptySet(), "location")

    override fun toString(): String = ("GeneratedJsonAdapter(BankResponse)")

    override fun fromJson(reader: JsonReader): BankResponse {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var location: List<BankLocationResponse>? = null
        while (reader.hasNext()) {
            // The key order "_id", "name", "location" maps to indices 0, 1 and 2.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                // A JSON null here leaves location null, and toBank later turns that into an empty
                // list.
                2 -> location = nullableListOfBankLocationResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BankResponse(
            id = id,
            name = name,
            location = location,
        )
    }

    override fun toJson(writer: JsonWriter, value: BankResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("location")
        // The whole list, or null, is delegated to the list adapter, which in turn calls the
        // element adapter for each location.
        nullableListOfBankLocationResponseAdapter.toJson(writer, value.location)
        writer.endObject()
    }
}
