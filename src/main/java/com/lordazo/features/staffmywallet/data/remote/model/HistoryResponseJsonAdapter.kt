/*
 * Reads and writes a HistoryResponse as a JSON object with the keys id, createdTime and
 * frontendDescription. fromJson loops over the object's keys, matches each against a fixed options
 * table and reads the value through one shared nullable string adapter. Only after endObject does
 * it build the response. toJson writes the three keys in that same order.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HistoryResponseJsonAdapter(moshi: Moshi): JsonAdapter<HistoryResponse>() {
     private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "createdTime",
        "frontendDescription",
    )

    
     private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "id")

    
     override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("HistoryResponse").append(')') }

    
     override fun fromJson(reader: JsonReader): HistoryResponse {
        reader.beginObject()
        var id: String? = null
        var time: String? = null
        var description: String? = null

        while (reader.hasNext()) {
            // selectName gives the key's position in options, for example createdTime gives 1 and
            // fills time. Unknown keys give -1 and have their name and value skipped, so extra
            // server fields do not break parsing.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> time = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> {}
            }
        }

        reader.endObject()
        // Any key missing from the input leaves its field null, and HistoryResponse.toHistory
        // later replaces that null.
        return HistoryResponse(id = id, time = time, description = description)
    }

    
     override fun toJson(writer: JsonWriter, value_: HistoryResponse?) {
        // Null input throws here. A caller that must write null has to wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("createdTime")
        nullableStringAdapter.toJson(writer, value_.time)

        writer.name("frontendDescription")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.endObject()
    }
}
