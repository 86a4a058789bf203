/*
 * Converts a ClaimConfigurationResponse to and from a JSON object whose only recognised key is
 * claimConfiguration. The value of that key is handed to a Moshi adapter for ClaimConfResponse,
 * which is obtained once when this adapter is built. fromJson reads the object's names in order
 * and ignores any name it does not know, while toJson writes the name and then the value.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ClaimConfigurationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClaimConfigurationResponse>() {
  /**
   * Index 0 of this table is claimConfiguration, and selectName returns -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("claimConfiguration")

  private val nullableClaimConfResponseAdapter: JsonAdapter<ClaimConfResponse?> =
      moshi.adapter<ClaimConfResponse?>(ClaimConfResponse::class.java, emptySet(),
      "claimConfiguration")

  public override fun fromJson(reader: JsonReader): ClaimConfigurationResponse {
    var claimConfiguration0: ClaimConfResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears twice, the later value overwrites the earlier one, and if it is
        // missing the result keeps null.
        0 -> claimConfiguration0 = nullableClaimConfResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the unknown value unread, so skipValue consumes it before
          // the next name is read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClaimConfigurationResponse(
        claimConfiguration = claimConfiguration0,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ClaimConfigurationResponse?) {
    if (value == null) {
      // A null top-level value is rejected here, and callers that need to write null must use the
      // nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("claimConfiguration")
    nullableClaimConfResponseAdapter.toJson(writer, value.claimConfiguration)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ClaimConfigurationResponse").append(')') }
  }
