/*
 * Reads and writes VoucherResponse as JSON. fromJson walks the object's keys, hands the vouchers
 * array to a list adapter taken from Moshi at construction, and skips every other key. toJson
 * writes the single vouchers field back through the same list adapter.
 */
package com.lordazo.features.zalretix.data.remote.model

import com.lordazo.features.zalretix.data.remote.model.VoucherResponse.DetailResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("REDUNDANT_MODIFIER_VISIBILITY")
public class VoucherResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VoucherResponse>() {
    /**
     * Option index 0 matches the key vouchers, and selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vouchers")

    private val nullableListOfDetailResponseAdapter: JsonAdapter<List<DetailResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DetailResponse::class.java),
            emptySet(),
            "vouchers",
        )

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("VoucherResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): VoucherResponse {
        var vouchers: List<DetailResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or an absent key both leave vouchers null, and a repeated key keeps
                // the last value read.
                0 -> vouchers = nullableListOfDetailResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VoucherResponse(
            vouchers = vouchers,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VoucherResponse?) {
        // A null VoucherResponse is rejected here, but a null vouchers list inside a present
        // object is still handed to the list adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("vouchers")
        nullableListOfDetailResponseAdapter.toJson(writer, value_.vouchers)
        writer.endObject()
    }
}
