/*
 * Converts TimesheetOffInLieuBalanceRequest to and from JSON with Moshi, using only the
 * assignmentId key. fromJson reads the object, skips unknown names and records in a bit mask
 * whether assignmentId appeared. That mask then picks either the plain constructor or a cached
 * reflective call to the Kotlin default-arguments constructor.
 */
package com.lordazo.features.stafftimesheet.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimesheetOffInLieuBalanceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimesheetOffInLieuBalanceRequest>() {
  /**
   * Filled lazily on first use and volatile so that other threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TimesheetOffInLieuBalanceRequest>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("assignmentId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "assignmentId")

  override fun fromJson(reader: JsonReader): TimesheetOffInLieuBalanceRequest {
    reader.beginObject()
    var assignmentId: String? = null
    // Bit set for each property that was not read and must take its default value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          assignmentId = nullableStringAdapter.fromJson(reader)
          // Clears bit 0, so -1 becomes -2, which marks assignmentId as supplied even when its
          // JSON value is null.
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object containing assignmentId ends with mask -2 and takes this direct path, while an
    // empty object keeps -1 and falls through to reflection.
    if (mask0 == -2) {
      return TimesheetOffInLieuBalanceRequest(
          assignmentId = assignmentId
      )
    }
    val localConstructor: Constructor<TimesheetOffInLieuBalanceRequest> = this.constructorRef
        ?: TimesheetOffInLieuBalanceRequest::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Mask -1 makes the constructor apply the default for assignmentId, which is null.
    return localConstructor.newInstance(assignmentId, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: TimesheetOffInLieuBalanceRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assignmentId")
    nullableStringAdapter.toJson(writer, value.assignmentId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimesheetOffInLieuBalanceRequest)"
}
