/*
 * Reads and writes ReminderResponse as a JSON object of five string keys, all handled by a single
 * nullable-string adapter. fromJson gathers the known keys into locals and skips every other key.
 * toJson writes the five keys in the same order as the options table.
 */
package com.lordazo.features.staffhome.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReminderResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReminderResponse>() {
  /**
   * Positions here drive the when branches in fromJson: _id is 0, and so on up to linkToModuleId
   * at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "body", "linkToModule", "linkToModuleId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("ReminderResponse").append(')') }

  /**
   * An absent key leaves its field null, and a repeated key keeps its last value. When selectName
   * returns -1, the name matched none of the five keys.
   */
  override fun fromJson(reader: JsonReader): ReminderResponse {
    var id: String? = null
    var title: String? = null
    var body: String? = null
    var linkToModule: String? = null
    var linkToModuleId: String? = null
    reader.beginObject()
      while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
        id = nullableStringAdapter.fromJson(reader)
          
        1 ->
        title = nullableStringAdapter.fromJson(reader)
          
        2 ->
        body = nullableStringAdapter.fromJson(reader)
          
        3 ->
        linkToModule = nullableStringAdapter.fromJson(reader)
          
        4 ->
        linkToModuleId = nullableStringAdapter.fromJson(reader)
          
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value of the unknown key, nested or not, before the next name is read.
          reader.skipValue()
        }
        
      }
    }
    reader.endObject()
    return ReminderResponse(
        id = id,
        title = title,
        body = body,
        linkToModule = linkToModule,
        linkToModuleId = linkToModuleId,
        )
  }

  override fun toJson(writer: JsonWriter, value_: ReminderResponse?) {
    // Null input throws; writing a null reminder requires the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("linkToModule")
    nullableStringAdapter.toJson(writer, value_.linkToModule)
    writer.name("linkToModuleId")
    nullableStringAdapter.toJson(writer, value_.linkToModuleId)
    writer.endObject()
  }
}
