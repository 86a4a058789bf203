/*
 * Converts GiftShiftRequest to and from a JSON object with the keys "confirmedShiftId",
 * "assignmentId" and "remarks", all read and written with one shared nullable String adapter.
 * fromJson clears one mask bit per key it reads. It builds the result directly when every key
 * appeared, and otherwise through the default-argument constructor, reflected once and cached in
 * constructorRef. toJson writes all three keys in that order.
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

class GiftShiftRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<GiftShiftRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("confirmedShiftId", "assignmentId",
      "remarks")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(),
      "confirmedShiftId"
    )

  @Volatile
  private var constructorRef: Constructor<GiftShiftRequest>? = null

  /**
   * Capacity 38 is 21 for the prefix, 16 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(")
      append("GiftShiftRequest")
      append(')')
    }

  override fun fromJson(reader: JsonReader): GiftShiftRequest {
    var confirmedShiftId: String? = null
    var assignmentId: String? = null
    var remarks: String? = null
    // Bits 0, 1 and 2 track confirmedShiftId, assignmentId and remarks; a bit left set means that
    // parameter takes its default.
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
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          assignmentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          remarks = nullableStringAdapter.fromJson(reader)
          // 0xfffffffb clears bit 2 only, leaving the other field bits untouched.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three bits are cleared; with only "remarks" present the mask is
    // 0xfffffffb, so confirmedShiftId and assignmentId default to null.
    return if (mask0 == 0xfffffff8.toInt()) {
      GiftShiftRequest(confirmedShiftId,
          assignmentId, remarks)
    } else {
      // The parameter list must match the three strings, then the int mask and the marker, or the
      // lookup fails.
      val localConstructor = this.constructorRef ?: GiftShiftRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(confirmedShiftId, assignmentId, remarks, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: GiftShiftRequest?) {
    // Writing a null value requires wrapping this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmedShiftId")
    nullableStringAdapter.toJson(writer, value.confirmedShiftId)
    writer.name("assignmentId")
    nullableStringAdapter.toJson(writer, value.assignmentId)
    writer.name("remarks")
    nullableStringAdapter.toJson(writer, value.remarks)
    writer.endObject()
  }
}
