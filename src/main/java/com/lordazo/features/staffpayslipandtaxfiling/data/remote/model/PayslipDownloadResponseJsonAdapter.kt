/*
 * Converts PayslipDownloadResponse to and from a JSON object with the keys fileName and base64,
 * and uses one nullable String adapter from Moshi for both values. Reading matches keys by their
 * index in a fixed option table and skips unknown keys. Writing emits both keys in table order.
 */
package com.lordazo.features.staffpayslipandtaxfiling.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PayslipDownloadResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayslipDownloadResponse>() {
    /**
     * Index 0 is fileName and index 1 is base64, and fromJson's branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileName", "base64")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "fileName",
    )

    override fun toString(): String = "GeneratedJsonAdapter(PayslipDownloadResponse)"

    /**
     * Both fields start null, so an object missing base64 produces a null that toPayslipDownload
     * later turns into an empty string.
     */
    override fun fromJson(reader: JsonReader): PayslipDownloadResponse {
        var fileName: String? = null
        var base64: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fileName = nullableStringAdapter.fromJson(reader)
                1 -> base64 = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unread name must be skipped before its value, or the reader would be
                    // left on the name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PayslipDownloadResponse(fileName = fileName, base64 = base64)
    }

    override fun toJson(writer: JsonWriter, value: PayslipDownloadResponse?) {
        // Throws on a null value instead of writing JSON null, so nullable callers need nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value.fileName)
        writer.name("base64")
        nullableStringAdapter.toJson(writer, value.base64)
        writer.endObject()
    }
}
