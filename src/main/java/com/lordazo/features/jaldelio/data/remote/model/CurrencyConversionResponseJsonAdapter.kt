/*
 * Reads and writes CurrencyConversionResponse JSON through Moshi, with both fields handled by one
 * shared nullable String adapter. fromJson matches names against options, skips names it does not
 * know, and builds the response from whatever it found; toJson writes sgdFor1Currency then
 * currencyFor1Sgd.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi JSON adapter for [CurrencyConversionResponse].
 */
class CurrencyConversionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CurrencyConversionResponse>() {

  /**
   * Index order here must match the when branches in fromJson: 0 sgdFor1Currency, 1
   * currencyFor1Sgd.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "sgdFor1Currency",
          "currencyFor1Sgd",
      )

  /**
   * Serves both fields; the last argument only labels the lookup for error reporting.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(
          String::class.java,
          emptySet(),
          "sgdFor1Currency",
      )

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CurrencyConversionResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CurrencyConversionResponse {
    var sgdFor1Currency: String? = null
    var currencyFor1Sgd: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An absent key leaves its field null, and a repeated key keeps the last value read.
      when (reader.selectName(options)) {
        0 -> sgdFor1Currency = nullableStringAdapter.fromJson(reader)
        1 -> currencyFor1Sgd = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CurrencyConversionResponse(
        sgdFor1Currency = sgdFor1Currency,
        currencyFor1Sgd = currencyFor1Sgd,
    )
  }

  override fun toJson(writer: JsonWriter, value_: CurrencyConversionResponse?) {
    // A null response throws here; nullSafe() wraps the adapter so null is written instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sgdFor1Currency")
    nullableStringAdapter.toJson(writer, value_.sgdFor1Currency)
    writer.name("currencyFor1Sgd")
    nullableStringAdapter.toJson(writer, value_.currencyFor1Sgd)
    writer.endObject()
  }
}
