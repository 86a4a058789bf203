/*
 * Reads and writes NotificationResponse JSON by hand through Moshi's streaming reader and writer.
 * fromJson walks the object's keys, matches each against a fixed name table, stores matches in
 * nine local variables, and builds the response once the object ends. toJson emits the same nine
 * keys in table order. Each key's position in the table must match its branch number in fromJson.
 */
package com.lordazo.features.notifications.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationResponse>() {
  /**
   * Index order here is the contract with the when branches below; for example, position 6,
   * linkToModule, fills moduleType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "linkToModuleId", "title",
      "details", "role", "status", "linkToModule", "createdTime", "dates")

  /**
   * One String adapter serves all nine fields; the third argument is only the field name passed to
   * Moshi's lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The capacity 42 is exactly the length of GeneratedJsonAdapter(NotificationResponse): 21 plus
   * 20 plus 1 characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NotificationResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): NotificationResponse {
    var id: String? = null
    var linkToModuleId: String? = null
    var title: String? = null
    var details: String? = null
    var role: String? = null
    var status: String? = null
    var moduleType: String? = null
    var createdTime: String? = null
    var dates: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          linkToModuleId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          details = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          role = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          status = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          moduleType = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          createdTime = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          dates = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the input leave their variable null. No field is required here, and
    // toNotification applies the defaults later.
    return NotificationResponse(
        id = id,
        linkToModuleId = linkToModuleId,
        title = title,
        details = details,
        role = role,
        status = status,
        moduleType = moduleType,
        createdTime = createdTime,
        dates = dates
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is named even when its value is null. Whether a null pair reaches the output
    // depends on the writer's null-serialization setting.
    writer.beginObject()
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("linkToModuleId")
    nullableStringAdapter.toJson(writer, value_.linkToModuleId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("details")
    nullableStringAdapter.toJson(writer, value_.details)
    writer.name("role")
    nullableStringAdapter.toJson(writer, value_.role)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("linkToModule")
    nullableStringAdapter.toJson(writer, value_.moduleType)
    writer.name("createdTime")
    nullableStringAdapter.toJson(writer, value_.createdTime)
    writer.name("dates")
    nullableStringAdapter.toJson(writer, value_.dates)
    writer.endObject()
  }
}
