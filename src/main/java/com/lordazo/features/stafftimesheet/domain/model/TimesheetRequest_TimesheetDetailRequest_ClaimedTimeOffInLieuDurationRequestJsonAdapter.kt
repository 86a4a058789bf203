/*
 * Reads and writes the nested ClaimedTimeOffInLieuDurationRequest as a JSON object with optional
 * integer hours and minutes. fromJson clears bit 0 for hours and bit 1 for minutes. If both were
 * seen, it calls the primary constructor. Otherwise a cached reflective defaults constructor fills
 * in the missing values with their declared defaults.
 */
package com.lordazo.features.stafftimesheet.domain.model

import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest.TimesheetDetailRequest.ClaimedTimeOffInLieuDurationRequest
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimesheetRequest_TimesheetDetailRequest_ClaimedTimeOffInLieuDurationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimedTimeOffInLieuDurationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hours", "minutes")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null is read as null instead of
   * failing as it would for a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "hours")

  @Volatile
  private var constructorRef: Constructor<ClaimedTimeOffInLieuDurationRequest>? = null

  /**
   * A capacity of 97 is exactly the length of the text built: 21 + 75 + 1 characters.
   */
  override fun toString(): String = buildString(97) {
      append("GeneratedJsonAdapter(").append("TimesheetRequest.TimesheetDetailRequest.ClaimedTimeOffInLieuDurationRequest").append(')') }

  override fun fromJson(reader: JsonReader): ClaimedTimeOffInLieuDurationRequest {
    var hours: Int? = null
    var minutes: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hours = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          minutes = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present. With only "hours": 2 in
    // the input, mask0 is -2, so minutes takes its default through the reflective path.
    if (mask0 == -4) {
      return ClaimedTimeOffInLieuDurationRequest(
        hours = hours,
        minutes = minutes
      )
    }
    @Suppress("UNCHECKED_CAST")
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The first two parameters are boxed Integer because the properties are Int?. The primitive
      // int after them is the mask, followed by the marker.
      localConstructor = ClaimedTimeOffInLieuDurationRequest::class.java.getDeclaredConstructor(
          java.lang.Integer::class.java, java.lang.Integer::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(
      /* hours = */ hours,
      /* minutes = */ minutes,
      /* mask0 = */ mask0,
      /* DefaultConstructorMarker = */ null,
    )
  }

  /**
   * Null is refused; otherwise both names are written in fixed order, and a null hours or minutes
   * is left to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ClaimedTimeOffInLieuDurationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hours")
    nullableIntAdapter.toJson(writer, value_.hours)
    writer.name("minutes")
    nullableIntAdapter.toJson(writer, value_.minutes)
    writer.endObject()
  }
}
