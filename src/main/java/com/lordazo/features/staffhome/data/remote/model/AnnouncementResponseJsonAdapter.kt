/*
 * Reads and writes AnnouncementResponse as a JSON object with one key per property. fromJson
 * collects each recognised key into a local, skips unknown keys and builds the response once the
 * object ends. toJson passes every property, null or not, to its delegate in a fixed key order.
 * Three delegate adapters, for nullable strings, nullable booleans and the attachment list, are
 * built once in the constructor and shared by both directions.
 */
package com.lordazo.features.staffhome.data.remote.model

import com.lordazo.features.core.data.remote.model.AttachmentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AnnouncementResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnnouncementResponse>() {
  /**
   * Order matters: selectName returns the position of the matched name, and the when branches in
   * fromJson depend on these positions. For example, "status" is index 8 and fills isRead.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
        "_id",
        "category",
        "allowScreenshots",
        "userAcknowledgementActive",
        "userAcknowledgement",
        "userAcknowledgementTime",
        "title",
        "description",
        "status",
        "publishedBy",
        "publishDate",
        "attachments",
    )

  /**
   * One adapter serves all eight string properties, and a JSON null yields a Kotlin null instead
   * of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType asks for the boxed Boolean, so the three flags can come back null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowScreenshots")

  /**
   * The parameterized List<AttachmentResponse> type lets Moshi decode each array element with the
   * AttachmentResponse adapter.
   */
  private val nullableListOfAttachmentResponseAdapter: JsonAdapter<List<AttachmentResponse>?> = 
      moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentResponse::class.java),
      emptySet(), "attachments")

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("AnnouncementResponse").append(')') }

  /**
   * Every local starts null, so a key absent from the JSON leaves its property null. A key
   * repeated within the object overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): AnnouncementResponse {
    var id: String? = null
    var category: String? = null
    var allowScreenshots: Boolean? = null
    var isUserAcknowledgementActive: Boolean? = null
    var isUserAcknowledged: Boolean? = null
    var userAcknowledgedTime: String? = null
    var title: String? = null
    var description: String? = null
    var isRead: String? = null
    var author: String? = null
    var date: String? = null
    var attachments: List<AttachmentResponse>? = null
    reader.beginObject()
      while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
        id = nullableStringAdapter.fromJson(reader)
          
        1 ->
        category = nullableStringAdapter.fromJson(reader)
          
        2 ->
        allowScreenshots = nullableBooleanAdapter.fromJson(reader)
          
        3 ->
        isUserAcknowledgementActive = nullableBooleanAdapter.fromJson(reader)
          
        4 ->
        isUserAcknowledged = nullableBooleanAdapter.fromJson(reader)
          
        5 ->
        userAcknowledgedTime = nullableStringAdapter.fromJson(reader)
          
        6 ->
        title = nullableStringAdapter.fromJson(reader)
          
        7 ->
        description = nullableStringAdapter.fromJson(reader)
          
        8 ->
        isRead = nullableStringAdapter.fromJson(reader)
          
        9 ->
        author = nullableStringAdapter.fromJson(reader)
          
        10 ->
        date = nullableStringAdapter.fromJson(reader)
          
        11 ->
        attachments = nullableListOfAttachmentResponseAdapter.fromJson(reader)
          
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the value of an unmatched key, whatever its shape, so the loop resumes on the
          // next name.
          reader.skipValue()
        }
        
      }
    }
    reader.endObject()
    return AnnouncementResponse(
        id = id,
        category = category,
        allowScreenshots = allowScreenshots,
        isUserAcknowledgementActive = isUserAcknowledgementActive,
        isUserAcknowledged = isUserAcknowledged,
        userAcknowledgedTime = userAcknowledgedTime,
        title = title,
        description = description,
        isRead = isRead,
        author = author,
        date = date,
        attachments = attachments,
        )
  }

  override fun toJson(writer: JsonWriter, value_: AnnouncementResponse?) {
    // A null value is rejected outright; callers that must write null need the nullSafe wrapper
    // named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, with each property mapped back to its JSON
    // name, for example isRead to status.
    writer.beginObject()
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("allowScreenshots")
    nullableBooleanAdapter.toJson(writer, value_.allowScreenshots)
    writer.name("userAcknowledgementActive")
    nullableBooleanAdapter.toJson(writer, value_.isUserAcknowledgementActive)
    writer.name("userAcknowledgement")
    nullableBooleanAdapter.toJson(writer, value_.isUserAcknowledged)
    writer.name("userAcknowledgementTime")
    nullableStringAdapter.toJson(writer, value_.userAcknowledgedTime)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.isRead)
    writer.name("publishedBy")
    nullableStringAdapter.toJson(writer, value_.author)
    writer.name("publishDate")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("attachments")
    nullableListOfAttachmentResponseAdapter.toJson(writer, value_.attachments)
    writer.endObject()
  }
}
