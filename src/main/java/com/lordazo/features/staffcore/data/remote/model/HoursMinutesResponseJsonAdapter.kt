/*
 * Reads and writes HoursMinutesResponse as a JSON object with the integer keys hours and minutes,
 * using one nullable Int adapter for both. fromJson takes the keys in any order, skips unknown
 * keys and leaves absent ones null. toJson writes both keys.
 */
package com.lordazo.features.staffcore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HoursMinutesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HoursMinutesResponse>() {

    /**
     * selectName returns 0 for hours and 1 for minutes, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("hours", "minutes")

    /**
     * The boxed Int type lets a JSON null decode to null instead of failing as a primitive would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "hours")

    override fun toString(): String = "GeneratedJsonAdapter(HoursMinutesResponse)"

    override fun fromJson(reader: JsonReader): HoursMinutesResponse {
        reader.beginObject()
        var hours: Int? = null
        var minutes: Int? = null

        while (reader.hasNext()) {
            // For example, {"minutes": 45, "note": "x"} gives hours null and minutes 45, with note
            // skipped as an unknown key (-1).
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> hours = nullableIntAdapter.fromJson(reader)
                1 -> minutes = nullableIntAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return HoursMinutesResponse(hours = hours, minutes = minutes)
    }

    override fun toJson(writer: JsonWriter, value_: HoursMinutesResponse?): Unit {
        // A null value throws instead of producing JSON null; wrap the adapter with nullSafe to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hours")
        nullableIntAdapter.toJson(writer, value_.hours)
        writer.name("minutes")
        nullableIntAdapter.toJson(writer, value_.minutes)
        writer.endObject()
    }
}
