/*
 * Reads and writes one shift day object with the keys "_id", "day" and "openings". Each value
 * stays nullable, so toShiftDay can substitute defaults afterwards.
 */
package com.lordazo.features.quararix.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShiftPatternResponse_ShiftDayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShiftPatternResponse.ShiftDayResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "day", "openings")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Int::class.javaObjectType asks Moshi for java.lang.Integer rather than primitive int, so a
     * JSON null for openings comes back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "openings")

    override fun toJson(writer: JsonWriter, value: ShiftPatternResponse.ShiftDayResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("day")
        nullableStringAdapter.toJson(writer, value.day)
        writer.name("openings")
        nullableIntAdapter.toJson(writer, value.openings)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShiftPatternResponse.ShiftDayResponse)"
    }

    override fun fromJson(reader: JsonReader): ShiftPatternResponse.ShiftDayResponse {
        reader.beginObject()
        var id: String? = null
        var day: String? = null
        var openings: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> day = nullableStringAdapter.fromJson(reader)
                // The Integer adapter rejects numbers outside the Int range or with a fractional
                // part; for example, 2.5 openings fails rather than being rounded.
                2 -> openings = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields absent from the JSON stay null here; for example {"day":"MON"} gives a null id
        // and null openings.
        return ShiftPatternResponse.ShiftDayResponse(id = id, day = day, openings = openings)
    }
}
