/*
 * Converts ClaimEntitlement to and from JSON with Moshi, mapping one JSON property to each
 * constructor parameter. The constructor fetches delegate adapters once from the Moshi instance
 * and reuses them: a list adapter for the sub-entitlements, shared String, Double and Boolean
 * adapters, and one for CoPaymentEE. fromJson collects values into nullable locals in whatever
 * order the keys arrive and builds the object only after the JSON object is fully consumed. An
 * explicit null therefore fails at its key, while an absent key fails at construction. toJson
 * writes every field in declaration order.
 */
package com.lordazo.features.jaldelio.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class ClaimEntitlementJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimEntitlement>() {
  /**
   * Positions in this list are the indices selectName returns below, so reordering or inserting a
   * name means renumbering the when branches to match.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("subClaimEntitlement", "type", "totalAmount", "amountUsed",
      "remainingAmount", "coPaymentEe", "coPaymentCap", "claimEntitlementTabId",
      "isShowOnlyToAdmin", "expiryDate", "endDate", "amountPerKm")

  private val listOfSubClaimEntitlementAdapter: JsonAdapter<List<SubClaimEntitlement>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubClaimEntitlement::class.java),
      emptySet(), "subClaimEntitlement")

  /**
   * One String adapter is shared by every String property; the trailing name only labels the
   * adapter in Moshi error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val coPaymentEEAdapter: JsonAdapter<CoPaymentEE> =
      moshi.adapter(CoPaymentEE::class.java, emptySet(), "coPaymentEe")

  /**
   * Shared by coPaymentCap and amountPerKm; javaPrimitiveType requests the primitive double
   * adapter.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "coPaymentCap")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isShowOnlyToAdmin")

  /**
   * 38 is the initial builder capacity and matches the result's length: 21 characters for
   * "GeneratedJsonAdapter(", 16 for "ClaimEntitlement" and 1 for ")".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ClaimEntitlement").append(')') }

  override fun fromJson(reader: JsonReader): ClaimEntitlement {
    // Each local stays null until its key is read, so null after the loop means the key never
    // appeared.
    var subClaimEntitlement: List<SubClaimEntitlement>? = null
    var type: String? = null
    var totalAmount: String? = null
    var amountUsed: String? = null
    var remainingAmount: String? = null
    var coPaymentEe: CoPaymentEE? = null
    var coPaymentCap: Double? = null
    var claimEntitlementTabId: String? = null
    var isShowOnlyToAdmin: Boolean? = null
    var expiryDate: String? = null
    var endDate: String? = null
    var amountPerKm: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a name that is not listed.
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value is rejected here by unexpectedNull, which
        // names the property and the reader's path.
        0 -> subClaimEntitlement = listOfSubClaimEntitlementAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subClaimEntitlement", "subClaimEntitlement", reader)

        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

        2 -> totalAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
            "totalAmount", reader)

        3 -> amountUsed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountUsed",
            "amountUsed", reader)

        4 -> remainingAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingAmount",
            "remainingAmount", reader)

        5 -> coPaymentEe = coPaymentEEAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coPaymentEe",
            "coPaymentEe", reader)

        6 -> coPaymentCap = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coPaymentCap",
            "coPaymentCap", reader)

        7 -> claimEntitlementTabId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claimEntitlementTabId",
            "claimEntitlementTabId", reader)

        8 -> isShowOnlyToAdmin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowOnlyToAdmin",
            "isShowOnlyToAdmin", reader)

        9 -> expiryDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryDate",
            "expiryDate", reader)

        10 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate",
            reader)

        11 -> amountPerKm = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountPerKm",
            "amountPerKm", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are consumed and discarded, so extra properties in the
          // JSON are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // The missing-property checks run only after endObject. For example, JSON without "endDate"
    // still reads every other key and then throws at the endDate argument below.
    reader.endObject()
    // Arguments are checked in declaration order, so when several keys are absent, the first
    // missing one in that order is the one reported.
    return ClaimEntitlement(
        subClaimEntitlement = subClaimEntitlement ?: throw Util.missingProperty("subClaimEntitlement",
            "subClaimEntitlement", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
        amountUsed = amountUsed ?: throw Util.missingProperty("amountUsed", "amountUsed", reader),
        remainingAmount = remainingAmount ?: throw Util.missingProperty("remainingAmount",
            "remainingAmount", reader),
        coPaymentEe = coPaymentEe ?: throw Util.missingProperty("coPaymentEe", "coPaymentEe", reader),
        coPaymentCap = coPaymentCap ?: throw Util.missingProperty("coPaymentCap", "coPaymentCap",
            reader),
        claimEntitlementTabId = claimEntitlementTabId ?: throw
            Util.missingProperty("claimEntitlementTabId", "claimEntitlementTabId", reader),
        isShowOnlyToAdmin = isShowOnlyToAdmin ?: throw Util.missingProperty("isShowOnlyToAdmin",
            "isShowOnlyToAdmin", reader),
        expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        amountPerKm = amountPerKm ?: throw Util.missingProperty("amountPerKm", "amountPerKm", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ClaimEntitlement?) {
    // A null value is rejected outright; writing nulls requires wrapping this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Output key order is fixed by these calls no matter what order the keys were read in, and
    // every field is always emitted.
    writer.beginObject()
    writer.name("subClaimEntitlement")
    listOfSubClaimEntitlementAdapter.toJson(writer, value.subClaimEntitlement)

    writer.name("type")
    stringAdapter.toJson(writer, value.type)

    writer.name("totalAmount")
    stringAdapter.toJson(writer, value.totalAmount)

    writer.name("amountUsed")
    stringAdapter.toJson(writer, value.amountUsed)

    writer.name("remainingAmount")
    stringAdapter.toJson(writer, value.remainingAmount)

    writer.name("coPaymentEe")
    coPaymentEEAdapter.toJson(writer, value.coPaymentEe)

    writer.name("coPaymentCap")
    doubleAdapter.toJson(writer, value.coPaymentCap)

    writer.name("claimEntitlementTabId")
    stringAdapter.toJson(writer, value.claimEntitlementTabId)

    writer.name("isShowOnlyToAdmin")
    booleanAdapter.toJson(writer, value.isShowOnlyToAdmin)

    writer.name("expiryDate")
    stringAdapter.toJson(writer, value.expiryDate)

    writer.name("endDate")
    stringAdapter.toJson(writer, value.endDate)

    writer.name("amountPerKm")
    doubleAdapter.toJson(writer, value.amountPerKm)

    writer.endObject()
  }
}
