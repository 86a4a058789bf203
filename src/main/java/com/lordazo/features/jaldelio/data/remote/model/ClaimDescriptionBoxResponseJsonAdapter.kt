/*
 * Reads and writes ClaimDescriptionBoxResponse as a JSON object with five keys. fromJson steps
 * through the names: each recognised name is decoded into a local variable by one of three
 * nullable adapters, and any other name is skipped along with its value. The locals are then
 * passed straight to the constructor, so absent keys become null. toJson writes all five names in
 * a fixed order.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ClaimDescriptionBoxResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClaimDescriptionBoxResponse>() {
  /**
   * The order of this list sets the index that selectName returns, which the when branches in
   * fromJson rely on, so adding or reordering names means changing those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isRequired", "description",
      "isShowDependentName", "type", "radioDetail")

  /**
   * This one adapter is shared by isRequired and isShowDependentName, because both are nullable
   * Booleans.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isRequired")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "description")

  /**
   * Building the parameterized type List<String> makes Moshi decode each element as a String
   * rather than as an untyped value.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "radioDetail")

  public override fun fromJson(reader: JsonReader): ClaimDescriptionBoxResponse {
    var isRequired0: Boolean? = null
    var description0: String? = null
    var isShowDependentName0: Boolean? = null
    var type: String? = null
    var radioDetail0: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When a key is repeated, its last value wins.
      when (reader.selectName(options)) {
        0 -> isRequired0 = nullableBooleanAdapter.fromJson(reader)
        1 -> description0 = nullableStringAdapter.fromJson(reader)
        2 -> isShowDependentName0 = nullableBooleanAdapter.fromJson(reader)
        3 -> type = nullableStringAdapter.fromJson(reader)
        4 -> radioDetail0 = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well as the name, so the reader stays positioned at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field whose key was absent or explicitly null arrives here as null, and defaults are
    // applied later in toClaimDescriptionBox.
    return ClaimDescriptionBoxResponse(
        isRequired = isRequired0,
        description = description0,
        isShowDependentName = isShowDependentName0,
        type = type,
        radioDetail = radioDetail0,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ClaimDescriptionBoxResponse?) {
    if (value == null) {
      // Null is rejected rather than written, so writing null needs the nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isRequired")
    nullableBooleanAdapter.toJson(writer, value.isRequired)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("isShowDependentName")
    nullableBooleanAdapter.toJson(writer, value.isShowDependentName)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("radioDetail")
    nullableListOfStringAdapter.toJson(writer, value.radioDetail)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ClaimDescriptionBoxResponse").append(')') }
}
