/*
 * Reads and writes TimesheetOvertimeDurationRequest as a JSON object with eleven optional string
 * fields, and one shared String? adapter handles all of them. fromJson records which keys appeared
 * in a bit mask, with one bit per field in the order of options. When every key was present, it
 * calls the primary constructor. Otherwise it calls Kotlin's synthetic defaults constructor by
 * reflection, so missing fields take the class's declared defaults; that constructor is looked up
 * on first need and cached in constructorRef. toJson writes every field in the same fixed order.
 */
package com.lordazo.features.stafftimesheet.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimesheetOvertimeDurationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimesheetOvertimeDurationRequest>() {
  /**
   * The order here fixes the index that selectName returns, and so the bit each field clears:
   * index n maps to bit 1 shl n. For example, breakClockOutTime3 at index 10 clears 0x400.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assignmentId", "timesheetId",
      "clockInTime", "clockOutTime", "breakDuration", "breakClockInTime", "breakClockOutTime",
      "breakClockInTime2", "breakClockOutTime2", "breakClockInTime3", "breakClockOutTime3")

  /**
   * One adapter serves all eleven fields because each is a nullable String, so a JSON null is read
   * as null rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "assignmentId")

  /**
   * Holds the reflective defaults constructor once it has been found, so later decodes skip the
   * lookup. It is volatile so a reference stored by one thread is seen by the others. Two threads
   * decoding at once may both look it up, which only repeats the same work.
   */
  @Volatile
  private var constructorRef: Constructor<TimesheetOvertimeDurationRequest>? = null

  /**
   * A capacity of 54 is exactly the length of the text built: 21 + 32 + 1 characters.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TimesheetOvertimeDurationRequest").append(')') }

  override fun fromJson(reader: JsonReader): TimesheetOvertimeDurationRequest {
    var assignmentId: String? = null
    var timesheetId: String? = null
    var clockInTime: String? = null
    var clockOutTime: String? = null
    var breakDuration: String? = null
    var breakClockInTime: String? = null
    var breakClockOutTime: String? = null
    var breakClockInTime2: String? = null
    var breakClockOutTime2: String? = null
    var breakClockInTime3: String? = null
    var breakClockOutTime3: String? = null
    // All 32 bits start set, and reading a field clears its own bit, so a bit still set afterwards
    // means that key never appeared. An explicit JSON null still clears the bit, so it replaces
    // the default with null.
    var mask0 = -1
    reader.beginObject()
    // If a key is repeated in the input, the later value overwrites the earlier one; clearing its
    // bit a second time changes nothing.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          assignmentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          timesheetId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          clockInTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          clockOutTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          breakDuration = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          breakClockInTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          breakClockOutTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          breakClockInTime2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          breakClockOutTime2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          breakClockInTime3 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          breakClockOutTime3 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 is -1 with the low eleven bits cleared, meaning every key was present and no
    // default is needed. If the input had only assignmentId and clockInTime, mask0 is 0xfffffffa.
    // That fails this test and goes to the reflective path.
    if (mask0 == 0xfffff800.toInt()) {
      return TimesheetOvertimeDurationRequest(
        assignmentId = assignmentId,
        timesheetId = timesheetId,
        clockInTime = clockInTime,
        clockOutTime = clockOutTime,
        breakDuration = breakDuration,
        breakClockInTime = breakClockInTime,
        breakClockOutTime = breakClockOutTime,
        breakClockInTime2 = breakClockInTime2,
        breakClockOutTime2 = breakClockOutTime2,
        breakClockInTime3 = breakClockInTime3,
        breakClockOutTime3 = breakClockOutTime3,
      )
    }
    // The defaults constructor takes the eleven values, then the mask as a primitive int, then the
    // marker argument. This signature must match exactly, or getDeclaredConstructor throws
    // NoSuchMethodException.
    @Suppress("UNCHECKED_CAST")
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = TimesheetOvertimeDurationRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Each set bit in mask0 tells the constructor to ignore the value passed (null here) and use
    // the property's declared default instead. An exception thrown inside the constructor arrives
    // wrapped in InvocationTargetException.
    return localConstructor.newInstance(
      /* assignmentId = */ assignmentId,
      /* timesheetId = */ timesheetId,
      /* clockInTime = */ clockInTime,
      /* clockOutTime = */ clockOutTime,
      /* breakDuration = */ breakDuration,
      /* breakClockInTime = */ breakClockInTime,
      /* breakClockOutTime = */ breakClockOutTime,
      /* breakClockInTime2 = */ breakClockInTime2,
      /* breakClockOutTime2 = */ breakClockOutTime2,
      /* breakClockInTime3 = */ breakClockInTime3,
      /* breakClockOutTime3 = */ breakClockOutTime3,
      /* mask0 = */ mask0,
      /* DefaultConstructorMarker = */ null,
    )
  }

  /**
   * Null is refused rather than written as JSON null; callers that need nullable values wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: TimesheetOvertimeDurationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written, even when its value is null; whether a null field actually appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("assignmentId")
    nullableStringAdapter.toJson(writer, value_.assignmentId)
    writer.name("timesheetId")
    nullableStringAdapter.toJson(writer, value_.timesheetId)
    writer.name("clockInTime")
    nullableStringAdapter.toJson(writer, value_.clockInTime)
    writer.name("clockOutTime")
    nullableStringAdapter.toJson(writer, value_.clockOutTime)
    writer.name("breakDuration")
    nullableStringAdapter.toJson(writer, value_.breakDuration)
    writer.name("breakClockInTime")
    nullableStringAdapter.toJson(writer, value_.breakClockInTime)
    writer.name("breakClockOutTime")
    nullableStringAdapter.toJson(writer, value_.breakClockOutTime)
    writer.name("breakClockInTime2")
    nullableStringAdapter.toJson(writer, value_.breakClockInTime2)
    writer.name("breakClockOutTime2")
    nullableStringAdapter.toJson(writer, value_.breakClockOutTime2)
    writer.name("breakClockInTime3")
    nullableStringAdapter.toJson(writer, value_.breakClockInTime3)
    writer.name("breakClockOutTime3")
    nullableStringAdapter.toJson(writer, value_.breakClockOutTime3)
    writer.endObject()
  }
}
