/*
 * Converts PayrollResponse to and from JSON by walking tokens directly. fromJson reads the object
 * key by key, matches each name against a fixed option table and stores the value by index. toJson
 * writes all six keys in the same order. Both directions pass every value through one shared
 * nullable String adapter that is taken from the Moshi instance given to the constructor.
 */
package com.lordazo.features.staffpayslipandtaxfiling.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PayrollResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayrollResponse>() {
    /**
     * Positions 0 to 5 here must match the when branches in fromJson, because reordering this list
     * without changing the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "periodStart",
        "periodEnd",
        "paymentDate",
        "clientName",
        "formName",
    )

    /**
     * The same String adapter serves all six fields. The "id" argument only names the field in
     * Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun toString(): String = "GeneratedJsonAdapter(PayrollResponse)"

    /**
     * Every field starts null, so a key absent from the object leaves its property null. If a key
     * repeats, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): PayrollResponse {
        var id: String? = null
        var periodStart: String? = null
        var periodEnd: String? = null
        var paymentDate: String? = null
        var clientName: String? = null
        var formName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for any other key, in
            // which case the name is left unread.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> periodStart = nullableStringAdapter.fromJson(reader)
                2 -> periodEnd = nullableStringAdapter.fromJson(reader)
                3 -> paymentDate = nullableStringAdapter.fromJson(reader)
                4 -> clientName = nullableStringAdapter.fromJson(reader)
                5 -> formName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name and its whole value are both consumed and ignored. For
                    // example {"_id":"a","extra":[1]} yields id "a" with the other five fields
                    // null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PayrollResponse(
            id = id,
            periodStart = periodStart,
            periodEnd = periodEnd,
            paymentDate = paymentDate,
            clientName = clientName,
            formName = formName,
        )
    }

    override fun toJson(writer: JsonWriter, value: PayrollResponse?) {
        // Callers that need null handling must wrap this adapter with nullSafe. Otherwise a null
        // value throws before anything is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        // Null fields go to the String adapter unchanged, so unlike toPayroll nothing is replaced
        // with an empty string here.
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("periodStart")
        nullableStringAdapter.toJson(writer, value.periodStart)
        writer.name("periodEnd")
        nullableStringAdapter.toJson(writer, value.periodEnd)
        writer.name("paymentDate")
        nullableStringAdapter.toJson(writer, value.paymentDate)
        writer.name("clientName")
        nullableStringAdapter.toJson(writer, value.clientName)
        writer.name("formName")
        nullableStringAdapter.toJson(writer, value.formName)
        writer.endObject()
    }
}
