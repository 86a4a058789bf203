/*
 * Converts ClaimFinalReceiptAmountRequest to and from a JSON object with Moshi. fromJson matches
 * each key against a fixed name table, decodes its value with a shared String or Double adapter,
 * and records in a bit mask which of the six properties appeared. When all six are present it
 * calls the plain constructor. Otherwise it passes the mask to the defaults constructor, which it
 * finds by reflection once and keeps in constructorRef. toJson writes the six properties back
 * under the same names, in declaration order.
 */
package com.lordazo.features.jaldelio.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClaimFinalReceiptAmountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimFinalReceiptAmountRequest>() {

    /**
     * Cached reflective constructor. It is volatile so a lookup made on one thread is visible to
     * others; a race only repeats the lookup and yields an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ClaimFinalReceiptAmountRequest>? = null

    /**
     * The key order fixes the index selectName returns, and that index must match both the when
     * branches and the bit positions in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "receiptAmount", "coPaymentValue", "coPaymentUnit", "coPaymentCap", "gst", "receiptDate"
    )

    /**
     * One String adapter serves receiptAmount, coPaymentUnit, gst and receiptDate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "receiptAmount")

    /**
     * javaObjectType asks for boxed Double, so a JSON null decodes to null instead of failing;
     * coPaymentValue and coPaymentCap share this adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "coPaymentValue")

    override fun fromJson(reader: JsonReader): ClaimFinalReceiptAmountRequest {
        reader.beginObject()
        // Each bit still set marks a property that was absent from the JSON
        var mask = -1
        var receiptAmount: String? = null
        var coPaymentValue: Double? = null
        var coPaymentUnit: String? = null
        var coPaymentCap: Double? = null
        var gst: String? = null
        var receiptDate: String? = null
        while (reader.hasNext()) {
            // selectName yields the index of a known key or -1; a repeated key is decoded again
            // and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    receiptAmount = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears its bit, so that property is set to null
                    // rather than left to its default.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    coPaymentValue = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    coPaymentUnit = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    coPaymentCap = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    gst = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    receiptDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName(); reader.skipValue(); }
            }
        }
        reader.endObject()
        // -64 means the low six bits are all cleared, so every property was present. Example: JSON
        // holding only receiptAmount and gst leaves the mask at 0xFFFFFFEE (-18), so this test
        // fails and bits 1, 2, 3 and 5 ask the constructor for defaults.
        if (mask == -64) {
            return ClaimFinalReceiptAmountRequest(
                        receiptAmount = receiptAmount,
                        coPaymentValue = coPaymentValue,
                        coPaymentUnit = coPaymentUnit,
                        coPaymentCap = coPaymentCap,
                        gst = gst,
                        receiptDate = receiptDate,
                    )
        }
        // Missing properties take their defaults through the synthetic defaults constructor
        val localConstructor: Constructor<ClaimFinalReceiptAmountRequest> = this.constructorRef
            ?: ClaimFinalReceiptAmountRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; the mask tells the constructor which
        // arguments to replace with their defaults, which are null for every property here.
        return localConstructor.newInstance(
            receiptAmount,
            coPaymentValue,
            coPaymentUnit,
            coPaymentCap,
            gst,
            receiptDate,
            mask,
            null
        )
    }

    /**
     * Each property is written through its value adapter even when null, so whether a null key
     * shows up in the output follows the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ClaimFinalReceiptAmountRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("receiptAmount")
        nullableStringAdapter.toJson(writer, value_.receiptAmount)
        writer.name("coPaymentValue")
        nullableDoubleAdapter.toJson(writer, value_.coPaymentValue)
        writer.name("coPaymentUnit")
        nullableStringAdapter.toJson(writer, value_.coPaymentUnit)
        writer.name("coPaymentCap")
        nullableDoubleAdapter.toJson(writer, value_.coPaymentCap)
        writer.name("gst")
        nullableStringAdapter.toJson(writer, value_.gst)
        writer.name("receiptDate")
        nullableStringAdapter.toJson(writer, value_.receiptDate)
        writer.endObject()
    }

    /**
     * Fixed label used for debugging; 52 is a capacity hint equal to the label's length.
     */
    override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter(ClaimFinalReceiptAmountRequest)") }
}
