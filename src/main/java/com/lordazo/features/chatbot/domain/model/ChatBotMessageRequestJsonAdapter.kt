/*
 * Converts ChatBotMessageRequest to and from JSON through Moshi, matching the two known keys by
 * index and skipping any others. While reading, a bit mask records which fields appeared. When
 * both appear, the public constructor is called. Otherwise a cached synthetic constructor receives
 * the mask, so Kotlin defaults fill the absent fields.
 */
package com.lordazo.features.chatbot.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class ChatBotMessageRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatBotMessageRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("query", "roomSessionId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "query")

  @Volatile
  private var constructorRef: Constructor<ChatBotMessageRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ChatBotMessageRequest)"

  override fun fromJson(reader: JsonReader): ChatBotMessageRequest {
    // Each set bit marks a parameter still missing; clearing bit 0 records query and clearing bit
    // 1 records roomSessionId.
    var mask0 = -1
    var query: String? = null
    var roomSessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          query = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          roomSessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        -1 -> {
          // Unknown keys are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits clear means both keys were present, so no defaults are needed; with only query
    // present the mask stays 0xfffffffe.
    if (mask0 == 0xfffffffc.toInt()) {
      return ChatBotMessageRequest(
          query = query,
          roomSessionId = roomSessionId,
      )
    } else {
      val localConstructor: Constructor<ChatBotMessageRequest>? = this.constructorRef
      // The reflective lookup runs only while the volatile field is empty; a concurrent first call
      // merely repeats the lookup and stores the same constructor.
      return (localConstructor ?: ChatBotMessageRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }).newInstance(
          query,
          roomSessionId,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, `value`: ChatBotMessageRequest?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    nullableStringAdapter.toJson(writer, `value`.query)
    writer.name("roomSessionId")
    nullableStringAdapter.toJson(writer, `value`.roomSessionId)
    writer.endObject()
  }
}
