/*
 * Reads and writes SpecialRunResponse as a JSON object with Moshi. fromJson walks the object's
 * names once, matches each against a fixed name table and hands every value to one shared String
 * adapter. toJson writes all six names in a fixed order. The name table and the delegate adapter
 * are built once, when the adapter is constructed, and are reused by both directions.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpecialRunResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpecialRunResponse>() {
    /**
     * selectName returns the position of the matched name in this list. Indices 0 to 5 in fromJson
     * must therefore stay in this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "claims", "incentives", "bonuses", "nettAmount", "remarks")

    /**
     * A single instance serves all six fields, both when reading and when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(${"SpecialRunResponse"})"

    override fun fromJson(reader: JsonReader): SpecialRunResponse {
        reader.beginObject()
        var id: String? = null
        var claims: String? = null
        var incentives: String? = null
        var bonuses: String? = null
        var nettAmount: String? = null
        var remarks: String? = null
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and any key
        // that never appears leaves its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> claims = nullableStringAdapter.fromJson(reader)
                2 -> incentives = nullableStringAdapter.fromJson(reader)
                3 -> bonuses = nullableStringAdapter.fromJson(reader)
                4 -> nettAmount = nullableStringAdapter.fromJson(reader)
                5 -> remarks = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name is consumed together with its value, so the reader lands on
                    // the next name and extra server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields a response whose six fields are all
        // null.
        return SpecialRunResponse(
            id = id,
            claims = claims,
            incentives = incentives,
            bonuses = bonuses,
            nettAmount = nettAmount,
            remarks = remarks,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpecialRunResponse?) {
        // A null top-level value is refused; a caller that needs null output wraps this adapter
        // with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null. Whether the null actually appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("claims")
        nullableStringAdapter.toJson(writer, value_.claims)
        writer.name("incentives")
        nullableStringAdapter.toJson(writer, value_.incentives)
        writer.name("bonuses")
        nullableStringAdapter.toJson(writer, value_.bonuses)
        writer.name("nettAmount")
        nullableStringAdapter.toJson(writer, value_.nettAmount)
        writer.name("remarks")
        nullableStringAdapter.toJson(writer, value_.remarks)
        writer.endObject()
    }
}
