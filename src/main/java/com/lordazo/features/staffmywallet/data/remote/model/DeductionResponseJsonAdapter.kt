/*
 * Reads and writes a DeductionResponse as a JSON object with the keys name and amount. fromJson
 * matches each key against a fixed options table and reads both values through one shared nullable
 * string adapter. It builds the response only after the object closes. toJson writes both keys in
 * the same order.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeductionResponseJsonAdapter(moshi: Moshi): JsonAdapter<DeductionResponse>() {
     private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "amount",
    )

    
     private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "name")

    
     override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("DeductionResponse").append(')') }

    
     override fun fromJson(reader: JsonReader): DeductionResponse {
        reader.beginObject()
        var name: String? = null
        var amount: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options: 0 for name, 1 for amount, and -1 for
            // any other key. For -1 both the name and its value are skipped, so the reader stays
            // aligned.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> amount = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> {}
            }
        }

        reader.endObject()
        // A key that never appears in the input leaves its field null.
        return DeductionResponse(name = name, amount = amount)
    }

    
     override fun toJson(writer: JsonWriter, value_: DeductionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)

        writer.endObject()
    }
}
