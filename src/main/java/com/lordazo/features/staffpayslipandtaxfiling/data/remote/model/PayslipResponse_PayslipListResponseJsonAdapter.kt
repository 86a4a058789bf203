/*
 * Reads and writes one payslip entry object with Moshi, mapping seven JSON keys onto
 * PayslipListResponse. fromJson keeps one local variable per field and fills it whenever its key
 * appears, in any order. It builds the object after the closing brace is read. toJson writes all
 * seven keys back in a fixed order, and one nullable string adapter serves every field.
 */
package com.lordazo.features.staffpayslipandtaxfiling.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayslipResponse_PayslipListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayslipResponse.PayslipListResponse>() {

    /**
     * Positions 0 to 6 here match the when branches in fromJson, so reordering this list would
     * send values into the wrong fields. The JSON key "_id" feeds the id property.
     */
    private val options = JsonReader.Options.of(
        "_id", "clientName", "paymentDate", "month", "year",
        "payslipPassword", "period",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): PayslipResponse.PayslipListResponse {
        // Each local starts as null, so a key missing from the input leaves that field null in the
        // result. If a key appears twice, the later value overwrites the earlier one.
        var id: String? = null
        var clientName: String? = null
        var paymentDate: String? = null
        var month: String? = null
        var year: String? = null
        var payslipPassword: String? = null
        var period: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null value also yields null here, just as an absent key does.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> clientName = nullableStringAdapter.fromJson(reader)
                2 -> paymentDate = nullableStringAdapter.fromJson(reader)
                3 -> month = nullableStringAdapter.fromJson(reader)
                4 -> year = nullableStringAdapter.fromJson(reader)
                5 -> payslipPassword = nullableStringAdapter.fromJson(reader)
                6 -> period = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PayslipResponse.PayslipListResponse(
            id = id,
            clientName = clientName,
            paymentDate = paymentDate,
            month = month,
            year = year,
            payslipPassword = payslipPassword,
            period = period,
        )
    }

    override fun toJson(writer: JsonWriter, value: PayslipResponse.PayslipListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options list, and the id property goes out
        // under the name "_id".
        writer.name("_id"); nullableStringAdapter.toJson(writer, value.id)
        writer.name("clientName"); nullableStringAdapter.toJson(writer, value.clientName)
        writer.name("paymentDate"); nullableStringAdapter.toJson(writer, value.paymentDate)
        writer.name("month"); nullableStringAdapter.toJson(writer, value.month)
        writer.name("year"); nullableStringAdapter.toJson(writer, value.year)
        writer.name("payslipPassword"); nullableStringAdapter.toJson(writer, value.payslipPassword)
        writer.name("period"); nullableStringAdapter.toJson(writer, value.period)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PayslipResponse.PayslipListResponse)"
}
