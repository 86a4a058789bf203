/*
 * Reads and writes PayrollSendToEmailResponse as a JSON object with a single data key and hands
 * the array to a List of String adapter from Moshi. Unknown keys are skipped while reading. A
 * missing or null data key leaves the list null until toPayrollSendToEmail turns it into an empty
 * list.
 */
package com.lordazo.features.staffpayslipandtaxfiling.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PayrollSendToEmailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayrollSendToEmailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * newParameterizedType builds the List<String> type so that Moshi supplies an adapter that
     * reads string elements, not one for a raw List.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "data",
    )

    override fun toString(): String = "GeneratedJsonAdapter(PayrollSendToEmailResponse)"

    override fun fromJson(reader: JsonReader): PayrollSendToEmailResponse {
        var data: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Options holds only data, so 0 is the only match and -1 covers every other key.
            when (reader.selectName(options)) {
                0 -> data = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value are skipped, so for {"data":["x"],"status":1}
                    // only ["x"] is kept.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PayrollSendToEmailResponse(data = data)
    }

    override fun toJson(writer: JsonWriter, value: PayrollSendToEmailResponse?) {
        // A null reply object throws here. Nullable use requires wrapping the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfStringAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
