/*
 * Converts GeminiClaimReceipt to and from a JSON object using Moshi's streaming reader and writer.
 * fromJson matches each key against the options table by index and gathers values in locals, then
 * builds the receipt once the object closes. toJson writes the four keys in a fixed order. Both
 * child adapters come from the Moshi instance once, at construction, and are reused on every call.
 */
package com.lordazo.features.jaldelio.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeminiClaimReceiptJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GeminiClaimReceipt>() {
    /**
     * The index order here must match the when branches in fromJson: 0 isReceipt, 1 receiptDate, 2
     * receiptAmount, 3 claimType.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("isReceipt", "receiptDate", "receiptAmount", "claimType")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isReceipt")

    /**
     * One adapter is shared by all three optional string fields, even though it is requested under
     * the receiptDate name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "receiptDate"
        )

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(GeminiClaimReceipt)") }

    override fun fromJson(reader: JsonReader): GeminiClaimReceipt {
        reader.beginObject()
        var isReceipt: Boolean? = null
        var receiptDate: String? = null
        var receiptAmount: String? = null
        var claimType: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for isReceipt fails at once instead of being treated as absent.
                    isReceipt = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isReceipt",
                        "isReceipt",
                        reader
                    )
                }

                1 -> receiptDate = nullableStringAdapter.fromJson(reader)
                2 -> receiptAmount = nullableStringAdapter.fromJson(reader)
                3 -> claimType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing isReceipt key raises an error here, while missing string keys simply stay
        // null.
        return GeminiClaimReceipt(
            isReceipt ?: throw Util.missingProperty("isReceipt", "isReceipt", reader),
            receiptDate,
            receiptAmount,
            claimType
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeminiClaimReceipt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isReceipt")
        booleanAdapter.toJson(writer, value_.isReceipt)
        writer.name("receiptDate")
        // Null strings reach the writer as nulls, so whether the key appears depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.receiptDate)
        writer.name("receiptAmount")
        nullableStringAdapter.toJson(writer, value_.receiptAmount)
        writer.name("claimType")
        nullableStringAdapter.toJson(writer, value_.claimType)
        writer.endObject()
    }
}
