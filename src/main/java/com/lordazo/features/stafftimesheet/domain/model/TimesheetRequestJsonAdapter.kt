/*
 * Reads and writes TimesheetRequest, a JSON object with one optional timesheets array whose
 * elements are decoded by the adapter Moshi supplies for TimesheetDetailRequest. With a single
 * field, the presence mask is either -1 (key absent) or 0xfffffffe (key present). Only the absent
 * case needs the reflective defaults constructor, which is cached in constructorRef.
 */
package com.lordazo.features.stafftimesheet.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimesheetRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimesheetRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timesheets")

  /**
   * Built from the parameterized type List<TimesheetDetailRequest>, so each array element goes
   * through that class's own adapter.
   */
  private val nullableListOfTimesheetDetailRequestAdapter:
      JsonAdapter<List<TimesheetRequest.TimesheetDetailRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TimesheetRequest.TimesheetDetailRequest::class.java), emptySet(), "timesheets")

  @Volatile
  private var constructorRef: Constructor<TimesheetRequest>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TimesheetRequest").append(')') }

  override fun fromJson(reader: JsonReader): TimesheetRequest {
    var timesheets: List<TimesheetRequest.TimesheetDetailRequest>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          timesheets = nullableListOfTimesheetDetailRequestAdapter.fromJson(reader)
          // There is only one field, so the mask is assigned outright instead of having a bit
          // cleared; an explicit null still counts as present.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return TimesheetRequest(
        timesheets = timesheets,
      )
    } else {
      // Reached only when timesheets was missing. mask0 is then -1, so the constructor uses the
      // declared default for timesheets.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = TimesheetRequest::class.java.getDeclaredConstructor(
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
        /* timesheets = */ timesheets,
        /* mask0 = */ mask0,
        /* DefaultConstructorMarker = */ null,
      )
    }
  }

  /**
   * Refuses null; wrap this adapter with nullSafe() to write a null TimesheetRequest.
   */
  override fun toJson(writer: JsonWriter, value_: TimesheetRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timesheets")
    nullableListOfTimesheetDetailRequestAdapter.toJson(writer, value_.timesheets)
    writer.endObject()
  }
}
