/*
 * Reads and writes ManagerResponse as a JSON object with the keys _id, clientManagerName and
 * email, all through one nullable String adapter. fromJson matches keys by their index in the
 * options table and skips any others. toJson writes the three keys back with the same spellings,
 * so a written object parses back unchanged.
 */
package com.lordazo.features.core.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ManagerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ManagerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "clientManagerName", "email"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(ManagerResponse)"

    /**
     * An absent key or JSON null leaves its field null. Unknown keys are skipped as a name and
     * then as a value so the loop stays in step, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ManagerResponse {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ManagerResponse(id = id, name = name, email = email)
    }

    override fun toJson(writer: JsonWriter, value_: ManagerResponse?) {
        // A null model throws instead of being written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id"); nullableStringAdapter.toJson(writer, value_.id)
        // name is written back under clientManagerName.
        writer.name("clientManagerName"); nullableStringAdapter.toJson(writer, value_.name)
        writer.name("email"); nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
