/*
 * Converts TimesheetOffInLieuBalanceResponse to and from a JSON object holding one optional
 * numeric balance, ignoring unknown keys on read.
 */
package com.lordazo.features.stafftimesheet.data.remote.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class TimesheetOffInLieuBalanceResponseJsonAdapter(
    moshi: Moshi,
): JsonAdapter<TimesheetOffInLieuBalanceResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "balance",
    )

    /**
     * The boxed Double type is requested so the delegate can yield null for a JSON null rather
     * than needing a primitive value.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "balance",
    )

    override fun fromJson(reader: JsonReader): TimesheetOffInLieuBalanceResponse {
        // A missing balance stays null here; only toTimesheetOffInLieuBalance turns it into 0.0.
        var balance: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If balance appears twice in the object, the last value read wins.
                0 -> balance = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Skips the value of an unrecognised key so the reader stays aligned on the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimesheetOffInLieuBalanceResponse(
            balance = balance,
        )
    }

    override fun toJson(writer: JsonWriter, value: TimesheetOffInLieuBalanceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        nullableDoubleAdapter.toJson(writer, value.balance)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimesheetOffInLieuBalanceResponse)"
}
