/*
 * Reads and writes QuaraRixCalendarResponse as a JSON object with Moshi. Construction fetches
 * three adapters from the Moshi instance, one per value type: nullable String for date and
 * dayOfWeek, nullable Boolean for the flag, and nullable list of ShiftResponse for both shift
 * lists. fromJson scans the object once, fills locals by options index and ignores unknown keys.
 * toJson writes all five keys in a fixed order, nulls included.
 */
package com.lordazo.features.quararix.data.remote.model

import com.lordazo.features.core.data.remote.model.ShiftResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class QuaraRixCalendarResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuaraRixCalendarResponse>() {
  /**
   * Positions 0 to 4 must line up with the branches in fromJson. The flag's key keeps its three-p
   * spelling so that it matches the incoming name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "dayOfWeek",
      "hasNonDropppedShiftToday", "confirmedShifts", "shiftPatterns")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "date")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can come back as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasNonDroppedShift")

  private val nullableListOfShiftResponseAdapter:
      JsonAdapter<List<ShiftResponse>?> =
      moshi.adapter<List<ShiftResponse>?>(Types.newParameterizedType(List::class.java, ShiftResponse::class.java),
      emptySet(), "confirmedShifts")

  public override fun fromJson(reader: JsonReader): QuaraRixCalendarResponse {
    var date: String? = null
    var dayOfWeek: String? = null
    var hasNonDroppedShift: Boolean? = null
    var confirmedShifts: List<ShiftResponse>? = null
    var shiftPatterns: List<ShiftResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names outside options give -1, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> date = nullableStringAdapter.fromJson(reader)
        1 -> dayOfWeek = nullableStringAdapter.fromJson(reader)
        2 -> hasNonDroppedShift = nullableBooleanAdapter.fromJson(reader)
        3 -> confirmedShifts = nullableListOfShiftResponseAdapter.fromJson(reader)
        4 -> shiftPatterns = nullableListOfShiftResponseAdapter.fromJson(reader)
      }
    }
    // Absent keys stay null here, since no field is required.
    reader.endObject()
    return QuaraRixCalendarResponse(
        date = date,
        dayOfWeek = dayOfWeek,
        hasNonDroppedShift = hasNonDroppedShift,
        confirmedShifts = confirmedShifts,
        shiftPatterns = shiftPatterns,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QuaraRixCalendarResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("dayOfWeek")
    nullableStringAdapter.toJson(writer, value_.dayOfWeek)
    // The key is written with the same spelling it is read with, so the output reads back through
    // fromJson.
    writer.name("hasNonDropppedShiftToday")
    nullableBooleanAdapter.toJson(writer, value_.hasNonDroppedShift)
    writer.name("confirmedShifts")
    nullableListOfShiftResponseAdapter.toJson(writer, value_.confirmedShifts)
    writer.name("shiftPatterns")
    nullableListOfShiftResponseAdapter.toJson(writer, value_.shiftPatterns)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("QuaraRixCalendarResponse").append(')') }
}
