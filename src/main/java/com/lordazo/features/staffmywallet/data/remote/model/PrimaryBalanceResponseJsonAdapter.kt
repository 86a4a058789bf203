/*
 * Reads and writes PrimaryBalanceResponse as a JSON object with keys "currency" and "amount".
 * fromJson matches keys by index, skips unknown keys, and leaves missing ones null. toJson writes
 * both keys in options order and rejects a null response.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrimaryBalanceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrimaryBalanceResponse>() {
  /**
   * Capacity 44 is the exact length: 21 prefix characters, 22 for the name and 1 parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PrimaryBalanceResponse").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currency")

  /**
   * The boxed Double type lets a JSON null or a missing amount stay null, which toPrimaryBalance
   * later turns into 0.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

  public override fun fromJson(reader: JsonReader): PrimaryBalanceResponse? {
    var currency: String? = null
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currency = nullableStringAdapter.fromJson(reader)
        1 -> amount = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrimaryBalanceResponse(
        currency = currency,
        amount = amount
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PrimaryBalanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
