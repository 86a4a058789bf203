/*
 * Reads and writes EmploymentContractResponse with Moshi. It matches the JSON name _id to the id
 * property through a prebuilt name list and a nullable String adapter.
 */
package com.lordazo.features.auth.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmploymentContractResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmploymentContractResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(EmploymentContractResponse)"

    override fun fromJson(reader: JsonReader): EmploymentContractResponse {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for _id and -1 for any other name, and an unknown name is skipped
            // together with its value. A repeated _id keeps the last value, and a missing one
            // leaves id null.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmploymentContractResponse(id = id)
    }

    override fun toJson(writer: JsonWriter, value_: EmploymentContractResponse?) {
        // A null value is rejected here, so nullable writes must go through nullSafe, which
        // handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
