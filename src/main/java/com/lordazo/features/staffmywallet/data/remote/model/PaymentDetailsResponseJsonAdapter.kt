/*
 * Converts a JSON object to and from PaymentDetailsResponse, getting its value adapters from the
 * Moshi instance passed in. fromJson reads each key once, matches it against the options table,
 * stores the decoded value in a local, and builds the response after the object closes. toJson
 * writes all fifteen fields under fixed keys, in the same order as the table. One string adapter
 * serves the fourteen string fields and one list adapter serves deductions.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentDetailsResponse>() {
  /**
   * Capacity 44 is exactly the result length: 21 prefix characters, 22 for the type name and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PaymentDetailsResponse").append(')')
  }

  /**
   * selectName returns the matched key's index here, so each key's position must equal its branch
   * number in fromJson; "deductions" sits at index 12, so branch 12 uses the list adapter.
   * Reordering keys without renumbering the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("basicPay", "allowances",
      "otPay", "monthEnd", "amountPaid", "totalAmount", "creditDebit", "availableAmount",
      "reconMonth", "payWithHolding", "claims", "incentives", "deductions",
      "payWithHoldingAmount", "currency")

  /**
   * The last argument only labels errors. Moshi's string adapter also accepts a JSON number and
   * returns its text, so 1500 becomes "1500".
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "basicPay")

  private val nullableListOfDeductionResponseAdapter: JsonAdapter<List<DeductionResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeductionResponse::class.java),
      emptySet(), "deductions")

  public override fun fromJson(reader: JsonReader): PaymentDetailsResponse? {
    var basicPay: String? = null
    var allowances: String? = null
    var otPay: String? = null
    var monthEnd: String? = null
    var amountPaid: String? = null
    var totalAmount: String? = null
    var creditDebit: String? = null
    var availableAmount: String? = null
    var reconMonth: String? = null
    var payWithHolding: String? = null
    var claims: String? = null
    var incentives: String? = null
    var deductions: List<DeductionResponse>? = null
    var payWithHoldingAmount: String? = null
    var currency: String? = null
    // A top-level value that is not an object makes beginObject throw, so this method never
    // returns null.
    reader.beginObject()
    while (reader.hasNext()) {
      // Absent keys leave their local null, and a key that appears twice keeps the last value
      // read.
      when (reader.selectName(options)) {
        0 -> basicPay = nullableStringAdapter.fromJson(reader)
        1 -> allowances = nullableStringAdapter.fromJson(reader)
        2 -> otPay = nullableStringAdapter.fromJson(reader)
        3 -> monthEnd = nullableStringAdapter.fromJson(reader)
        4 -> amountPaid = nullableStringAdapter.fromJson(reader)
        5 -> totalAmount = nullableStringAdapter.fromJson(reader)
        6 -> creditDebit = nullableStringAdapter.fromJson(reader)
        7 -> availableAmount = nullableStringAdapter.fromJson(reader)
        8 -> reconMonth = nullableStringAdapter.fromJson(reader)
        9 -> payWithHolding = nullableStringAdapter.fromJson(reader)
        10 -> claims = nullableStringAdapter.fromJson(reader)
        11 -> incentives = nullableStringAdapter.fromJson(reader)
        12 -> deductions = nullableListOfDeductionResponseAdapter.fromJson(reader)
        13 -> payWithHoldingAmount = nullableStringAdapter.fromJson(reader)
        14 -> currency = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards a nested object or array, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentDetailsResponse(
        basicPay = basicPay,
        allowances = allowances,
        otPay = otPay,
        monthEnd = monthEnd,
        amountPaid = amountPaid,
        totalAmount = totalAmount,
        creditDebit = creditDebit,
        availableAmount = availableAmount,
        reconMonth = reconMonth,
        payWithHolding = payWithHolding,
        claims = claims,
        incentives = incentives,
        deductions = deductions,
        payWithHoldingAmount = payWithHoldingAmount,
        currency = currency
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentDetailsResponse?) {
    if (value_ == null) {
      // fromJson never produces null, so null is rejected here rather than written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // With a null field, the writer keeps or drops the name and value according to its
    // serializeNulls setting.
    writer.name("basicPay")
    nullableStringAdapter.toJson(writer, value_.basicPay)
    writer.name("allowances")
    nullableStringAdapter.toJson(writer, value_.allowances)
    writer.name("otPay")
    nullableStringAdapter.toJson(writer, value_.otPay)
    writer.name("monthEnd")
    nullableStringAdapter.toJson(writer, value_.monthEnd)
    writer.name("amountPaid")
    nullableStringAdapter.toJson(writer, value_.amountPaid)
    writer.name("totalAmount")
    nullableStringAdapter.toJson(writer, value_.totalAmount)
    writer.name("creditDebit")
    nullableStringAdapter.toJson(writer, value_.creditDebit)
    writer.name("availableAmount")
    nullableStringAdapter.toJson(writer, value_.availableAmount)
    writer.name("reconMonth")
    nullableStringAdapter.toJson(writer, value_.reconMonth)
    writer.name("payWithHolding")
    nullableStringAdapter.toJson(writer, value_.payWithHolding)
    writer.name("claims")
    nullableStringAdapter.toJson(writer, value_.claims)
    writer.name("incentives")
    nullableStringAdapter.toJson(writer, value_.incentives)
    writer.name("deductions")
    nullableListOfDeductionResponseAdapter.toJson(writer, value_.deductions)
    writer.name("payWithHoldingAmount")
    nullableStringAdapter.toJson(writer, value_.payWithHoldingAmount)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
