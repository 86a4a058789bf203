/*
 * Reads and writes ClaimSubEntitlementResponse as a JSON object through Moshi's streaming reader
 * and writer. The Moshi instance passed in supplies one nullable adapter per value type, and each
 * adapter is reused for every field of that type. fromJson gathers fields into locals as their
 * keys appear, in any order, and builds the response only after the object closes. toJson writes
 * all ten keys in a fixed order.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClaimSubEntitlementResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClaimSubEntitlementResponse>() {

    /**
     * selectName returns a key's position in this list, so the indices in fromJson's when branches
     * must follow this exact order. Adding or reordering a key means updating both places.
     */
    private val options = JsonReader.Options.of(
        "claimSubtype",
        "claimAmount",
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
     * This adapter is shared by all six string fields. The last argument only labels the lookup in
     * Moshi's error messages.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "type"
    )

    private val nullableCoPaymentEEResponseAdapter = moshi.adapter<CoPaymentEEResponse?>(
        CoPaymentEEResponse::class.java,
        emptySet(),
        "coPaymentEe"
    )

    /**
     * javaObjectType requests the boxed Double, whose adapter accepts JSON null. It is shared by
     * coPaymentCap and amountPerKm.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(),
        "coPaymentCap"
    )

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isShowOnlyToAdmin"
    )

    override fun fromJson(reader: JsonReader): ClaimSubEntitlementResponse {
        reader.beginObject()
        var type: String? = null
        var totalAmount: String? = null
        var amountUsed: String? = null
        var remainingAmount: String? = null
        var coPaymentEe: CoPaymentEEResponse? = null
        var coPaymentCap: Double? = null
        var isShowOnlyToAdmin: Boolean? = null
        var expiryDate: String? = null
        var endDate: String? = null
        var amountPerKm: Double? = null

        // A key absent from the JSON leaves its local null, and an explicit null also gives null.
        // If a key is repeated, its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> totalAmount = nullableStringAdapter.fromJson(reader)
                2 -> amountUsed = nullableStringAdapter.fromJson(reader)
                3 -> remainingAmount = nullableStringAdapter.fromJson(reader)
                4 -> coPaymentEe = nullableCoPaymentEEResponseAdapter.fromJson(reader)
                5 -> coPaymentCap = nullableDoubleAdapter.fromJson(reader)
                6 -> isShowOnlyToAdmin = nullableBooleanAdapter.fromJson(reader)
                7 -> expiryDate = nullableStringAdapter.fromJson(reader)
                8 -> endDate = nullableStringAdapter.fromJson(reader)
                9 -> amountPerKm = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are consumed and their whole values skipped, nested
                    // objects included, so extra fields in the payload do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClaimSubEntitlementResponse(
            type = type,
            totalAmount = totalAmount,
            amountUsed = amountUsed,
            remainingAmount = remainingAmount,
            coPaymentEe = coPaymentEe,
            coPaymentCap = coPaymentCap,
            isShowOnlyToAdmin = isShowOnlyToAdmin,
            expiryDate = expiryDate,
            endDate = endDate,
            amountPerKm = amountPerKm
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClaimSubEntitlementResponse?) {
        // A null value is rejected here rather than written as JSON null. A caller that needs null
        // output must wrap the adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written even when its value is null. Whether those name/null pairs appear
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("claimSubtype")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("claimAmount")
        nullableStringAdapter.toJson(writer, value_.totalAmount)
        writer.name("amountUsed")
        nullableStringAdapter.toJson(writer, value_.amountUsed)
        writer.name("remainingAmount")
        nullableStringAdapter.toJson(writer, value_.remainingAmount)
        writer.name("coPaymentEe")
        nullableCoPaymentEEResponseAdapter.toJson(writer, value_.coPaymentEe)
        writer.name("coPaymentCap")
        nullableDoubleAdapter.toJson(writer, value_.coPaymentCap)
        writer.name("isShowOnlyToAdmin")
        nullableBooleanAdapter.toJson(writer, value_.isShowOnlyToAdmin)
        writer.name("expiryDate")
        nullableStringAdapter.toJson(writer, value_.expiryDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("amountPerKm")
        nullableDoubleAdapter.toJson(writer, value_.amountPerKm)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(ClaimSubEntitlementResponse)") }
}
