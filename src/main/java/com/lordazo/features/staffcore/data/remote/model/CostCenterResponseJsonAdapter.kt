/*
 * Reads and writes CostCenterResponse as a JSON object whose _id and costCenterName keys fill the
 * id and name properties. One nullable String adapter is shared by both fields. fromJson accepts
 * the keys in any order and skips unknown ones. toJson writes both keys.
 */
package com.lordazo.features.staffcore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CostCenterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CostCenterResponse>() {

    /**
     * The JSON key _id feeds the id property; the order here fixes the selectName results 0 and 1
     * used below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("_id", "costCenterName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(CostCenterResponse)"

    override fun fromJson(reader: JsonReader): CostCenterResponse {
        reader.beginObject()
        var id: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            // Unknown keys (-1) have both name and value skipped. An absent key leaves its field
            // null, and a repeated key keeps the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return CostCenterResponse(id = id, name = name)
    }

    override fun toJson(writer: JsonWriter, value_: CostCenterResponse?): Unit {
        // A null value throws here instead of being written as JSON null; nullSafe wrapping is the
        // way to accept null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("costCenterName")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
