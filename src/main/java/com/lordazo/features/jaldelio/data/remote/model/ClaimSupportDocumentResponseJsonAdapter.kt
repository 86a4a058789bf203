/*
 * Reads and writes ClaimSupportDocumentResponse's two fields as a JSON object through Moshi's
 * streaming API, using one nullable adapter for each field type.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClaimSupportDocumentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClaimSupportDocumentResponse>() {

    /**
     * Index 0 is isRequired and index 1 is name, and fromJson's branches depend on this order.
     */
    private val options = JsonReader.Options.of("isRequired", "name")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isRequired"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): ClaimSupportDocumentResponse {
        reader.beginObject()
        var isRequired: Boolean? = null
        var name: String? = null

        // A missing key leaves its local null, which toClaimSupportDocument later turns into false
        // or the default name. Unrecognised keys are skipped together with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isRequired = nullableBooleanAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClaimSupportDocumentResponse(
            isRequired = isRequired,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClaimSupportDocumentResponse?) {
        // A null value is refused here. Wrapping the adapter with nullSafe() is how a null gets
        // written.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("isRequired")
        nullableBooleanAdapter.toJson(writer, value_.isRequired)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * Returns a fixed label and reads no state.
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(ClaimSupportDocumentResponse)") }
}
