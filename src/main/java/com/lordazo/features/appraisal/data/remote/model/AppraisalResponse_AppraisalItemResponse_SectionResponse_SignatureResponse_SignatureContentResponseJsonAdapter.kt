/*
 * Reads and writes one signature entry: a pair of nullable strings under "remarks" and
 * "signature", both going through a single shared String adapter. fromJson keeps the keys it
 * recognises and leaves any missing one null. toJson always writes both keys, in the order they
 * appear in options.
 */
package com.lordazo.features.appraisal.data.remote.model

import com.lordazo.features.appraisal.data.remote.model.AppraisalResponse.AppraisalItemResponse.SectionResponse.SignatureResponse.SignatureContentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppraisalResponse_AppraisalItemResponse_SectionResponse_SignatureResponse_SignatureContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignatureContentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("remarks", "signature")

    /**
     * This one adapter serves both fields, even though it was looked up under the name "remarks".
     * A JSON null reads back as null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "remarks",
    )

    override fun toString(): String = buildString(120) {
        append("GeneratedJsonAdapter(AppraisalResponse.AppraisalItemResponse.SectionResponse.SignatureResponse.SignatureContentResponse)")
    }

    /**
     * When the same key appears twice, the later value wins. A JSON null in place of the whole
     * object is not accepted here, because beginObject requires an opening brace.
     */
    override fun fromJson(reader: JsonReader): SignatureContentResponse {
        reader.beginObject()
        var remarks: String? = null
        var signature: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> remarks = nullableStringAdapter.fromJson(reader)
                1 -> signature = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SignatureContentResponse(remarks, signature)
    }

    /**
     * A null remarks or signature is emitted as JSON null, which the writer leaves out, name
     * included, unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: SignatureContentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remarks")
        nullableStringAdapter.toJson(writer, value_.remarks)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value_.signature)
        writer.endObject()
    }
}
