/*
 * Converts a TenantResponse to and from a JSON object with the keys "tenantUrl" and "tenantName",
 * which map to its url and name properties. Reading walks the object once, looks up each key's
 * index in the options table and sends every value through one shared nullable String adapter.
 * Unknown keys are skipped. A key that is missing or null leaves its property null. Writing always
 * names both keys in a fixed order.
 */
package com.lordazo.features.auth.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TenantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TenantResponse>() {
    /**
     * The order matters: selectName returns 0 for "tenantUrl" and 1 for "tenantName", and the
     * branches in fromJson depend on these indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tenantUrl", "tenantName")

    /**
     * One adapter serves both fields because both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("TenantResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TenantResponse {
        reader.beginObject()

        var url: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)

                1 -> name = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For example, {"tenantName":"A","x":1} gives url = null and name = "A".
        return TenantResponse(
            url = url,
            name = name,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TenantResponse?) {
        if (value_ == null) {
            // Only a null top-level value is rejected here, while null fields are still written
            // through the String adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tenantUrl")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("tenantName")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
