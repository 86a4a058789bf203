/*
 * Converts GiftShiftPeerRequest to and from a JSON object with the single key "confirmedShiftId".
 * fromJson clears a mask bit when that key is read, and the mask chooses between the plain
 * constructor and the reflected default-argument constructor. toJson writes the key even when its
 * value is null.
 */
package com.lordazo.features.staffroster.domain.model

import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

class GiftShiftPeerRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<GiftShiftPeerRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("confirmedShiftId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(),
      "confirmedShiftId"
    )

  @Volatile
  private var constructorRef: Constructor<GiftShiftPeerRequest>? = null

  /**
   * Capacity 42 is 21 for the prefix, 20 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(")
      append("GiftShiftPeerRequest")
      append(')')
    }

  override fun fromJson(reader: JsonReader): GiftShiftPeerRequest {
    var confirmedShiftId: String? = null
    // Bit 0 set means confirmedShiftId was not read and must fall back to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          confirmedShiftId = nullableStringAdapter.fromJson(reader)
          // Cleared even when the JSON value is null, so null is passed explicitly.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is reached only when the key appeared; an object without it leaves -1 and takes
    // the reflective path.
    return if (mask0 == 0xfffffffe.toInt()) {
      GiftShiftPeerRequest(confirmedShiftId)
    } else {
      val localConstructor = this.constructorRef ?: GiftShiftPeerRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter that distinguishes the default-argument
      // constructor.
      localConstructor.newInstance(confirmedShiftId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: GiftShiftPeerRequest?) {
    // Null values must be handled by wrapping this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmedShiftId")
    nullableStringAdapter.toJson(writer, value.confirmedShiftId)
    writer.endObject()
  }
}
