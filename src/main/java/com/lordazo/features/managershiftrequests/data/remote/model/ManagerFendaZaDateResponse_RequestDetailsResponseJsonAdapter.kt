/*
 * Reads and writes RequestDetailsResponse as a JSON object with keys date and count, mapping count
 * to the totalResults property. Both fields decode through nullable adapters, so absent or null
 * values stay null until toRequestDetails applies defaults.
 */
package com.lordazo.features.managershiftrequests.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ManagerFendaZaDateResponse_RequestDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ManagerFendaZaDateResponse.RequestDetailsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "count")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "date")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null yields null instead of an
     * error. A non-integer number such as 2.5 still makes it throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalResults")

    public override fun toJson(writer: JsonWriter,
                               value_: ManagerFendaZaDateResponse.RequestDetailsResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        // The property is written under "count", the same name fromJson reads, so a value
        // round-trips.
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.totalResults)
        writer.endObject()
    }

    public override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("ManagerFendaZaDateResponse.RequestDetailsResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): ManagerFendaZaDateResponse.RequestDetailsResponse {
        var date: String? = null
        var totalResults: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"date": "d", "count": 3, "extra": true} sets date and totalResults and
            // skips extra.
            when (reader.selectName(options)) {
                0 -> date = nullableStringAdapter.fromJson(reader)
                1 -> totalResults = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ManagerFendaZaDateResponse.RequestDetailsResponse(
            date = date,
            totalResults = totalResults,
        )
    }
}
