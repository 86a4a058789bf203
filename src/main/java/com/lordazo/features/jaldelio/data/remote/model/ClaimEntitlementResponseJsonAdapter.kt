/*
 * Converts ClaimEntitlementResponse to and from JSON with Moshi, mapping twelve JSON keys onto its
 * properties; three use different names (claimSub to subClaimEntitlement, claimType to type,
 * claimAmount to totalAmount). Reading walks the object key by key. selectName turns each key into
 * an index, which picks one of the delegate adapters built once in the constructor. The collected
 * values then feed the constructor. Writing emits the same keys in the same fixed order.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ClaimEntitlementResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClaimEntitlementResponse>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson rely on this order; adding or reordering a key means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "claimSub", "claimType", "claimAmount", "amountUsed", "remainingAmount",
        "coPaymentEe", "coPaymentCap", "claimEntitlementTabId",
        "isShowOnlyToAdmin", "expiryDate", "endDate", "amountPerKm"
    )

    /**
     * Built from a parameterized List<ClaimSubEntitlementResponse> type, so the element type is
     * kept for each list item.
     */
    private val nullableListOfClaimSubEntitlementResponseAdapter: JsonAdapter<List<ClaimSubEntitlementResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ClaimSubEntitlementResponse::class.java),
            emptySet(),
            "subClaimEntitlement"
        )
    /**
     * This one String adapter serves all seven string fields, not only claimType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableCoPaymentEEResponseAdapter: JsonAdapter<CoPaymentEEResponse?> =
        moshi.adapter(CoPaymentEEResponse::class.java, emptySet(), "coPaymentEe")
    /**
     * javaObjectType requests boxed java.lang.Double, so JSON null can pass through; coPaymentCap
     * and amountPerKm share it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "coPaymentCap")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isShowOnlyToAdmin")

    override fun toJson(writer: JsonWriter, value_: ClaimEntitlementResponse?) {
        // A null root object is rejected rather than written as JSON null.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("claimSub"); nullableListOfClaimSubEntitlementResponseAdapter.toJson(writer, value_.subClaimEntitlement)
        writer.name("claimType"); nullableStringAdapter.toJson(writer, value_.type)
        writer.name("claimAmount"); nullableStringAdapter.toJson(writer, value_.totalAmount)
        writer.name("amountUsed"); nullableStringAdapter.toJson(writer, value_.amountUsed)
        writer.name("remainingAmount"); nullableStringAdapter.toJson(writer, value_.remainingAmount)
        writer.name("coPaymentEe"); nullableCoPaymentEEResponseAdapter.toJson(writer, value_.coPaymentEe)
        writer.name("coPaymentCap"); nullableDoubleAdapter.toJson(writer, value_.coPaymentCap)
        writer.name("claimEntitlementTabId"); nullableStringAdapter.toJson(writer, value_.claimEntitlementTabId)
        writer.name("isShowOnlyToAdmin"); nullableBooleanAdapter.toJson(writer, value_.isShowOnlyToAdmin)
        writer.name("expiryDate"); nullableStringAdapter.toJson(writer, value_.expiryDate)
        writer.name("endDate"); nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("amountPerKm"); nullableDoubleAdapter.toJson(writer, value_.amountPerKm)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ClaimEntitlementResponse)"

    override fun fromJson(reader: JsonReader): ClaimEntitlementResponse {
        reader.beginObject()
        var subClaimEntitlement: List<ClaimSubEntitlementResponse>? = null
        var type: String? = null
        var totalAmount: String? = null
        var amountUsed: String? = null
        var remainingAmount: String? = null
        var coPaymentEe: CoPaymentEEResponse? = null
        var coPaymentCap: Double? = null
        var claimEntitlementTabId: String? = null
        var isShowOnlyToAdmin: Boolean? = null
        var expiryDate: String? = null
        var endDate: String? = null
        var amountPerKm: Double? = null
        // Keys may come in any order; a repeated key overwrites the earlier value, and a key never
        // seen leaves its variable null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value are consumed, so an extra "note":
                    // {...} is dropped and reading resumes at the next key.
                    reader.skipName(); reader.skipValue()
                }

                0 -> subClaimEntitlement =
                    nullableListOfClaimSubEntitlementResponseAdapter.fromJson(reader)

                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> totalAmount = nullableStringAdapter.fromJson(reader)
                3 -> amountUsed = nullableStringAdapter.fromJson(reader)
                4 -> remainingAmount = nullableStringAdapter.fromJson(reader)
                5 -> coPaymentEe = nullableCoPaymentEEResponseAdapter.fromJson(reader)
                6 -> coPaymentCap = nullableDoubleAdapter.fromJson(reader)
                7 -> claimEntitlementTabId = nullableStringAdapter.fromJson(reader)
                8 -> isShowOnlyToAdmin = nullableBooleanAdapter.fromJson(reader)
                9 -> expiryDate = nullableStringAdapter.fromJson(reader)
                10 -> endDate = nullableStringAdapter.fromJson(reader)
                11 -> amountPerKm = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional, so this order must match the ClaimEntitlementResponse
        // constructor's parameter order.
        return ClaimEntitlementResponse(
            subClaimEntitlement, type, totalAmount, amountUsed, remainingAmount,
            coPaymentEe, coPaymentCap, claimEntitlementTabId, isShowOnlyToAdmin,
            expiryDate, endDate, amountPerKm
        )
    }
}
