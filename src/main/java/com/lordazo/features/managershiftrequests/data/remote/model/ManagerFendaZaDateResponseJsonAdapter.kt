/*
 * Reads and writes ManagerFendaZaDateResponse as a JSON object with one key, fendaZaRequestList,
 * and hands the list and its elements to an adapter obtained from Moshi. fromJson scans the
 * object's names once, keeps the list and skips every other key.
 */
package com.lordazo.features.managershiftrequests.data.remote.model

import com.lordazo.features.managershiftrequests.data.remote.model.ManagerFendaZaDateResponse.RequestDetailsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ManagerFendaZaDateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ManagerFendaZaDateResponse>() {
    /**
     * selectName returns the position of a name in this list, so the 0 branch in fromJson depends
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fendaZaRequestList")

    /**
     * The last argument is the field name Moshi uses in error messages about this list.
     */
    private val nullableListOfRequestDetailsResponseAdapter:
            JsonAdapter<List<RequestDetailsResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, RequestDetailsResponse::class.java),
            emptySet(), "fendaZaRequestList")

    public override fun toJson(writer: JsonWriter, value_: ManagerFendaZaDateResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fendaZaRequestList")
        nullableListOfRequestDetailsResponseAdapter.toJson(writer, value_.fendaZaRequestList)
        writer.endObject()
    }

    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ManagerFendaZaDateResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): ManagerFendaZaDateResponse {
        // Stays null when the key is absent, so a missing key and an explicit JSON null give the
        // same result.
        var fendaZaRequestList: List<RequestDetailsResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If the key appears more than once, the later value overwrites the earlier one.
            when (reader.selectName(options)) {

                // Index 0 is "fendaZaRequestList" in options; the list may be JSON null.
                0 -> fendaZaRequestList = nullableListOfRequestDetailsResponseAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must run before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ManagerFendaZaDateResponse(
            fendaZaRequestList = fendaZaRequestList,
        )
    }
}
