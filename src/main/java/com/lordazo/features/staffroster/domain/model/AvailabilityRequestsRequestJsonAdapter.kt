/*
 * Converts AvailabilityRequestsRequest to and from a JSON object with the keys "dates" and
 * "shiftPatternIds", both read and written through one shared nullable String adapter. fromJson
 * records in a bit mask which keys appeared. The mask picks the plain constructor when both keys
 * appeared, and otherwise Kotlin's default-argument constructor, found by reflection and cached in
 * constructorRef. toJson always writes both keys in the same order.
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

class AvailabilityRequestsRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<AvailabilityRequestsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dates", "shiftPatternIds")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(),
      "dates"
    )

  @Volatile
  private var constructorRef: Constructor<AvailabilityRequestsRequest>? = null

  /**
   * Capacity 49 is the exact length: 21 for the prefix, 27 for the class name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(")
      append("AvailabilityRequestsRequest")
      append(')')
    }

  override fun fromJson(reader: JsonReader): AvailabilityRequestsRequest {
    var dates: String? = null
    var shiftPatternIds: String? = null
    // Bit i stays set until key i is read, and it is cleared even for a JSON null, so an explicit
    // null replaces the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, so extra fields never fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          dates = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          shiftPatternIds = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared; if only "dates" appeared, the mask is
    // 0xfffffffe and shiftPatternIds takes its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      AvailabilityRequestsRequest(dates,
          shiftPatternIds)
    } else {
      // Concurrent first calls may each look the constructor up; either result is equivalent, so
      // the last write is kept.
      val localConstructor = this.constructorRef ?: AvailabilityRequestsRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(dates, shiftPatternIds, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: AvailabilityRequestsRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dates")
    nullableStringAdapter.toJson(writer, value.dates)
    writer.name("shiftPatternIds")
    nullableStringAdapter.toJson(writer, value.shiftPatternIds)
    writer.endObject()
  }
}
