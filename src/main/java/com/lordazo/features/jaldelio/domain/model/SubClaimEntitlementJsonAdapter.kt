/*
 * Converts SubClaimEntitlement to and from a JSON object with ten fixed keys, all of them required
 * and none allowed to be null. The field adapters are looked up from the Moshi instance once, at
 * construction, and reused for every read and write. fromJson walks the object key by key, gathers
 * values into local variables, and builds the entity only after the whole object has been read.
 * toJson writes all ten keys in the same order as the options list.
 */
package com.lordazo.features.jaldelio.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for SubClaimEntitlement.
 */
@Suppress("ClassName")
class SubClaimEntitlementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubClaimEntitlement>() {

    /**
     * selectName returns a key's position in this list, so the branches in fromJson must match
     * this order, and a new key needs both an entry here and a branch there.
     */
    private val options: Options = Options.of(
        "type",
        "totalAmount",
        "amountUsed",
        "remainingAmount",
        "coPaymentEe",
        "coPaymentCap",
        "isShowOnlyToAdmin",
        "expiryDate",
        "endDate",
        "amountPerKm"
    )

    /**
     * One string adapter serves all six string fields, and the double adapter below serves both
     * coPaymentCap and amountPerKm.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val coPaymentEEAdapter: JsonAdapter<CoPaymentEE> = moshi.adapter(CoPaymentEE::class.java, emptySet(), "coPaymentEe")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "coPaymentCap")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isShowOnlyToAdmin")

    /**
     * Each local stays null until its key is read, which is how an absent key is told apart from
     * one already seen. If a key appears twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): SubClaimEntitlement {
        var type: String? = null
        var totalAmount: String? = null
        var amountUsed: String? = null
        var remainingAmount: String? = null
        var coPaymentEe: CoPaymentEE? = null
        var coPaymentCap: Double? = null
        var isShowOnlyToAdmin: Boolean? = null
        var expiryDate: String? = null
        var endDate: String? = null
        var amountPerKm: Double? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once through unexpectedNull, while a key that
                // never appears fails only at construction through missingProperty. For example,
                // {"type": null} throws at this line, but an object with no "type" key throws
                // after endObject.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> totalAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                2 -> amountUsed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountUsed", "amountUsed", reader)
                3 -> remainingAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingAmount", "remainingAmount", reader)
                4 -> coPaymentEe = coPaymentEEAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coPaymentEe", "coPaymentEe", reader)
                5 -> coPaymentCap = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coPaymentCap", "coPaymentCap", reader)
                6 -> isShowOnlyToAdmin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowOnlyToAdmin", "isShowOnlyToAdmin", reader)
                7 -> expiryDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryDate", "expiryDate", reader)
                8 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate", reader)
                9 -> amountPerKm = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountPerKm", "amountPerKm", reader)
                -1 -> {
                    // When selectName returns -1, the unknown name has not been consumed, so both
                    // the name and its value are skipped to move the reader to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Closing the object before construction leaves the reader past this object, even when a
        // missing-property error follows.
        reader.endObject()

        // Missing fields are checked in argument order, so only the first absent one is reported.
        // For example, missing both amountUsed and endDate reports amountUsed.
        return SubClaimEntitlement(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
            amountUsed = amountUsed ?: throw Util.missingProperty("amountUsed", "amountUsed", reader),
            remainingAmount = remainingAmount ?: throw Util.missingProperty("remainingAmount", "remainingAmount", reader),
            coPaymentEe = coPaymentEe ?: throw Util.missingProperty("coPaymentEe", "coPaymentEe", reader),
            coPaymentCap = coPaymentCap ?: throw Util.missingProperty("coPaymentCap", "coPaymentCap", reader),
            isShowOnlyToAdmin = isShowOnlyToAdmin ?: throw Util.missingProperty("isShowOnlyToAdmin", "isShowOnlyToAdmin", reader),
            expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
            amountPerKm = amountPerKm ?: throw Util.missingProperty("amountPerKm", "amountPerKm", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubClaimEntitlement?) {
        // A null value is rejected rather than written as JSON null; callers that need nulls must
        // use the nullSafe wrapper.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every field is always written, with no key left out, so the output can be read back by
        // fromJson without a missing-property error.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("totalAmount")
        stringAdapter.toJson(writer, value_.totalAmount)
        writer.name("amountUsed")
        stringAdapter.toJson(writer, value_.amountUsed)
        writer.name("remainingAmount")
        stringAdapter.toJson(writer, value_.remainingAmount)
        writer.name("coPaymentEe")
        coPaymentEEAdapter.toJson(writer, value_.coPaymentEe)
        writer.name("coPaymentCap")
        doubleAdapter.toJson(writer, value_.coPaymentCap)
        writer.name("isShowOnlyToAdmin")
        booleanAdapter.toJson(writer, value_.isShowOnlyToAdmin)
        writer.name("expiryDate")
        stringAdapter.toJson(writer, value_.expiryDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value_.endDate)
        writer.name("amountPerKm")
        doubleAdapter.toJson(writer, value_.amountPerKm)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubClaimEntitlement)"
}
