/*
 * Reads and writes CoPaymentEE as a JSON object whose three names, isActive, unit and value, are
 * all required. fromJson collects each known name into a nullable local, skips unknown names along
 * with their values, and builds the object only after the closing brace. toJson writes the three
 * names in a fixed order.
 */
package com.lordazo.features.jaldelio.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoPaymentEEJsonAdapter(moshi: Moshi) : JsonAdapter<CoPaymentEE>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isActive", "unit", "value")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isActive")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "unit")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(CoPaymentEE)"

    override fun fromJson(reader: JsonReader): CoPaymentEE {
        var isActive: Boolean? = null
        var unit: String? = null
        var value: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isActive = booleanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once with an exception naming the
                    // property and its JSON name, whereas an absent name is detected only after
                    // endObject.
                    if (isActive == null) throw Util.unexpectedNull("isActive", "isActive", reader)
                }

                1 -> {
                    unit = stringAdapter.fromJson(reader)
                    if (unit == null) throw Util.unexpectedNull("unit", "unit", reader)
                }

                2 -> {
                    value = doubleAdapter.fromJson(reader)
                    if (value == null) throw Util.unexpectedNull("value__", "value", reader)
                }
            }
        }
        reader.endObject()
        // A missing name throws here, checked in argument order, so only the first missing one is
        // reported; a repeated name keeps its last value.
        return CoPaymentEE(
            isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * Null input throws NullPointerException; property values go out through the same adapters
     * that read them.
     */
    override fun toJson(writer: JsonWriter, value_: CoPaymentEE?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.name("value")
        doubleAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
