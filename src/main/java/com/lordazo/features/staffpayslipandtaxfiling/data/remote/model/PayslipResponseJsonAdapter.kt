/*
 * Reads and writes the top-level payslip response object with Moshi. fromJson scans the object's
 * keys and hands the "payslipList" value to a list adapter obtained from the Moshi instance. It
 * skips every other key. toJson writes that single key back.
 */
package com.lordazo.features.staffpayslipandtaxfiling.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PayslipResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PayslipResponse>() {

    /**
     * selectName returns index 0 of these options for the key "payslipList", and -1 for any other
     * key.
     */
    private val options = JsonReader.Options.of("payslipList")

    private val nullableListAdapter: JsonAdapter<List<PayslipResponse.PayslipListResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PayslipResponse.PayslipListResponse::class.java,
            ),
            emptySet(),
            "payslipList",
        )

    override fun fromJson(reader: JsonReader): PayslipResponse {
        // Stays null when the key is absent, and toPayslip later turns that null into an empty
        // list.
        var payslipList: List<PayslipResponse.PayslipListResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> payslipList = nullableListAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed along with its value, so the reader is left
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PayslipResponse(payslipList = payslipList)
    }

    override fun toJson(writer: JsonWriter, value: PayslipResponse?) {
        // A null response is rejected with an exception here rather than being written as JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payslipList")
        nullableListAdapter.toJson(writer, value.payslipList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PayslipResponse)"
}
