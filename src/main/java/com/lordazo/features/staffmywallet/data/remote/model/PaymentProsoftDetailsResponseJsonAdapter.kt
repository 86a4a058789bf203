/*
 * Reads and writes PaymentProsoftDetailsResponse as a JSON object, getting its adapters from the
 * given Moshi instance. fromJson stores each matched key's value in a local and builds the
 * response once the object closes. toJson writes the six fields in options order. A shared string
 * adapter covers five fields and a list adapter covers deductions.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentProsoftDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentProsoftDetailsResponse>() {
  /**
   * Capacity 51 equals the result length: 21 prefix characters, 29 for the type name and 1
   * parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PaymentProsoftDetailsResponse").append(')')
  }

  /**
   * Each key's index must match its branch in fromJson; "deductions" is index 4, which routes it
   * to the list adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("claims", "incentives",
      "payWithHoldingAmount", "bonuses", "deductions", "amountPaid")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "claims")

  private val nullableListOfDeductionResponseAdapter: JsonAdapter<List<DeductionResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeductionResponse::class.java),
      emptySet(), "deductions")

  public override fun fromJson(reader: JsonReader): PaymentProsoftDetailsResponse? {
    var claims: String? = null
    var incentives: String? = null
    var payWithHoldingAmount: String? = null
    var bonuses: String? = null
    var deductions: List<DeductionResponse>? = null
    var amountPaid: String? = null
    // Input that is not an object makes beginObject throw. Keys that never appear stay null, and a
    // repeated key keeps its last value.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> claims = nullableStringAdapter.fromJson(reader)
        1 -> incentives = nullableStringAdapter.fromJson(reader)
        2 -> payWithHoldingAmount = nullableStringAdapter.fromJson(reader)
        3 -> bonuses = nullableStringAdapter.fromJson(reader)
        4 -> deductions = nullableListOfDeductionResponseAdapter.fromJson(reader)
        5 -> amountPaid = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key, even
          // when the value is nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentProsoftDetailsResponse(
        claims = claims,
        incentives = incentives,
        payWithHoldingAmount = payWithHoldingAmount,
        bonuses = bonuses,
        deductions = deductions,
        amountPaid = amountPaid
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentProsoftDetailsResponse?) {
    // Null cannot be written here; callers that may hold null need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null field's name and value are kept or dropped according to the writer's serializeNulls
    // setting.
    writer.name("claims")
    nullableStringAdapter.toJson(writer, value_.claims)
    writer.name("incentives")
    nullableStringAdapter.toJson(writer, value_.incentives)
    writer.name("payWithHoldingAmount")
    nullableStringAdapter.toJson(writer, value_.payWithHoldingAmount)
    writer.name("bonuses")
    nullableStringAdapter.toJson(writer, value_.bonuses)
    writer.name("deductions")
    nullableListOfDeductionResponseAdapter.toJson(writer, value_.deductions)
    writer.name("amountPaid")
    nullableStringAdapter.toJson(writer, value_.amountPaid)
    writer.endObject()
  }
}
