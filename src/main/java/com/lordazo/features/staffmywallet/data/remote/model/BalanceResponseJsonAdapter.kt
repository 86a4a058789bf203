/*
 * Converts BalanceResponse to and from JSON, reading the keys _id and primaryBalance into id and
 * primaryBalance. The nested object is handed to the PrimaryBalanceResponse adapter that Moshi
 * supplies, so its format is defined there. Unknown keys are skipped and missing keys stay null.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceResponse>() {
  /**
   * The index of each name here is what selectName returns, so its order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "primaryBalance")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Reading and writing of the nested object are delegated to this adapter, and it accepts a null
   * value.
   */
  private val nullablePrimaryBalanceResponseAdapter:
      JsonAdapter<PrimaryBalanceResponse?> = moshi.adapter(PrimaryBalanceResponse::class.java,
      emptySet(), "primaryBalance")

  override fun toJson(writer: JsonWriter, value_: BalanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("primaryBalance")
    nullablePrimaryBalanceResponseAdapter.toJson(writer, value_.primaryBalance)

    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): BalanceResponse {
    // Both locals start as null, so a key that is absent leaves its property null.
    var id: String? = null
    var primaryBalance: PrimaryBalanceResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the last value wins.
      when (reader.selectName(options)) {
      0 -> id = nullableStringAdapter.fromJson(reader)
      1 -> primaryBalance = nullablePrimaryBalanceResponseAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    return BalanceResponse(
        id = id,
        primaryBalance = primaryBalance
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(BalanceResponse)"
}
