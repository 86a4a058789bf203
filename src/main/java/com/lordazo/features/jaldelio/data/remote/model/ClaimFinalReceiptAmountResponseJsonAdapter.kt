/*
 * Reads and writes ClaimFinalReceiptAmountResponse as a JSON object with three number keys, all
 * handled by one shared nullable Double adapter. fromJson matches keys by index, skips unknown
 * ones and leaves absent ones null. toJson writes all three keys in a fixed order.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClaimFinalReceiptAmountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClaimFinalReceiptAmountResponse>() {

    /**
     * A name's position is the index selectName returns, matched by branches 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "finalReceiptAmount", "gstAmount", "copaymentAmount"
    )
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "finalReceiptAmount")

    override fun toJson(writer: JsonWriter, value_: ClaimFinalReceiptAmountResponse?) {
        // A null root is rejected; wrapping this adapter with nullSafe() allows writing JSON null.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("finalReceiptAmount")
        nullableDoubleAdapter.toJson(writer, value_.finalReceiptAmount)
        writer.name("gstAmount")
        nullableDoubleAdapter.toJson(writer, value_.gstAmount)
        writer.name("copaymentAmount")
        nullableDoubleAdapter.toJson(writer, value_.copaymentAmount)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ClaimFinalReceiptAmountResponse)"

    override fun fromJson(reader: JsonReader): ClaimFinalReceiptAmountResponse {
        reader.beginObject()
        var finalReceiptAmount: Double? = null
        var gstAmount: Double? = null
        var copaymentAmount: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes an unrecognized key and its whole value so the loop continues with
                    // the next key.
                    reader.skipName(); reader.skipValue()
                }

                0 -> finalReceiptAmount = nullableDoubleAdapter.fromJson(reader)
                1 -> gstAmount = nullableDoubleAdapter.fromJson(reader)
                2 -> copaymentAmount = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent amounts stay null here; the 0.0 substitution happens only in
        // toClaimFinalReceiptAmount.
        return ClaimFinalReceiptAmountResponse(finalReceiptAmount, gstAmount, copaymentAmount)
    }
}
