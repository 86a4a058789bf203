/*
 * Converts MyWalletRequest to and from JSON through Moshi, delegating each field to a nested type
 * adapter. fromJson reads known keys, skips unknown ones, and clears one mask bit per key seen. If
 * every key appeared it calls the normal constructor; otherwise a reflective defaults-aware
 * constructor, looked up once and cached, fills the missing fields from their defaults. toJson
 * writes the four keys in a fixed order and refuses a null value.
 */
package com.lordazo.features.staffmywallet.domain.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "RedundantModalityModifier", "unused")
class MyWalletRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyWalletRequest>() {
  /**
   * The index order here must match the when branches in fromJson: 0 assignmentIds, 1 month, 2
   * year, 3 multipleAssociates.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assignmentIds", "month", "year",
      "multipleAssociates")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "assignmentIds")

  /**
   * Shared by month and year, since both are Int?.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "month")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "multipleAssociates")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MyWalletRequest>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MyWalletRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): MyWalletRequest {
    var assignmentIds: List<String>? = null
    var month: Int? = null
    var year: Int? = null
    var multipleAssociates: Boolean? = null
    // All bits start set; each key found clears its bit (0x1, 0x2, 0x4, 0x8), so bits still set
    // mark fields left to their defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          assignmentIds = nullableListOfStringAdapter.fromJson(reader)
          // - 0x1
          mask = mask and (0x1).inv()
        }
        1 -> {
          month = nullableIntAdapter.fromJson(reader)
          // - 0x2
          mask = mask and (0x2).inv()
        }
        2 -> {
          year = nullableIntAdapter.fromJson(reader)
          // - 0x4
          mask = mask and (0x4).inv()
        }
        3 -> {
          multipleAssociates = nullableBooleanAdapter.fromJson(reader)
          // - 0x8
          mask = mask and (0x8).inv()
        }
      }
    }
    reader.endObject()
    // This holds only when all four low bits are cleared. For example, JSON with only month and
    // year leaves the mask at 0xFFFFFFF9, which takes the else path.
    if (mask == (0xFFFFFFF0).toInt()) {
      return MyWalletRequest(
        assignmentIds = assignmentIds,
        month = month,
        year = year,
        multipleAssociates = multipleAssociates
      )
    } else {
      // Missing properties fall back to their defaults through the synthetic constructor
      val localConstructor: Constructor<MyWalletRequest> = this.constructorRef
          ?: MyWalletRequest::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters take defaults; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
        assignmentIds,
        month,
        year,
        multipleAssociates,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MyWalletRequest?) {
    // Null input is only accepted through a nullSafe wrapper, which handles it before this method
    // is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assignmentIds")
    nullableListOfStringAdapter.toJson(writer, value_.assignmentIds)
    writer.name("month")
    nullableIntAdapter.toJson(writer, value_.month)
    writer.name("year")
    nullableIntAdapter.toJson(writer, value_.year)
    writer.name("multipleAssociates")
    nullableBooleanAdapter.toJson(writer, value_.multipleAssociates)
    writer.endObject()
  }
}
